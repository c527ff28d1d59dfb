/*
 * Wraps one group-management command invocation. On top of the base command state, it reads the
 * second argument as a group name and preloads that group's color, permission, prefix, suffix and
 * weight from the group-data file. checkGroupExistingMsg lets a command test for the group and
 * tell the sender the outcome in one call. Values are read once, in the constructor. The setters
 * change only these fields, so renaming the group later leaves the other fields describing the old
 * group, and persisting anything has to go through getGroupData.
 */
package me.boi1337.ygroups.commands;

import java.util.List;

import me.boi1337.ygroups.Strings;
import me.boi1337.ygroups.YGroups;
import me.boi1337.ygroups.utils.SpigotUtilConfig;

import org.bukkit.command.CommandSender;

public class CommandManagerYG extends SpigotCommandManager {

    private YGroups plugin;



    /*
     * ================================================================================================================
     * Group Section
     * ================================================================================================================
     */

    private SpigotUtilConfig groupData;
    private String group;
    private String color;
    /**
     * Shadows the base class permission: getPermission returns the group's permission, while the
     * base checkPermission still tests the command permission passed to super.
     */
    private String permission;
    private String prefix;
    private String suffix;
    private int weight;



    /*
     * ================================================================================================================
     * Constructor Section
     * ================================================================================================================
     */

    public CommandManagerYG(YGroups plugin, String name, String permission, List<String> aliases, CommandSender sender, String[] args) {

        super(plugin, name, permission, aliases, sender, args);

        this.plugin = plugin;
        groupData = new SpigotUtilConfig(plugin, Strings.getDataFolder(plugin), Strings.NAME_GROUP_DATA);

        // With args {"setweight", "admin"} the group is "admin" and the weight is read from
        // groups.admin.weight. With fewer than two arguments, group stays null and the keys become
        // groups.null.color and so on.
        if (getArgs().length > 1)
            group = getArgs()[1];

        color = groupData.getString(Strings.PATH_GROUP_DATA_GROUPS + group + Strings.PATH_GROUP_DATA_COLOR);
        this.permission = groupData.getString(Strings.PATH_GROUP_DATA_GROUPS + group + Strings.PATH_GROUP_DATA_PERMISSION);
        prefix = groupData.getString(Strings.PATH_GROUP_DATA_GROUPS + group + Strings.PATH_GROUP_DATA_PREFIX);
        suffix = groupData.getString(Strings.PATH_GROUP_DATA_GROUPS + group + Strings.PATH_GROUP_DATA_SUFFIX);
        // getInt on a FileConfiguration yields 0 when the path is missing, so an unknown group
        // reads as weight 0 instead of failing.
        weight = groupData.getInt(Strings.PATH_GROUP_DATA_GROUPS + group + Strings.PATH_GROUP_DATA_WEIGHT);
    }



    /*
     * ================================================================================================================
     * Check Section
     * ================================================================================================================
     */

    public boolean checkGroupExisting() {
        return groupData.containsInConfig(Strings.PATH_GROUP_DATA_GROUPS + group);
    }

    /**
     * The return value reflects only existence; the two flags just choose which outcome, if any,
     * is reported to the sender.
     */
    public boolean checkGroupExistingMsg(boolean trueMsg, boolean falseMsg) {
        if (checkGroupExisting()) {
            if (trueMsg)
                getSender().sendMessage(plugin.getPluginPrefix() + "§cThe group §7[§4" + group + "§7] §calready exists!");
            return true;
        }

        if (falseMsg)
            getSender().sendMessage(plugin.getPluginPrefix() + "§cThe group §7[§4" + group + "§7] §cdoesn't exist!");
        return false;
    }



    /*
     * ================================================================================================================
     * Get Section
     * ================================================================================================================
     */

    public SpigotUtilConfig getGroupData() {
        return groupData;
    }

    public String getGroup() {
        return group;
    }

    public String getColor() {
        return color;
    }

    @Override
    public String getPermission() {
        return permission;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public int getWeight() {
        return weight;
    }



    /*
     * ================================================================================================================
     * Set Section
     * ================================================================================================================
     */

    public void setGroup(String group) {
        this.group = group;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
