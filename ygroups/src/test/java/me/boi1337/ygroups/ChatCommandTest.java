/*
 * Runs the /yc chat command from the console and checks each reply against what lands in
 * chat-data.yml; data() reads the file from disk, so each check proves the change was saved and
 * not only held. The other tests cover the help text and each refusal, from missing permission to
 * names that are missing or already taken.
 */
package me.boi1337.ygroups;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class ChatCommandTest extends ServerTest {

    @Test
    void eachSubcommandWritesChatData() {
        assertEquals(List.of(PREFIX + "§fChat created §7: [§bteam§7]"), console("/yc create team"));
        // A new chat starts with the permission group.default until one is set.
        assertEquals("group.default", data("chat-data").getString("chats.team.permission"));

        assertEquals(List.of(PREFIX + "§7[§bteam§7] §fChat Trigger updated §7: [§at§7]"), console("/yc chattrigger team t"));
        assertEquals(List.of(PREFIX + "§7[§bteam§7] §fPermission updated §7: [§achat.team§7]"),
                console("/yc permission team chat.team"));
        // The & codes in the argument are stored translated: "&9[Team]" becomes "§9[Team]", which
        // the reply echoes after its own §a.
        assertEquals(List.of(PREFIX + "§7[§bteam§7] §fPrefix updated §7: [§a§9[Team]§7]"), console("/yc prefix team &9[Team]"));
        // Read again, since the earlier copy does not see later writes.
        YamlConfiguration chats = data("chat-data");
        assertEquals("t", chats.getString("chats.team.chat-trigger"));
        assertEquals("chat.team", chats.getString("chats.team.permission"));
        assertEquals("§9[Team]", chats.getString("chats.team.prefix"));

        // The reply names the chat by its old name, team.
        assertEquals(List.of(PREFIX + "§fChat renamed §7: [§bteam§7]"), console("/yc rename team staff"));
        chats = data("chat-data");
        // Renaming moves the whole section: the old key is gone and the trigger and prefix live on
        // under staff.
        assertFalse(chats.contains("chats.team"));
        assertEquals("t", chats.getString("chats.staff.chat-trigger"));
        assertEquals("§9[Team]", chats.getString("chats.staff.prefix"));

        assertEquals(List.of(PREFIX + "§6List of all existing chats!",
                "§7[§astaff§7] : §fChat trigger §7» §ft §7: §fPrefix §7» §f§9[Team] §7: §fPermission §7» §bchat.team"),
                console("/yc list"));

        assertEquals(List.of(PREFIX + "§fChat deleted §7: [§bstaff§7]"), console("/yc delete staff"));
        assertFalse(data("chat-data").contains("chats.staff"));
    }

    @Test
    void helpExplainsTheSubcommands() {
        // The help arrives as one message with embedded newlines, so only its first element is
        // checked.
        String help = console("/yc help").get(0);
        assertTrue(help.startsWith(PREFIX + "§6Help for the §7/§cyc §6command:\n§cyc §6create"));
        assertTrue(help.endsWith("§cThe chat is always triggered with an @ at the beginning."));
    }

    @Test
    void refusesWhatItCannotDo() {
        // Bob holds the group management permission only, which does not open /yc; this refusal
        // carries no PREFIX.
        server.join("Bob", "ygroups.group.management");
        assertEquals(List.of("§4You are not allowed to use this command!"), chat("Bob", "/yc list"));

        assertEquals(List.of(PREFIX + "§cThere is no chat yet!"), console("/yc list"));
        String unrecognized = "Unknown Command! Use /help yc!";
        // No subcommand, an unknown one and one lacking its name all get the same reply, again
        // without PREFIX.
        assertEquals(List.of(unrecognized), console("/yc"));
        assertEquals(List.of(unrecognized), console("/yc mute team"));
        assertEquals(List.of(unrecognized), console("/yc delete"));
        assertEquals(List.of(PREFIX + "§cThe chat §7[§4team§7] §cdoesn't exist!"), console("/yc chattrigger team t"));

        console("/yc create team");
        assertEquals(List.of(PREFIX + "§cThe chat §7[§4team§7] §calready exists!"), console("/yc create team"));
        console("/yc create staff");
        console("/yc chattrigger staff s");
        // Renaming onto a taken name is refused, and the checks below show neither chat changed:
        // staff keeps its trigger s and team still exists.
        assertEquals(List.of(PREFIX + "§cThe chat §7[§4staff§7] §calready exists!"), console("/yc rename team staff"));
        assertEquals("s", data("chat-data").getString("chats.staff.chat-trigger"));
        assertTrue(data("chat-data").contains("chats.team"));
    }
}
