/*
 * Runs the plug-in end to end inside one StandInServer, started once for the class. Before it
 * starts, a temp folder gets a Config.yml that holds only Global.Tag.Limit: 500. Steve, Alex and
 * Eve then join with different permissions. Each test types lines through run, which captures
 * every packet and message the server prints, and then matches that text. The config file and the
 * collections Events.visuals and Events.fas are shared by all tests. So tests that edit the file
 * restore it in a finally block, and tag tests tick 30 so that no tag outlives its test.
 */
package EldaDor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import EldaDor.Events.Events;
import EldaDor.Functions.Functions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.StandInServer;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the plug-in through the stand-in server as typed lines; Config keeps its file in static fields, so all tests share one server. */
class PluginTest {

    @TempDir
    static Path folder;
    /**
     * Path of the plug-in's config inside the temp server folder; edit rewrites it in place.
     */
    static Path config;
    static StandInServer server;

    @BeforeAll
    static void start() throws Exception {
        config = folder.resolve("plugins/EldaDor/Config.yml");
        Files.createDirectories(config.getParent());
        // Only this one value is written, so startWritesEveryDefaultAndKeepsUserValues can show
        // that every other default gets added while 500 is kept.
        Files.write(config, "Global:\n  Tag:\n    Limit: 500\n".getBytes(StandardCharsets.UTF_8));
        server = new StandInServer(folder.toFile());
        // The words after a name are that player's permissions; Eve joins with none.
        run("join Steve EldaDor.admin", "join Alex EldaDor.ChatTag", "join Eve");
    }

