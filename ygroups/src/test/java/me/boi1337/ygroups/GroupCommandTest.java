/*
 * Runs the /yg group command from the console and checks each reply against group-data.yml,
 * re-read from disk through data() after each batch of changes. The other tests cover the help
 * text and each refusal, including a bad color code and a weight that is not a number, neither of
 * which changes the stored group.
 */
package me.boi1337.ygroups;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class GroupCommandTest extends ServerTest {

    @Test
    void eachSubcommandWritesGroupData() {
        assertEquals(List.of(PREFIX + "§fGroup created §7: [§badmin§7]"), console("/yg create admin"));
        YamlConfiguration groups = data("group-data");
        // A new group starts with this prefix and the permission group.default.
        assertEquals("§7[§fPrefix§7] §f", groups.getString("groups.admin.prefix"));
        assertEquals("group.default", groups.getString("groups.admin.permission"));

        // The reply echoes the color as typed, &c, while the file stores it translated as §c.
        assertEquals(List.of(PREFIX + "§7[§badmin§7] §fColor updated §7: [§b&c§7]"), console("/yg color admin &c"));
        assertEquals(List.of(PREFIX + "§7[§badmin§7] §fPermission updated §7: [§agroup.admin§7]"),
                console("/yg permission admin group.admin"));
        // Arguments after the group name stay together with their spaces, so a prefix may hold
        // several words.
        assertEquals(List.of(PREFIX + "§7[§badmin§7] §fPrefix updated §7: [§a§c[Admin] Boss§7]"),
                console("/yg prefix admin &c[Admin] Boss"));
        assertEquals(List.of(PREFIX + "§7[§badmin§7] §fSuffix updated §7: [§a§7 [Staff]§7]"),
                console("/yg suffix admin &7 [Staff]"));
        assertEquals(List.of(PREFIX + "§7[§badmin§7] §fWeight updated §7: [§a5§7]"), console("/yg weight admin 5"));
        groups = data("group-data");
        assertEquals("§c", groups.getString("groups.admin.color"));
        assertEquals("group.admin", groups.getString("groups.admin.permission"));
        assertEquals("§c[Admin] Boss", groups.getString("groups.admin.prefix"));
        assertEquals("§7 [Staff]", groups.getString("groups.admin.suffix"));
        assertEquals(5, groups.getInt("groups.admin.weight"));

        // Rename keeps every value; the reply gives the old name.
        assertEquals(List.of(PREFIX + "§fGroup renamed §7: [§badmin§7]"), console("/yg rename admin boss"));
        groups = data("group-data");
        assertFalse(groups.contains("groups.admin"));
        assertEquals("§c[Admin] Boss", groups.getString("groups.boss.prefix"));
        assertEquals(5, groups.getInt("groups.boss.weight"));
        assertEquals("§c", groups.getString("groups.boss.color"));

        // Each group's line opens with its weight, not its name, and shows the color raw as &c.
        assertEquals(List.of(PREFIX + "§6List of all existing groups!", "§7[§a5§7] : §fPrefix §7» §c[Admin] Boss §7: §fSuffix §7» "
                + "§7 [Staff] §7: §fPermission §7» §bgroup.admin §7: §fColor §7» §b&c"), console("/yg list"));

        assertEquals(List.of(PREFIX + "§fGroup deleted §7: [§bboss§7]"), console("/yg delete boss"));
        assertFalse(data("group-data").contains("groups.boss"));
    }

    @Test
    void helpExplainsTheSubcommands() {
        // The help arrives as one message with embedded newlines.
        String help = console("/yg help").get(0);
        assertTrue(help.startsWith(PREFIX + "§6Help for the §7/§cyg §6Plugin:\n§cyg §6color"));
        assertTrue(help.endsWith("§cThe highest group must have the lowest weight."));
    }

    @Test
    void refusesWhatItCannotDo() {
        // Bob holds no permission, and the refusal carries no PREFIX.
        server.join("Bob");
        assertEquals(List.of("§4You are not allowed to use this command!"), chat("Bob", "/yg list"));

        String unrecognized = "Unknown Command! Use /help yg!";
        // A bare /yg, an unknown subcommand and one missing its arguments share this reply.
        assertEquals(List.of(unrecognized), console("/yg"));
        assertEquals(List.of(unrecognized), console("/yg promote admin"));
        assertEquals(List.of(unrecognized), console("/yg prefix"));
        // With all its arguments given, a subcommand on a missing group names that group instead.
        assertEquals(List.of(PREFIX + "§cThe group §7[§4admin§7] §cdoesn't exist!"), console("/yg prefix admin &c"));

        console("/yg create admin");
        assertEquals(List.of(PREFIX + "§cThe group §7[§4admin§7] §calready exists!"), console("/yg create admin"));
        assertEquals(List.of(PREFIX + "§cThe color code §7[§4&z§7] §cdoes not exist!"), console("/yg color admin &z"));
        assertEquals(List.of(PREFIX + "§7[§4Weight§7] is not a number!"), console("/yg weight admin five"));
        // The refused color and weight left the starting values in place: color §f and weight 0.
        assertEquals("§f", data("group-data").getString("groups.admin.color"));
        assertEquals(0, data("group-data").getInt("groups.admin.weight"));
    }
}
