/*
 * Static helpers that format tag text and parse direction vectors from settings strings.
 */
package EldaDor.Functions;

import org.bukkit.ChatColor;
import org.bukkit.util.Vector;

public class Functions {

    public static double round(double value, int precision) {
        // For precision 1 the scale is 10, so 4.56 becomes Math.round(45.6) / 10 = 4.6.
        int scale = (int) Math.pow(10, precision);
        return (double) Math.round(value * scale) / scale;
    }

    // parses "Vector;x;y;z" into a Vector
    public static Vector returnVec(String string){
        // "Vector;0;0.05;0" becomes (0, 0.05, 0); fewer than three numbers throws an index error,
        // and a part that is not a number throws NumberFormatException.
        String[] vecS = string.replace("Vector;","").split(";");
        double VecI[] = new double[vecS.length];
        for(int i = 0; i < vecS.length; i++){
            VecI[i] = Double.parseDouble(vecS[i]);
        }
        return new Vector(VecI[0], VecI[1], VecI[2]);
    }

    public static String AmountToString(double amount, String str){
        double amntRounded = round(amount, 1);
        String amntString = ChatColor.translateAlternateColorCodes('&', str);
        if(amntString.contains("%amount%")) amntString = amntString.replace("%amount%",  "" + amntRounded);
        return amntString;
    }

}
