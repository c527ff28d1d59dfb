/*
 * Covers the plugin's life cycle on the test server: the files and log lines of a first start, the
 * notice a reload sends to managers, and the scoreboards emptied when the plugin is disabled.
 */
package me.boi1337.ygroups;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class LoadTest extends ServerTest {

    @Test
    void firstStartWritesTheDefaultsAndLogsWhatItEnables() {
        // The plugin folder starts empty for each test, so this config.yml was written by the
        // first load.
        YamlConfiguration config = data("config");
        assertEquals(PREFIX, config.getString("prefix"));
        assertEquals("§cUnknown Command! §6Use §7/§fhelp [COMMAND]§6!", config.getString("message-unrecognized-command"));
        // out holds each log line as "[LEVEL] [YGroups] text".
        assertTrue(out.containsAll(List.of("[INFO] [YGroups] Enabling Commands...",
                "[INFO] [YGroups] Enabling TabCompleters...", "[INFO] [YGroups] Enabling Events...")));

        assertEquals(List.of(PREFIX + "§cThere is no group yet!"), console("/yg list"));
    }

    @Test
    void reloadTellsOnlyManagersToReloadTheGroups() throws Exception {
        Player groups = server.join("Steve", "ygroups.group.management");
        Player chats = server.join("Alex", "ygroups.chat.management");
        Player guest = server.join("Bob");

        // Both management permissions get the hint to use /yg reload, appended to the version
        // line; Bob, with neither, gets none.
        server.reload();

        assertTrue(last(groups).startsWith(PREFIX + "§dVersion §7: §a1.0 §7- §bDeveloped by §7: §c[boi1337]"));
        assertTrue(last(groups).contains("Use §6/yg reload §cto do this."));
        assertTrue(last(chats).contains("Use §6/yg reload §cto do this."));
        assertFalse(guest.getMessages().stream().anyMatch(message -> message.contains("/yg reload")));
    }

    @Test
    void disableEmptiesEveryScoreboard() throws Exception {
        console("/yg create admin");
        console("/yg permission admin group.admin");
        server.join("Steve", "group.admin");
        server.join("Bob");
        // admin only got a permission, so Steve's tag shows the starting decoration.
        assertEquals(List.of("§7[§fPrefix§7] §f§fSteve§7 [§fSuffix§7]"), server.tags("Bob"));

        // After a reload no tags remain until someone joins; Alex's join fills the boards again,
        // so the disable below has tags to remove.
        server.reload();
        assertEquals(List.of(), server.tags("Steve"));
        assertEquals(List.of(), server.tags("Bob"));

        server.join("Alex", "group.admin");
        server.disable();
        assertEquals(List.of(), server.tags("Alex"));
        assertEquals(List.of(), server.tags("Bob"));
    }
}
