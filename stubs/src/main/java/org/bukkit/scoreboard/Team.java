// Stand-in of Bukkit's Team: a prefix, suffix and colour that its entries' name tags wear.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.ChatColor;

public class Team {

    private String prefix = "";
    private String suffix = "";
    private ChatColor color;
    private final Set<String> entries = new LinkedHashSet<>();

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /**
     * Null until set here; on a Bukkit server an unset team colour reads as RESET.
     */
    public ChatColor getColor() {
        return color;
    }

    public void setColor(ChatColor color) {
        this.color = color;
    }

    public void addEntry(String entry) {
        entries.add(entry);
    }

    public Set<String> getEntries() {
        return entries;
    }
}
