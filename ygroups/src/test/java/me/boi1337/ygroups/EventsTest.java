/*
 * Checks the plugin's event handlers against groups set up through /yg before each test: decorated
 * names in public chat, channels opened by "@" and a trigger, join and quit lines, and the name
 * tags on each player's scoreboard. A player shows the group with the lowest weight among those
 * whose permission they hold.
 */
package me.boi1337.ygroups;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EventsTest extends ServerTest {

    /**
     * Steve's decoration as admin: prefix §c[Admin], color §c, the name, then the suffix " §7*",
     * whose leading space comes from the double space in the suffix command below.
     */
    private static final String ADMIN = "§c[Admin]§cSteve §7*";
    /**
     * A new group's starting prefix, color §f and suffix around %s, which takes the player's name.
     */
    private static final String DEFAULT = "§7[§fPrefix§7] §f§f%s§7 [§fSuffix§7]";
    private static final String CUTTER = "§7 | §f";

    /**
     * No group has weight 0: a player without a group must still get no team.
     */
    @BeforeEach
    void groups() {
        console("/yg create admin");
        console("/yg permission admin group.admin");
        console("/yg prefix admin &c[Admin]");
        console("/yg suffix admin  &7*");
        console("/yg color admin &c");
        console("/yg weight admin 2");
        console("/yg create mod");
        console("/yg permission mod group.mod");
        console("/yg weight mod 7");
    }

    @Test
    void publicChatShowsTheDecoratedName() {
        Player bob = server.join("Bob");
        // Steve holds both group permissions; admin wins with weight 2 over mod's 7.
        server.join("Steve", "group.mod", "group.admin");

        chat("Steve", "&ahi, 100%");
        assertEquals(ADMIN + CUTTER + "§ahi, 100%", last(bob));

        chat("Bob", "yo");
        assertEquals(DEFAULT.formatted("Bob") + CUTTER + "yo", last(server.player("Steve")));
    }

    @Test
    void chatChannelsReachOnlyTheirMembers() {
        console("/yc create team");
        console("/yc chattrigger team Team");
        console("/yc permission team chat.team");
        console("/yc prefix team &9[T]");
        Player steve = server.join("Steve", "group.admin", "chat.team");
        Player alex = server.join("Alex", "chat.team");
        Player bob = server.join("Bob");

        // The channel prefix §9[T] replaces the group prefix while the group color §c stays; the
        // trigger Team matches "&bTEAM" despite the color code and case, and the @ stays in the
        // text.
        chat("Steve", "@&bTEAM meet");
        String message = "§9[T]§cSteve" + CUTTER + "@§bTEAM meet";
        assertEquals(message, last(steve));
        assertEquals(message, last(alex));
        assertFalse(bob.getMessages().contains(message));

        assertEquals(List.of("§4You are not allowed to use this chat!"), chat("Bob", "@team psst"));
        assertFalse(last(steve).contains("psst"));
    }

    @Test
    void joinAndQuitAreAnnouncedAndNameTagsRebuilt() {
        console("/yg weight mod 2"); // the same weight as admin: each group keeps its own team
        Player steve = server.join("Steve", "group.admin", "ygroups.group.management");
        assertTrue(steve.getMessages().get(0).startsWith(PREFIX + "§dVersion §7: §a1.0"));
        assertEquals(ADMIN + " §ajoined §bthe game", last(steve));

        Player bob = server.join("Bob");
        // Without a management permission Bob gets only his own join line.
        assertEquals(List.of(DEFAULT.formatted("Bob") + " §ajoined §bthe game"), bob.getMessages());
        // Bob has no group, so his board shows only Steve's tag.
        assertEquals(List.of(ADMIN), server.tags("Bob"));

        server.join("Alex", "group.mod");
        // mod only got a permission and a weight, so Alex's tag carries the starting decoration;
        // both boards hold the same list because a join rebuilds the tags for everyone online.
        List<String> tags = List.of(ADMIN, "§7[§fPrefix§7] §f§fAlex§7 [§fSuffix§7]");
        assertEquals(tags, server.tags("Bob"));
        assertEquals(tags, server.tags("Steve"));

        server.quit("Bob");
        assertEquals(DEFAULT.formatted("Bob") + " §cleft §bthe game", last(steve));
        // No §e-colored line about the game reaches Steve, so only the plugin's announcements
        // appear.
        assertFalse(steve.getMessages().stream().anyMatch(message -> message.contains("the game") && message.startsWith("§e")));
    }

    @Test
    void reloadShowsChangedGroupsInNameTags() {
        Player steve = server.join("Steve", "group.admin");
        Player bob = server.join("Bob");
        console("/yg prefix admin &4[Boss]");
        // Given no value, the suffix ends up empty, as the tags below show.
        console("/yg suffix admin");
        console("/yg color admin &6");

        console("/yg reload");
        // The reload lines reach Bob too, although he holds no permission at all.
        assertEquals(List.of(PREFIX + "§cReloading groups...", PREFIX + "§cFinished!"),
                bob.getMessages().subList(bob.getMessages().size() - 2, bob.getMessages().size()));
        assertEquals(PREFIX + "§cFinished!", last(steve));
        assertEquals(List.of("§4[Boss]§6Steve"), server.tags("Bob"));
        assertEquals(List.of("§4[Boss]§6Steve"), server.tags("Steve"));
    }
}
