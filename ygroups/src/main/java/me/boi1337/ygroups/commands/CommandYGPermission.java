/*
 * Sets a group's permission node to the third argument and stores it as typed, with no color
 * translation, after the argument and group checks.
 */
package me.boi1337.ygroups.commands;

import me.boi1337.ygroups.YGroups;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandYGPermission extends CommandManagerYG {

    public CommandYGPermission(CommandSender sender, Command command, String[] args) {
        super(sender, command, args);
    }

    @Override
    public void run() {

        if (!checkArgsLengthIsHigher(2)) return;
        if (!checkGroupExisting(false, true)) return;

        // Only args[2] is used, so a node cannot contain spaces and any further words are ignored.
        setPermission(getArgs()[2]);
        getGroupData().addToConfig("groups." + getGroup() + ".permission", getPermission());

        getSender().sendMessage(YGroups.getPluginPrefix() + "§7[§b" + getGroup() + "§7] §fPermission updated §7: [§a" + getPermission() + "§7]");

    }

}
