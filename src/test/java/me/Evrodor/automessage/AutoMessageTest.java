/*
 * Tests the plugin end to end through the stubs: each test loads it into a fresh temporary plugins
 * folder with System.out captured, since banners and broadcasts end up as console println calls.
 * ticks() drives the scheduler and returns just the output of those ticks, and line() builds the
 * expected output from the live config.
 */
package me.Evrodor.automessage;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class AutoMessageTest {

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Server server = new Server();
    private JavaPlugin plugin;

    @Before
    public void start() throws Exception {
        System.setOut(new PrintStream(out, true));
        plugin = server.load(plugins.getRoot());
    }

    private String ticks(int count) {
        // Clearing first leaves only what these ticks print.
        out.reset();
        while (count-- > 0) {
            server.getScheduler().tick();
        }
        return out.toString();
    }

    private String line(String key) {
        return plugin.getConfig().getString("Messages." + key).replace('&', '§') + "\n";
    }

    @Test
    public void enableShowsBannerAndSchedulesBroadcast() {
        assertTrue(out.toString().contains("Das Plugin wurde aktiviert!"));
        // Silent for 1199 ticks, so the first broadcast is due on tick 1200.
        assertEquals("", ticks(1199));
    }

    @Test
    public void broadcastsGroupsOneToFiveThenOneAgain() {
        // Each 1200-tick period must print message n and n+1 framed by Platzhalter lines; after 9
        // and 10 the cycle returns to 1.
        for (int n : new int[] {1, 3, 5, 7, 9, 1}) {
            String group = line("Platzhalter") + line("Message" + n) + line("Message" + (n + 1));
            assertEquals(group + line("Platzhalter"), ticks(1200));
        }
    }

    @Test
    public void disableShowsBannerAndStopsBroadcasts() {
        plugin.onDisable();
        assertTrue(out.toString().contains("Das Plugin wurde gestoppt!"));
        assertEquals("", ticks(6000));
    }

    @Test
    public void configKeepsEditedMessagesAndRestoresDeletedOnes() throws Exception {
        Path config = plugins.getRoot().toPath().resolve("AutoMessage/config.yml");
        assertTrue(Files.readString(config).contains("Message10:"));
        plugin.onDisable();
        Files.writeString(config, "Messages:\n  Message1: '&cNeu'\n");
        plugin = server.load(plugins.getRoot());
        // The reload keeps the edited Message1 and puts back the default Message2 after it.
        assertTrue(Files.readString(config).matches("(?s).*&cNeu.*Message2: '&fViel.*"));
        assertTrue(ticks(1200).contains("§cNeu\n§fViel"));
    }
}
