package me.boi1337.ygroups.commands;

import me.boi1337.ygroups.YGroups;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandYGRename extends CommandManagerYG {

    public CommandYGRename(CommandSender sender, Command command, String[] args) {
        super(sender, command, args);
    }

    @Override
    public void run() {

        // The five values come from this object's own getters, not from the group's config
        // section. They are read before the old section is deleted and written unchanged under the
        // new name.
        String color = getColor();
        String permission = getPermission();
        String prefix = getPrefix();
        String suffix = getSuffix();
        int weight = getWeight();

        if (!checkArgsLengthIsHigher(2)) return;
        if (!checkGroupExisting(false, true)) return;
        // A dot would split the new name into nested sections; a group that has it would be overwritten.
        setGroup(getArgs()[2]);
        if (getGroup().contains(".")) {
            getSender().sendMessage(YGroups.getPluginPrefix() + "§cThe group §7[§4" + getGroup() + "§7] §cmust not contain a dot!");
            return;
        }
        if (checkGroupExisting(true, false)) return;
        setGroup(getArgs()[1]);

        getGroupData().removeFromConfig("groups." + getGroup());
        // The group is set back to the old one above, so this message names the old group.
        getSender().sendMessage(YGroups.getPluginPrefix() + "§fGroup renamed §7: [§b" + getGroup() + "§7]");

        setGroup(getArgs()[2]);
        getGroupData().addToConfig("groups." + getGroup() + ".prefix", prefix);
        getGroupData().addToConfig("groups." + getGroup() + ".suffix", suffix);
        getGroupData().addToConfig("groups." + getGroup() + ".permission", permission);
        getGroupData().addToConfig("groups." + getGroup() + ".weight", weight);
        getGroupData().addToConfig("groups." + getGroup() + ".color", color);

    }

}
