/*
 * Drives the plug-in through StandInServer by running action strings such as "join Al" or "tick
 * 200", then checks the text printed for players, the console and broadcasts, and the config.yml
 * the plug-in saved. Each test gets a new server in a new temporary folder, so saved spawns do not
 * carry over between tests. Tick actions advance the scheduler, so the tests count ticks to reach
 * countdowns, delayed block removal and the final shutdown.
 */
package de.Evmerel.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.PrintStream;
import java.io.Reader;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import standin.StandInServer;

/** Each job of the plug-in, loaded by the stand-in server as its start loads it. */
class PluginTest {
    /**
     * The plug-in's chat prefix with its colour codes; the expected lines are built from it, so a
     * change to the prefix is made here once.
     */
    static final String PREFIX = "§7[§4T§fN§4T§0-§7§NRun§7]";

    /**
     * JUnit supplies an empty folder for each test; config() reads the saved config.yml from
     * plugins/EvmerelRun inside it.
     */
    @TempDir
    File dir;
    /**
     * Collects everything the server prints; the messages printed while the plug-in is enabled
     * stay here until the first run() resets the buffer.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private StandInServer server;

    /**
     * Building the server enables the plug-in, which is why the activation line is already in the
     * buffer before any action runs.
     */
    @BeforeEach
    void start() throws Exception {
        server = new StandInServer(dir, new PrintStream(printed, true, "UTF-8"));
    }

    /** Runs the actions and returns what they printed. */
    private String run(String... actions) throws Exception {
        // Clearing first keeps earlier output, including the enable messages, out of this call's
        // result.
        printed.reset();
        for (String action : actions) {
            server.run(action);
        }
        // Decoded as UTF-8, the encoding the PrintStream writes, so § and umlauts compare exactly.
        return printed.toString("UTF-8");
    }

