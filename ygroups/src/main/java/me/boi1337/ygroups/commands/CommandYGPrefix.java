/*
 * Sets a group's prefix from every word after the group name and translates its color codes before
 * storing it. When no words follow the group name, the prefix is cleared.
 */
package me.boi1337.ygroups.commands;

import me.boi1337.ygroups.YGroups;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandYGPrefix extends CommandManagerYG {

    public CommandYGPrefix(CommandSender sender, Command command, String[] args) {
        super(sender, command, args);
    }

    @Override
    public void run() {

        StringBuilder stringBuilder = new StringBuilder();

        if (!checkArgsLengthIsHigher(1)) return;
        if (!checkGroupExisting(false, true)) return;

        // With only the subcommand and the group given, the prefix becomes empty and the command
        // still succeeds.
        if (getArgs().length > 2) {
            for (String arg : getArgs())
                stringBuilder.append(arg).append(" ");

            // Drop the subcommand and group name, then the trailing space
            setPrefix(stringBuilder.toString());
            // Example: args prefix, admin, &c[Admin], » join to "prefix admin &c[Admin] » ".
            // Cutting the 13 characters of "prefix admin " leaves "&c[Admin] » ", and the next
            // line drops the trailing space.
            setPrefix(getPrefix().substring((getArgs()[0] + " " + getArgs()[1] + " ").length()));
            setPrefix(getPrefix().substring(0, getPrefix().length() - 1));
        } else {
            setPrefix("");
        }

        // Translation runs after joining, so the whole text passes through it once, and the stored
        // and echoed value is its result.
        setPrefix(YGroups.translateAlternateColorCodes(getPrefix()));
        getGroupData().addToConfig("groups." + getGroup() + ".prefix", getPrefix());

        getSender().sendMessage(YGroups.getPluginPrefix() + "§7[§b" + getGroup() + "§7] §fPrefix updated §7: [§a" + getPrefix() + "§7]");

    }

}
