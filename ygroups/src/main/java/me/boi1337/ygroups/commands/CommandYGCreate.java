/*
 * Creates a group in group-data with a default prefix, suffix, permission, weight 0 and the white
 * color code. It does this only after a name was given, the name has no dot, and the group check
 * does not report the group.
 */
package me.boi1337.ygroups.commands;

import me.boi1337.ygroups.YGroups;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandYGCreate extends CommandManagerYG {

    public CommandYGCreate(CommandSender sender, Command command, String[] args) {
        super(sender, command, args);
    }

    @Override
    public void run() {

        if (!checkArgsLengthIsHigher(1)) return;
        // A dot would split the name into nested sections of group-data.yml.
        if (getGroup().contains(".")) {
            getSender().sendMessage(YGroups.getPluginPrefix() + "§cThe group §7[§4" + getGroup() + "§7] §cmust not contain a dot!");
            return;
        }
        // A true result stops the command here, the reverse of how the other subcommands use this
        // check, so creation goes on only when it reports false.
        if (checkGroupExisting(true, false)) return;

        // Each key is written separately; "group.default", 0 and "§f" (WHITE in the color table)
        // are the starting values that the other subcommands overwrite.
        getGroupData().addToConfig("groups." + getGroup() + ".prefix", "§7[§fPrefix§7] §f");
        getGroupData().addToConfig("groups." + getGroup() + ".suffix", "§7 [§fSuffix§7]");
        getGroupData().addToConfig("groups." + getGroup() + ".permission", "group.default");
        getGroupData().addToConfig("groups." + getGroup() + ".weight", 0);
        getGroupData().addToConfig("groups." + getGroup() + ".color", "§f");

        getSender().sendMessage(YGroups.getPluginPrefix() + "§fGroup created §7: [§b" + getGroup() + "§7]");

    }

}