    /**
     * Pattern.quote makes [ and § match literally, and limit -1 keeps trailing empty pieces, so n
     * matches give n + 1 pieces: "x a x" split on "x" gives "", " a " and "", a count of 2.
     */
    private static int count(String printed, String text) {
        return printed.split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    /** Spawns set, an emerald floor at 1 60 1, and three players counted down into a round. */
    private void round() throws Exception {
        // Al sets the lobby at 0 70 0 and the in-game spawn at 0 80 0, then quits so that only An,
        // Be and Ce play; 201 ticks carry the countdown past 0, so the round is running and they
        // are in adventure mode.
        run("join Al", "move Al 0 70 0", "cmd Al setlobby", "move Al 0 80 0", "cmd Al setingame", "quit Al",
                "setblock 1 60 1 EMERALD_BLOCK", "join An", "join Be", "join Ce", "cmd An start", "tick 201");
    }

    /**
     * Reads config.yml from disk, so the assertions see what the plug-in actually saved; each
     * top-level key maps to a section of world and coordinate values.
     */
    private Map<String, Map<String, Object>> config() throws Exception {
        try (Reader in = new FileReader(new File(dir, "plugins/EvmerelRun/config.yml"))) {
            return new Yaml().load(in);
        }
    }

    @Test
    void enableAnnouncesItselfAndTellsPlayersOnlineAfterAReload() throws Exception {
        assertTrue(printed.toString("UTF-8").contains("§a|" + PREFIX + "§a has been activated!|"));
        // A reload with Al online prints the prefix to the console and greets Al with a sound and
        // a message.
        String out = run("join Al", "reload");
        assertTrue(out.contains("[console] " + PREFIX + "\n"));
        assertTrue(out.contains("[Al] sound NOTE_PLING\n[Al] §bDas Plugin " + PREFIX + " §bwurde geladen!"));
    }

    @Test
    void spawnsAreSavedOnlyForPlayersWithoutArguments() throws Exception {
        String out = run("join Al", "move Al 3 65 4", "cmd Al setlobby", "cmd Al setingame");
        assertTrue(out.contains("[Al] " + PREFIX + " §bDu hast den Lobby-spawn gesetzt!\n"));
        assertTrue(out.contains("[Al] " + PREFIX + " §bDu hast den Ingame-spawn gesetzt!\n"));
        // Al stands at 3 65 4, so SETINGAME.z is 4.0; each spawn is stored in a section named
        // after its command.
        assertEquals("world", config().get("SETLOBBY").get("World"));
        assertEquals(4.0, config().get("SETINGAME").get("z"));

        // Had "setlobby here" saved, SETLOBBY.x would become 9.0; both values staying 3.0, with no
        // "gesetzt" reply, shows that this command and the console's setingame were refused.
        out = run("move Al 9 65 9", "cmd Al setlobby here", "console setingame");
        assertFalse(out.contains("gesetzt"));
        assertEquals(3.0, config().get("SETLOBBY").get("x"));
        assertEquals(3.0, config().get("SETINGAME").get("x"));
    }

    @Test
    void buildTogglesCreativeForAdminsAndRefusesOthers() throws Exception {
        // Bo is not an op and is refused; Al's second build switches him back, with the message
        // coming before the gamemode change, whereas turning build on prints it after.
        String out = run("join Al op", "join Bo", "cmd Al build", "cmd Bo build", "cmd Al build");
        assertTrue(out.contains("[Al] gamemode CREATIVE\n[Al] " + PREFIX + " §bDu kannst jetzt bauen!"));
        assertTrue(out.contains("[Bo] " + PREFIX + " §bDu hast versucht ohne berechtigungen zu bauen!"));
        assertTrue(out.contains("[Al] " + PREFIX + " §bDu kannst nun nicht mehr bauen!\n[Al] gamemode SURVIVAL"));
    }

    @Test
    void joinAndQuitAreAnnounced() throws Exception {
        String out = run("join Al", "quit Al");
        assertTrue(out.contains("[broadcast] §6Al §bhat soeben den Server betreten! c:"));
        assertTrue(out.contains("[broadcast] §6Al §bhat soeben den Server verlassen! Was ein 31er :c"));
    }

    @Test
    void sidebarCountsPlayersOnlineATickAfterAJoinAndAQuit() throws Exception {
        // %d takes the number of players online: 2 after Al and Bo join, 1 once Bo has quit;
        // nothing is shown until a tick has passed.
        String sidebar = " sidebar SIDEBAR " + PREFIX + " | §a  | §bVerbleibende Spieler: | §a%d/§420 | §a | §bplaynetwork.example";
        assertFalse(run("join Al", "join Bo").contains("sidebar"));
        assertTrue(run("tick 1").contains("[Bo]" + String.format(sidebar, 2)));
        run("quit Bo");
        assertTrue(run("tick 1").contains("[Al]" + String.format(sidebar, 1)));
    }

    @Test
    void motdNamesTheLobby() throws Exception {
        assertEquals("[motd] " + PREFIX + "§bplaynetwork.example-Lobby\n", run("ping"));
    }

    @Test
    void onlyBuildersBreakAndPlaceBlocks() throws Exception {
        // Bo is not an op, so his break and his place are both cancelled and no change at 2 64 2
        // is printed; once Al is in build mode, both changes reach the world.
        String out = run("join Al op", "join Bo", "setblock 1 64 1 SAND", "break Bo 1 64 1", "place Bo 2 64 2 SAND");
        assertTrue(out.contains("[event] BlockBreakEvent cancelled\n[event] BlockPlaceEvent cancelled"));
        assertFalse(out.contains("block 2 64 2"));
        out = run("cmd Al build", "break Al 1 64 1", "place Al 2 64 2 TNT");
        assertTrue(out.contains("[world] block 1 64 1 AIR"));
        assertTrue(out.contains("[world] block 2 64 2 TNT"));
    }

    @Test
    void protectionsCancelTheirEvents() throws Exception {
        String out = run("join Al", "join Bo", "hangingbreak", "entityinteract 1 64 1", "craft Al", "damage Al",
                "damage Al Bo", "hunger Al 5", "drop Al", "rain");
        for (String event : new String[] {"HangingBreakEvent", "EntityInteractEvent", "CraftItemEvent", "EntityDamageEvent",
                "EntityDamageByEntityEvent", "FoodLevelChangeEvent", "PlayerDropItemEvent", "WeatherChangeEvent"}) {
            // The event name is the failure message, so a failing case names the event that was
            // not cancelled.
            assertTrue(out.contains("[event] " + event + " cancelled"), event);
        }
        assertTrue(out.contains("[Al] " + PREFIX + "§cDu darfst keine Items craften."));
    }

    @Test
    void movingRefillsHunger() throws Exception {
        run("join Al");
        // Setting the food level directly fires no event, so only the move handler can bring it
        // back to 20.
        server.player("Al").setFoodLevel(5);
        run("move Al 1 65 1");
        assertEquals(20, server.player("Al").getFoodLevel());
    }

    @Test
    void startCountsDownThenRunsTheRoundAndStops() throws Exception {
        String out = run("join Al op", "cmd Al start", "tick 200");
        assertTrue(out.contains("[Al] level 10\n[broadcast] " + PREFIX + "§bDas Spiel beginnt in §610§b Sekunden!\n[Al] sound NOTE_PLING"));
        assertTrue(out.contains("[Al] level 5\n[broadcast] " + PREFIX + "§bDas Spiel beginnt in §65§b Sekunden!"));
        assertTrue(out.contains("[Al] level 1\n[broadcast] " + PREFIX + "§bDas Spiel beginnt in §6einer §bSekunde!"));
        // No 9-second broadcast and no adventure mode within the first 200 ticks: only some
        // seconds are announced, and the round has not begun yet.
        assertFalse(out.contains("§69§b") || out.contains("ADVENTURE"));
        out = run("tick 100", "cmd Al build");
        // startsWith shows that level 0 and adventure mode come first in the next 100 ticks, and
        // no level -1 follows, so the countdown stops at 0.
        assertTrue(out.startsWith("[Al] level 0\n[Al] gamemode ADVENTURE\n"));
        assertFalse(out.contains("level -1"));
        assertTrue(out.contains("[Al] gamemode ADVENTURE\n[Al] " + PREFIX + " §bDu darfst nicht bauen wenn das Spiel läuft!"));
        // A later start begins a new countdown from 10, shown within one tick.
        assertTrue(run("cmd Al start", "tick 1").contains("[Al] level 10\n"));
    }

    @Test
    void startWithArgumentsOrFromTheConsoleSaysSoOnce() throws Exception {
        // Each refusal appears exactly once and no level is printed, so neither caller starts a
        // countdown.
        String out = run("join Al", "cmd Al start now", "console start", "tick 100");
        assertEquals(1, count(out, "[Al] §bBitte benutze §7/start!"));
        assertEquals(1, count(out, "[console] §bDazu musst du ein Spieler sein!"));
        assertFalse(out.contains("ClassCastException") || out.contains("level"));
    }

    @Test
    void joinSendsToTheLobby() throws Exception {
        run("join Al", "move Al 5 70 6", "cmd Al setlobby");
        // A joining player has the inventory cleared, is set to survival and is teleported to the
        // lobby Al saved at 5 70 6, in that order.
        assertTrue(run("join Bo").contains("[Bo] inventory cleared\n[Bo] gamemode SURVIVAL\n[Bo] teleport world 5.0 70.0 6.0"));
    }

    @Test
    void blocksVanishUnderRunnersOnlyWhileTheRoundRuns() throws Exception {
        // Before a round Al is in survival, so standing on sand removes nothing, even after 20
        // ticks.
        assertFalse(run("setblock 1 64 1 SAND", "join Al", "move Al 1 65 1", "tick 20").contains("AIR"));
        run("cmd Al start", "tick 201");
        // Once the round runs, the sand goes on the tenth tick after the move and not the ninth,
        // which matches the 10-tick delay.
        assertFalse(run("move Al 1 65 1", "tick 9").contains("AIR"));
        assertTrue(run("tick 1").contains("[world] block 1 64 1 AIR"));
    }

    @Test
    void theFirstDownIsOutWithPlacementThreeAndOnlyOnce() throws Exception {
        round();
        // 1 61 1 stands on the emerald floor at 1 60 1; moving there twice must eliminate An only
        // once, with placement 3 of 3 players, and the emerald block is never removed.
        String out = run("move An 1 61 1", "move An 1 61 1", "tick 10");
        assertTrue(out.contains("[An] gamemode SPECTATOR\n[An] teleport world 0.0 80.0 0.0 0.0 0.0\n[An] " + PREFIX
                + "§4Du bist leider ausgeschieden!\n[An] " + PREFIX + "§bDeine Platzierung: §63\n"));
        assertEquals(1, count(out, "ausgeschieden"));
        assertFalse(out.contains("gewonnen") || out.contains("AIR"));
    }

    @Test
    void theLastOneLeftWinsAndTheServerStops200TicksLater() throws Exception {
        round();
        String out = run("move An 1 61 1", "move Be 1 61 1");
        // With An and Be out, Ce is the last one left and wins; the stop comes exactly 200 ticks
        // later, not at 199.
        assertTrue(out.contains("[Be] gamemode SPECTATOR\n[broadcast] " + PREFIX + "§bDer Spieler §7Ce §bhat das Spiel gewonnen"));
        assertEquals(1, count(out, "gewonnen"));
        assertFalse(run("tick 199").contains("stopped"));
        assertTrue(run("tick 1").contains("[console] server stopped"));
    }
}
