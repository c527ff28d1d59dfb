/*
 * Checks tab completion of /yg and /yc: managers get matching subcommands, then group or chat
 * names where a subcommand takes one, and player names everywhere else, including for players
 * without permission and for the console.
 */
package me.boi1337.ygroups;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class TabCompleteTest extends ServerTest {

    /**
     * A null name completes as the console.
     */
    private List<String> tab(String name, String text) {
        return server.tab(name == null ? server.getConsole() : server.player(name), text);
    }

    @Test
    void completesGroupSubcommandsAndNames() {
        console("/yg create admin");
        console("/yg create mod");
        server.join("Steve", "ygroups.group.management");
        server.join("Bob");

        assertEquals(List.of("color", "create"), tab("Steve", "/yg c"));
        assertEquals(List.of("admin", "mod"), tab("Steve", "/yg prefix "));
        assertEquals(List.of("mod"), tab("Steve", "/yg weight m"));
        // create takes a new name, so nothing is offered.
        assertEquals(List.of(), tab("Steve", "/yg create "));
        // Player names come in join order.
        assertEquals(List.of("Steve", "Bob"), tab("Steve", "/yg help "));
        assertEquals(List.of("Bob"), tab("Steve", "/yg reload B"));
        assertEquals(List.of("Steve", "Bob"), tab("Steve", "/yg prefix admin "));
        assertEquals(List.of("Steve", "Bob"), tab("Bob", "/yg "));
        assertEquals(List.of("Steve", "Bob"), tab(null, "/yg "));
    }

    @Test
    void completesChatSubcommandsAndNames() {
        server.join("Steve", "ygroups.chat.management");
        // With no chat yet, even delete falls back to player names.
        assertEquals(List.of("Steve"), tab("Steve", "/yc delete "));

        console("/yc create team");
        assertEquals(List.of("chattrigger", "create"), tab("Steve", "/yc c"));
        assertEquals(List.of("team"), tab("Steve", "/yc delete "));
        assertEquals(List.of(), tab("Steve", "/yc create "));
        assertEquals(List.of("Steve"), tab("Steve", "/yc help "));
        assertEquals(List.of("Steve"), tab(null, "/yc "));
    }
}
