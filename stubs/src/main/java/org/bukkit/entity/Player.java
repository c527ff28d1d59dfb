// Stand-in of Bukkit's Player: a name, the permissions given at join, the messages received and a scoreboard.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {

    private final String name;
    private final Set<String> permissions;
    private final Consumer<String> out;
    private final List<String> messages = new ArrayList<>();
    private Scoreboard scoreboard;

    /**
     * @param out Where each message received is printed, as "[NAME] TEXT".
     */
    public Player(String name, Set<String> permissions, Scoreboard scoreboard, Consumer<String> out) {
        this.name = name;
        this.permissions = permissions;
        this.scoreboard = scoreboard;
        this.out = out;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        out.accept("[" + name + "] " + message);
    }

    public List<String> getMessages() {
        return messages;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }
}
