/*
 * Removes a group's entry from group-data once the argument and existence checks pass.
 */
package me.boi1337.ygroups.commands;

import me.boi1337.ygroups.YGroups;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandYGDelete extends CommandManagerYG {

    public CommandYGDelete(CommandSender sender, Command command, String[] args) {
        super(sender, command, args);
    }

    @Override
    public void run() {

        if (!checkArgsLengthIsHigher(1)) return;
        if (!checkGroupExisting(false, true)) return;

        // Removing the whole groups.<name> section drops the prefix, suffix, permission, weight
        // and color keys in one call.
        getGroupData().removeFromConfig("groups." + getGroup());
        getSender().sendMessage(YGroups.getPluginPrefix() + "§fGroup deleted §7: [§b" + getGroup() + "§7]");

    }

}
