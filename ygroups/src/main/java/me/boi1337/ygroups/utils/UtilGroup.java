/*
 * Works out which configured group a player belongs to and the display values that follow from it.
 * The constructor checks the group names from CommandYGList against the player's permissions, then
 * loads the chosen group's prefix, suffix, permission, color and weight. If no group matches, it
 * falls back to fixed defaults. It then composes the display name. The result is a snapshot, so a
 * new instance is needed after group data or permissions change.
 */
package me.boi1337.ygroups.utils;

import java.util.Objects;

import me.boi1337.ygroups.Strings;
import me.boi1337.ygroups.YGroups;
import me.boi1337.ygroups.commands.CommandYGList;

import org.bukkit.entity.Player;

public class UtilGroup {

    private YGroups plugin;

    private SpigotUtilConfig groupData;

    private String group;
    private String prefix;
    private String suffix;
    private String permission;
    private String color;
    private String name;

    private int weight;



    /*
     * ================================================================================================================
     * Constructor Section
     * ================================================================================================================
     */

    public UtilGroup(YGroups plugin, Player p) {

        this.plugin = plugin;
        groupData = new SpigotUtilConfig(plugin, Strings.getDataFolder(plugin), Strings.NAME_GROUP_DATA);
        // Starts as null so the first permitted group is taken unconditionally. Later groups
        // replace it only with a strictly lower weight, so on a tie the group listed earlier wins:
        // admin at weight 1 and mod at weight 2, both permitted, gives admin.
        group = null;

        // picks the permitted group with the lowest weight
        if (CommandYGList.getGroupsList() != null)
            for (String group : Objects.requireNonNull(CommandYGList.getGroupsList()))
                if (p.hasPermission(groupData.getString(Strings.PATH_GROUP_DATA_GROUPS + group + Strings.PATH_GROUP_DATA_PERMISSION)))
                    if (this.group == null || groupData.getInt(Strings.PATH_GROUP_DATA_GROUPS + group + Strings.PATH_GROUP_DATA_WEIGHT) < groupData.getInt(Strings.PATH_GROUP_DATA_GROUPS + this.group + Strings.PATH_GROUP_DATA_WEIGHT))
                        this.group = group;

        // Defaults for a player with no matching group. Weight -1 gets them no scoreboard team.
        prefix = "§7[§fPrefix§7] §f";
        suffix = "§7 [§fSuffix§7]";
        permission = "group.default";
        color = "§f";
        weight = -1;

        // Runs only when a group matched; any key missing from that group's entry comes back as
        // null text and weight 0.
        if (this.group != null) {
            prefix = groupData.getString(Strings.PATH_GROUP_DATA_GROUPS + this.group + Strings.PATH_GROUP_DATA_PREFIX);
            suffix = groupData.getString(Strings.PATH_GROUP_DATA_GROUPS + this.group + Strings.PATH_GROUP_DATA_SUFFIX);
            permission = groupData.getString(Strings.PATH_GROUP_DATA_GROUPS + this.group + Strings.PATH_GROUP_DATA_PERMISSION);
            color = groupData.getString(Strings.PATH_GROUP_DATA_GROUPS + this.group + Strings.PATH_GROUP_DATA_COLOR);
            weight = groupData.getInt(Strings.PATH_GROUP_DATA_GROUPS + this.group + Strings.PATH_GROUP_DATA_WEIGHT);
        }

        // Color sits between prefix and name, so it colors the player name itself; the default
        // suffix starts with its own §7 code.
        name = prefix + color + p.getName() + suffix;
    }



    /*
     * ================================================================================================================
     * Get Section
     * ================================================================================================================
     */

    public String getGroup() {
        return group;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getPermission() {
        return permission;
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public int getWeight() {
        return weight;
    }

    public SpigotUtilConfig getGroupData() {
        return groupData;
    }
}
