/*
 * Runs the Forge mod through ForgeServer, which is started once for the class after the settings
 * file is deleted, so both tests share one config, one file and one set of players. run clears the
 * buffer first, so each check sees only the output of its own line.
 */
package me.telnero.deathspectator;

import static org.junit.jupiter.api.Assertions.*;

import example.ForgeServer;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.commands.CommandSourceStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Runs the mod on the stand-in Forge, as its example does.
class DeathSpectatorForgeTest {
    private static final Path json = Path.of("config/deathspectator.json");
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(json);
        ForgeServer.start();
        // Redirected after start, so startup output is never captured.
        System.setOut(new PrintStream(out, true));
    }

    private String run(String line) throws Exception {
        out.reset();
        ForgeServer.handle(line);
        return out.toString();
    }

    @Test
    void settingsAreCreatedSetAndReadOnTheNextStart() throws Exception {
        assertEquals("Property 'enabled' set to: false.\n", run("ds setconfig enabled false"));
        assertEquals("{\n  \"enabled\": false\n}", Files.readString(json));
        // init reads the saved file back into a new config.
        DeathSpectator.init();
        assertFalse(DeathSpectator.config.enabled);
        assertEquals("Property 'enabled' set to: true.\n", run("deathspectator setconfig enabled true"));
        assertEquals("[Error] Unknown property. Available: enabled\n", run("ds setconfig uhcMode true"));
        // Level 0 fails the level-2 requirement, and because the dispatcher is called directly the
        // exception skips handle's catch.
        assertThrows(IllegalArgumentException.class, () -> ForgeServer.dispatcher.execute("ds setconfig enabled false", new CommandSourceStack(0)));
    }

    @Test
    void deathTurnsThePlayerIntoASpectatorWhenEnabled() throws Exception {
        assertEquals("Steve: health 0.0\nSteve: health 20.0\nSteve: game mode SPECTATOR\n", run("die Steve"));
        DeathSpectator.config.set("enabled", false);
        // Without the spectator change the event is not cancelled, and ForgeServer prints the
        // death.
        assertEquals("Steve: health 0.0\nSteve died\n", run("die Steve"));
    }
}
