/*
 * Lists every group in group-data, one line per group, showing its weight, prefix, suffix,
 * permission and color. The static getGroupsList reads the top-level group names and is also used
 * by TabCompleterYG. It returns null when there is no groups section, and run turns that into a
 * "no group yet" message.
 */
package me.boi1337.ygroups.commands;

import java.util.ArrayList;
import java.util.List;

import me.boi1337.ygroups.YGroups;
import me.boi1337.ygroups.utils.UtilConfig;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandYGList extends CommandManagerYG {

    public CommandYGList(CommandSender sender, Command command, String[] args) {
        super(sender, command, args);
    }

    @Override
    public void run() {

        // getGroupsList is called again for the loop below, so group-data is loaded twice per
        // command.
        if (getGroupsList() == null) {
            getSender().sendMessage(YGroups.getPluginPrefix() + "§cThere is no group yet!");
            return;
        }

        getSender().sendMessage(YGroups.getPluginPrefix() + "§6List of all existing groups!");

        // The color is shown with '§' replaced by '&', so "§b" appears as the readable code "&b"
        // and does not recolor the line. The prefix and suffix are sent unchanged, so their own
        // colors apply.
        for (String group : getGroupsList())
            getSender().sendMessage("§7[§a" + getGroupData().getInt("groups." + group + ".weight") + "§7] : §fPrefix §7» " +
                                    getGroupData().getString("groups." + group + ".prefix") + " §7: §fSuffix §7» " +
                                    getGroupData().getString("groups." + group + ".suffix") + " §7: §fPermission §7» " +
                                    "§b" + getGroupData().getString("groups." + group + ".permission") + " §7: §fColor §7» " +
                                    "§b" + getGroupData().getString("groups." + group + ".color").replace('§', '&'));

    }

    public static List<String> getGroupsList() {

        UtilConfig groupData = new UtilConfig("group-data");
        List<String> groupsList = new ArrayList<>();

        // Returning null rather than an empty list means every caller must check for null, as run
        // and TabCompleterYG do.
        if (!groupData.containsInConfig("groups.")) return null;

        // getKeys(false) yields only the direct children, which are the group names, and not their
        // nested keys; the contains check skips a name that repeats.
        for (String group : groupData.getConfigurationSection("groups.").getKeys(false)) {
            if (groupsList.contains(group)) continue;
            groupsList.add(group);
        }

        return groupsList;
    }

}