    /** What the players' clients and the console got while the lines ran. */
    static String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // The stream is UTF-8 with autoflush, so section signs and other non-ASCII symbols compare
        // exactly and no output is still buffered when it is read.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            for (String line : lines) server.run(line);
        } finally {
            // This runs even when a line throws; otherwise later tests and JUnit would keep
            // writing into this buffer.
            System.setOut(old);
        }
        return out.toString("UTF-8");
    }

    static void edit(String from, String to) throws Exception {
        String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
        // This is a plain text replace, so if from is not found the file is written back
        // unchanged.
        Files.write(config, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    /** Steve's action shows the named tag to every player one block below him, and it goes after 30 ticks. */
    static void assertTag(String line, String name) throws Exception {
        String out = run(line);
        for (String p : new String[]{"Steve", "Alex"}) {
            // Players join at y 64, and the tag must spawn at 63.0.
            assertTrue(out.matches("(?s).*" + p + " got spawn #\\d+ at 0.0 63.0 0.0\n.*"), out);
            assertTrue(out.contains(p + " got metadata #") && out.contains("name '" + name + "' nameVisible noGravity invisible marker"), out);
        }
        // Tags last 30 ticks, after which Events.visuals must be empty again.
        assertTrue(run("tick 30").contains("Alex got destroy ["));
        assertTrue(Events.visuals.isEmpty());
    }

    @Test
    void startWritesEveryDefaultAndKeepsUserValues() {
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(config.toFile());
        for (String tag : new String[]{"Healed", "Damage", "Food", "Tamed"}) {
            for (String key : new String[]{"Enabled", "String", "Lifetime", "Vec"}) assertTrue(yml.getString(tag + "." + key) != null, tag + key);
        }
        for (String key : new String[]{"Enabled", "Height.Start", "Height.Gap", "Lifetime", "Format"}) assertTrue(yml.getString("Chat." + key) != null, key);
        // 1000 comes from the plug-in's defaults, while 500 shows that the value written in start
        // survived the save.
        assertEquals(1000, yml.getInt("Global.ChatTag.Limit"));
        assertEquals(500, yml.getInt("Global.Tag.Limit"));
    }

    @Test
    void healTagRisesEachTickThenGoes() throws Exception {
        String out = run("Steve heal 1.5");
        assertTrue(out.contains("name '\u00a7a+1.5'") && out.matches("(?s).*Alex got spawn #\\d+ at 0.0 63.0 0.0\n.*"), out);
        // One tick moves the heal tag from 63.0 to 63.05, so it climbs 0.05 per tick.
        assertTrue(run("tick").contains(" at 0.0 63.05 0.0"));
        // Ticks 2 to 29 pass with no destroy, and the 30th tick removes the tag.
        assertFalse(run("tick 28").contains("destroy"));
        assertTrue(run("tick").contains("Steve got destroy ["));
        assertTrue(Events.visuals.isEmpty());
    }

    @Test
    void damageTag() throws Exception {
        // 2.25 is shown rounded to one decimal, as 2.3.
        assertTag("Steve damage 2.25", "\u00a7c-2.3");
    }

    @Test
    void foodTagShowsTheNewLevel() throws Exception {
        // The new level, 18, is printed as 18.0.
        assertTag("Steve food 18", "\u00a7d\u266818.0");
    }

    @Test
    void tameTagNamesTheMob() throws Exception {
        assertTag("Steve tame Wolf", "\u00a7eTamed A Wolf");
    }

    @Test
    void chatTagsFollowThePlayerAndOlderOnesRise() throws Exception {
        String out = run("Alex chat hi", "Alex chat there", "tick");
        assertTrue(out.contains("name 'Alex hi'") && out.contains("name 'Alex there'"), out);
        // The two chat tags sit 2.0 and 1.7 above Alex's y 64, which puts them 0.3 apart.
        assertTrue(out.contains("Steve got spawn #") && out.contains(" at 0.0 66.0 0.0") && out.contains(" at 0.0 65.7 0.0"), out);
        out = run("Alex move 10 70 10", "tick");
        // After the move to y 70 both offsets hold: 72.0 and 71.7.
        assertTrue(out.contains(" at 10.0 72.0 10.0") && out.contains(" at 10.0 71.7 10.0"), out);
        // Eve lacks the ChatTag permission, so her chat prints nothing at all.
        assertEquals("", run("Eve chat no tag"));
        // Moving back and waiting 30 ticks must leave Events.fas empty for later tests.
        run("Alex move 0 64 0", "tick 30");
        assertTrue(Events.fas.isEmpty());
    }

    @Test
    void reloadSaysSo() throws Exception {
        assertEquals("Steve got message \u00a76Config has been reloaded\n", run("Steve /visualupdates reload"));
    }

    @Test
    void toggleTagsSwitchesEveryTagOffAndOn() throws Exception {
        String out = run("Steve /visualupdates ToggleTags", "Steve damage 1", "Steve heal 1", "Steve food 3", "Steve tame Wolf", "Alex chat hi");
        // While tags are off, only the toggle message appears: none of the five actions spawns a
        // tag.
        assertEquals("Steve got message \u00a7aTags Enabled: \u00a77false\n", out);
        // The lower-case subcommand is accepted too.
        out = run("Steve /visualupdates toggletags", "Steve food 3", "tick 30");
        assertTrue(out.contains("Tags Enabled: \u00a77true") && out.contains("name '\u00a7d\u26683.0'"), out);
    }

    @Test
    void refusalsGiveTheUsage() throws Exception {
        String usage = " got message /visualupdates <reload|ToggleTags>\n";
        assertEquals("Eve got message \u00a7cYou don't have permission\nEve" + usage, run("Eve /visualupdates reload"));
        assertEquals("Steve got message \u00a7cInvalid Command\nSteve" + usage, run("Steve /visualupdates"));
        assertEquals("Steve got message \u00a7cInvalid Command\nSteve" + usage, run("Steve /visualupdates nonsense"));
        // The console gets only the usage line, with no permission message.
        assertEquals("console" + usage, run("/visualupdates reload"));
    }

    @Test
    void tabCompletesTheSubcommandInAnyCase() throws Exception {
        // An empty last argument lists both subcommands; the prefix match ignores case, as "Tog"
        // shows.
        assertEquals("Steve got completions [reload, ToggleTags]\n", run("Steve tab visualupdates "));
        assertEquals("Steve got completions [reload]\n", run("Steve tab visualupdates re"));
        assertEquals("Steve got completions [ToggleTags]\n", run("Steve tab visualupdates Tog"));
    }

    @Test
    void tagLimitSkipsTagsUntilOneIsGone() throws Exception {
        // With the limit at 1, a second tag is skipped while the first still lives; ticking 30
        // removes the first and frees the slot.
        edit("Limit: 500", "Limit: 1");
        try {
            assertTrue(run("Steve damage 1").contains("spawn"));
            assertFalse(run("Steve heal 1").contains("spawn"));
            run("tick 30");
            assertTrue(run("Steve heal 1", "tick 30").contains("spawn"));
        } finally {
            // The trailing newline stops "Limit: 1" from matching the start of "Limit: 1000" under
            // ChatTag.
            edit("Limit: 1\n", "Limit: 500\n");
        }
    }

    @Test
    void chatTagLimitCapsChatTags() throws Exception {
        // The ChatTag line is included so that only the chat limit changes.
        edit("ChatTag:\n    Limit: 1000", "ChatTag:\n    Limit: 1");
        try {
            // With one chat tag allowed, "Alex two" never becomes a tag name while "Alex one"
            // lives.
            assertFalse(run("Alex chat one", "Alex chat two", "tick 30").contains("Alex two"));
        } finally {
            edit("ChatTag:\n    Limit: 1", "ChatTag:\n    Limit: 1000");
        }
    }

    @Test
    void disablingHealInTheFileStopsHealTagsWithoutReload() throws Exception {
        edit("Healed:\n  Enabled: true", "Healed:\n  Enabled: false");
        try {
            // No reload runs between the edit and the heal, yet nothing is printed.
            assertEquals("", run("Steve heal 1"));
        } finally {
            edit("Healed:\n  Enabled: false", "Healed:\n  Enabled: true");
        }
    }

    @Test
    void vectorsParseAndAmountsRoundToOneDecimal() {
        // The string is a label followed by x, y and z, all separated by semicolons.
        Vector vec = Functions.returnVec("Vector;1;0.5;-2");
        assertEquals(1, vec.getX());
        assertEquals(0.5, vec.getY());
        assertEquals(-2, vec.getZ());
        // With only two numbers, reading z overruns the split array.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Functions.returnVec("Vector;1;2"));
        // 1.04 rounds to 1.0 and 3.46 to 3.5, and & codes become section signs.
        assertEquals("\u00a7a+1.0 hp", Functions.AmountToString(1.04, "&a+%amount% hp"));
        assertEquals("\u00a7c3.5", Functions.AmountToString(3.46, "&c%amount%"));
    }
}
