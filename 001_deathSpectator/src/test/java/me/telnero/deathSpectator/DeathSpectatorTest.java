/*
 * Runs the Paper plug-in through PaperServer and checks its printed output and its files. Before
 * each test the settings and onDeath.mcfunction files are deleted, System.out is redirected into
 * one buffer and the plug-in is started; it is stopped after the test. The buffer is never
 * cleared, so run returns everything printed since the test began, which is why checks use
 * endsWith, contains or a (?s) regex. Settings are read and changed through the static
 * DeathSpectator.config.
 */
package me.telnero.deathSpectator;

import static me.telnero.deathSpectator.DeathSpectator.config;
import static org.junit.jupiter.api.Assertions.*;

import example.PaperServer;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Bukkit;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Runs the plug-in on the stand-in server, as its example does.
class DeathSpectatorTest {
    private static final Path json = Path.of("plugins/DeathSpectator/deathspectator.json");
    private static final Path mcfunction = Path.of("plugins/DeathSpectator/onDeath.mcfunction");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void start() throws Exception {
        Files.deleteIfExists(json);
        Files.deleteIfExists(mcfunction);
        System.setOut(new PrintStream(out, true, "UTF-8"));
        PaperServer.start();
    }

    @AfterEach
    void stop() {
        PaperServer.stop();
    }

    private String run(String... lines) throws Exception {
        for (String line : lines) PaperServer.handle(line);
        return out.toString("UTF-8");
    }

    @Test
    void startCreatesTheFilesAndKeepsThemOnTheNextStart() throws Exception {
        // A second start must report that the function file already exists and must leave its
        // content as written.
        Files.writeString(mcfunction, "say kept");
        PaperServer.stop();
        PaperServer.start();
        assertTrue(run().matches("(?s).*activated!.*created successfully.*disabled!.*already exists.*"));
        assertEquals("say kept", Files.readString(mcfunction));
    }

    @Test
    void settingsAreReadSetAndReloaded() throws Exception {
        // Stopped first so the file holds only one key when the plug-in starts; load finds the
        // rest missing and save adds them, fadeOut among them.
        PaperServer.stop();
        Files.writeString(json, "{\"deathMessage\": {\"message\": \"%player%!\"}}");
        PaperServer.start();
        assertEquals("%player%!", config.deathMessage_message);
        assertTrue(Files.readString(json).contains("\"fadeOut\": 2"));
        // deathMessage_message is a String, so it is not among the boolean fields.
        assertFalse(config.getElements(boolean.class).contains("deathMessage_message"));
        config.set("inventoryDrop", false);
        // The outside edit must leave a modification time other than the one save recorded, or the
        // poller skips it.
        Thread.sleep(50);
        Files.writeString(json, Files.readString(json).replace("\"consoleLogs\": false", "\"consoleLogs\": true"));
        // Longer than the poller's one-second period.
        Thread.sleep(1500);
        // inventoryDrop stays false after the reload because set had already written it to the
        // file.
        assertTrue(run().endsWith("§aConfiguration changed, reloading...\n") && config.consoleLogs && !config.inventoryDrop);
    }

    @Test
    void deathTurnsThePlayerIntoASpectator() throws Exception {
        assertTrue(run("join Steve", "join Alex", "give Steve BREAD", "die Steve Alex").matches("(?s).*\\[to Steve] Steve was slain by Alex\n"
                + "\\[to Alex] Steve was slain by Alex\n\\[Console] Steve was slain by Alex\n\\[World] 1 x BREAD dropped at .*\nSteve: inventory cleared\n"
                + "Steve: total experience 0\nSteve: level 0\nSteve: exp 0.0\nSteve: food 20\nSteve: game mode SPECTATOR\n"));
        // The event is built directly, with no message; index 1 is Alex, the second player to
        // join.
        Bukkit.getPluginManager().callEvent(new PlayerDeathEvent(Bukkit.getOnlinePlayers().get(1), null));
        assertTrue(run().endsWith("Alex: game mode SPECTATOR\n"));
    }

    @Test
    void disabledPluginLetsThePlayerDie() throws Exception {
        config.set("enabled", false);
        // With enabled false the event is not cancelled, so PaperServer prints its own death line.
        assertTrue(run("join Steve", "die Steve").endsWith("successfully.\n[Server] Steve died; the player dies\n"));
    }

    @Test
    void optionsLeaveTheInventoryAndShowAHeadAndATitle() throws Exception {
        config.set("inventoryDrop", false);
        config.set("titleSubtitle_enabled", true);
        config.set("uhcMode", true);
        assertTrue(run("join Steve", "give Steve BREAD", "die Steve").endsWith("[Console] Steve died\n[World] block (0, 64, 0) set to OAK_FENCE\n"
                + "[World] block (0, 65, 0) set to PLAYER_HEAD\n[World] block (0, 65, 0) facing NORTH\n[World] head at block (0, 65, 0) owned by Steve\n"
                + "[title to Steve] §cYou have died / §7You are now in spectator mode (40, 80, 40 ticks)\nSteve: food 20\nSteve: game mode SPECTATOR\n"));
        // The regex runs over the whole buffer, so the first NORTH can be Steve's from the check
        // above.
        assertTrue(run("join A -30", "die A", "join B 45", "die B", "join C 135", "die C", "join D 225", "die D").matches("(?s).*NORTH.*NORTH.*EAST.*SOUTH.*WEST.*"));
    }

    @Test
    void onDeathFunctionRunsItsCommandsWithTheirWaits() throws Exception {
        // The file mixes a comment line, a blank line, a leading space, a bad wait and wait 1.
        Files.writeString(mcfunction, "# say no\n\n say %player% shot by %source%\nwait x\nwait 1\nsay later\n");
        assertTrue(run("join Steve", "join Alex", "die Steve Alex arrow").contains("§cInvalid value in wait command:§r wait x"));
        Thread.sleep(500);
        // After half a second the first say has run, with %player% and %source% filled in.
        assertTrue(run().endsWith("wait x\nSteve: food 20\nSteve: game mode SPECTATOR\n[Command] say Steve shot by Alex\n"));
        Thread.sleep(1000);
        // say later appears only after a further second, held back by wait 1.
        assertTrue(run().endsWith("Alex\n[Command] say later\n"));
        Files.delete(mcfunction);
        assertTrue(run("die Alex").contains("The file onDeath.mcfunction was not found, execution will be skipped."));
    }
}
