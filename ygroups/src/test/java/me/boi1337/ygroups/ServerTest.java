package me.boi1337.ygroups;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Starts the stand-in server in a folder of its own, with the plug-in as the build made it, and
 * fails any test in which the plug-in threw.
 */
abstract class ServerTest {

    static final String PREFIX = "§7[§c§lY§4§lG§7] §f";

    @TempDir
    File dir;
    final List<String> out = new ArrayList<>();
    StandInServer server;

    @BeforeEach
    void start() throws Exception {
        server = new StandInServer(dir, out::add);
        server.load(new File("target/classes"));
    }

    @AfterEach
    void stop() {
        server.disable();
        assertEquals(List.of(), out.stream().filter(line -> line.startsWith("[SEVERE]")).toList());
    }

    /**
     * Runs the command line as the console; returns what the console got.
     */
    List<String> console(String line) {
        int before = server.getConsoleMessages().size();
        server.dispatch(server.getConsole(), line.substring(1));
        return server.getConsoleMessages().subList(before, server.getConsoleMessages().size());
    }

    /**
     * The player types the text; returns what that player got.
     */
    List<String> chat(String name, String text) {
        List<String> messages = server.player(name).getMessages();
        int before = messages.size();
        server.chat(name, text);
        return messages.subList(before, messages.size());
    }

    String last(Player player) {
        return player.getMessages().get(player.getMessages().size() - 1);
    }

    YamlConfiguration data(String name) {
        return YamlConfiguration.loadConfiguration(new File(dir, "plugins/YGroups/" + name + ".yml"));
    }
}
