/*
 * Starts a local HTTP server answering version lookups from versions.properties, points the
 * plugin's update check at it through a system property, then starts the test server. Only
 * managers get the notice, appended to the version line.
 */
package me.boi1337.ygroups;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import standin.UpdateApi;

class UpdateNoticeTest extends ServerTest {

    private static final String PROPERTY = "ygroups.update-api";
    private static final String INFO = PREFIX + "§dVersion §7: §a1.0 §7- §bDeveloped by §7: §c[boi1337]";

    private final String unanswered = System.getProperty(PROPERTY);
    private HttpServer api;

    /**
     * Left empty so no server starts before a test has written its versions.
     */
    @Override
    void start() {
    }

    /**
     * Starts the update API's stand-in with these lines listed, then the server.
     */
    private void start(String versions) throws Exception {
        File file = new File(dir, "versions.properties");
        Files.writeString(file.toPath(), versions);
        // Port 0 lets the system choose a free port, read back for the address below.
        api = UpdateApi.start(file, 0);
        System.setProperty(PROPERTY, "http://127.0.0.1:" + api.getAddress().getPort() + "/legacy/update.php");
        super.start();
    }

    @AfterEach
    void stopApi() {
        System.setProperty(PROPERTY, unanswered);
        // api stays null in the test that never starts it.
        if (api != null)
            api.stop(0);
    }

    @Test
    void managersWhoJoinAreToldOfANewerVersion() throws Exception {
        // 1.10 is newer than the running 1.0: the first parts match, then 10 beats 0.
        start("107083=1.10\n");
        Player steve = server.join("Steve", "ygroups.group.management");
        Player bob = server.join("Bob");

        assertEquals(INFO + "\n§aNew version §c1.10 §aavailable at §6https://www.spigotmc.org/resources/107083",
                steve.getMessages().get(0));
        assertFalse(bob.getMessages().stream().anyMatch(message -> message.contains("New version")));
    }

    @Test
    void noNoticeForTheRunningOrAnOlderVersion() throws Exception {
        // The listed version equals the running one; the line for resource 1 is never asked for.
        start("107083=1.0\n1=9.0\n");
        assertEquals(INFO, server.join("Steve", "ygroups.chat.management").getMessages().get(0));

        // The file is read at every request, so after the rewrite the reload's check sees 0.9.9,
        // older since its first part 0 is below 1.
        Files.writeString(new File(dir, "versions.properties").toPath(), "107083=0.9.9\n");
        server.reload();
        assertEquals(INFO, server.join("Alex", "ygroups.chat.management").getMessages().get(0));
    }

    @Test
    void loadsAndWorksWhenNothingAnswers() throws Exception {
        super.start();
        assertEquals(INFO, server.join("Steve", "ygroups.group.management").getMessages().get(0));
        assertEquals(List.of(PREFIX + "§fGroup created §7: [§badmin§7]"), console("/yg create admin"));
    }
}
