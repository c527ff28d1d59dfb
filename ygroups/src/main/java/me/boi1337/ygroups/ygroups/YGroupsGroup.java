/*
 * Decides which group a player belongs to, using group-data.yml and the group names from
 * CommandYGList, and builds the player's display name. The constructor picks the permitted group
 * with the lowest weight, then copies that group's prefix, suffix, permission, color and weight,
 * or fixed defaults when no group applies. All values are fixed at construction, so callers build
 * a new instance whenever they need current data.
 */
package me.boi1337.ygroups.ygroups;

import java.util.Objects;

import me.boi1337.ygroups.commands.CommandYGList;
import me.boi1337.ygroups.utils.UtilConfig;

import org.bukkit.entity.Player;

public class YGroupsGroup implements InterfaceYGroups {

    private UtilConfig groupData;

    private String group, prefix, suffix, permission, color, name;
    private int weight;

    public YGroupsGroup(Player p) {
        this.groupData = new UtilConfig(plugin, nameGroupData);

        // null stands for "no group" for the rest of the constructor and for getGroup.
        this.group = null;

        // the permitted group with the lowest weight wins
        if(CommandYGList.getGroupsList() != null)
            for(String group : Objects.requireNonNull(CommandYGList.getGroupsList()))
                if(p.hasPermission(groupData.getString(pathGroupDataGroups+group+pathGroupDataPermission)))
                    if(this.group == null)
                        this.group = group;
                    else if(groupData.getInt(pathGroupDataGroups+group+pathGroupDataWeight) < groupData.getInt(pathGroupDataGroups+this.group+pathGroupDataWeight))
                        this.group = group;

        // Defaults for a player without a group; their weight is -1, which gets them no team.
        prefix = "§7[§fPrefix§7] §f";
        suffix = "§7 [§fSuffix§7]";
        permission = "group.default";
        color = "§f";
        // A group configured with weight -1 is treated like no group by the scoreboard.
        weight = -1;

        if(this.group != null) {
            prefix = groupData.getString(pathGroupDataGroups+this.group+pathGroupDataPrefix);
            suffix = groupData.getString(pathGroupDataGroups+this.group+pathGroupDataSuffix);
            permission = groupData.getString(pathGroupDataGroups+this.group+pathGroupDataPermission);
            color = groupData.getString(pathGroupDataGroups+this.group+pathGroupDataColor);
            weight = groupData.getInt(pathGroupDataGroups+this.group+pathGroupDataWeight);
        }

        // With the defaults and player Steve, this gives "§7[§fPrefix§7] §f" + "§f" + "Steve" +
        // "§7 [§fSuffix§7]".
        this.name = prefix + color + p.getName() + suffix;
    }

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

    public UtilConfig getGroupData() {
        return groupData;
    }
}
