package me.boi1337.ygroups.commands;

import me.boi1337.ygroups.YGroups;
import me.boi1337.ygroups.utils.UtilConfig;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * This class extends CommandManager and is a extension for all YG subcommands.
 * It gives the possibility to get group important variables very fast.
 *
 *
 */
public class CommandManagerYG extends CommandManager {
    private UtilConfig groupData;
    private String group;
    private String color;
    private String permission;
    private String prefix;
    private String suffix;
    private int weight;

    /**
     * Also checked in YGroups.onEnable to choose who gets the reload reminder.
     */
    public static final String PERMISSION_GROUP_MANAGEMENT = "ygroups.group.management";



    /**
     * This method sets the default variables for group commands.
     *
     * @param sender See CommandManager.java
     * @param command See CommandManager.java
     * @param args See CommandManager.java
     */
    public CommandManagerYG(CommandSender sender, Command command, String[] args) {
        super(sender, command, args);
        groupData = new UtilConfig("group-data");
        // Without a name, group stays null and the lookups below read keys such as
        // "groups.null.color".
        if (getArgs().length > 1) {
            group = getArgs()[1];
        }

        // Read once at construction. These fields keep the stored values from before the
        // subcommand runs, unless a setter replaces them.
        color = groupData.getString("groups." + group + ".color");
        permission = groupData.getString("groups." + group + ".permission");
        prefix = groupData.getString("groups." + group + ".prefix");
        suffix = groupData.getString("groups." + group + ".suffix");
        weight = groupData.getInt("groups." + group + ".weight");
    }

    public UtilConfig getGroupData() {
        return groupData;
    }

    public String getGroup() {
        return group;
    }

    public String getColor() {
        return color;
    }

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

    /**
     * The setters change only the field; nothing is written to group-data here.
     */
    public void setGroup(String group) {
        this.group = group;
    }

    public void setColor(String color) {
        this.color = color;
    }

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


    /**
     * Runs the subcommand; each subcommand overrides it.
     */
    public void run() {
    }


    /**
     * This method checks whether the group exists or not.
     * If a variable is true, and the result from the check
     * matches it (group exists or doesn't exist),
     * the method will send a matching message to
     * the sender.
     *
     * @param trueMsg Send a message if the group exists.
     * @param falseMsg Send a message if the group doesn't exist.
     * @return Returns true if the group exists, false if not.
     */
    public boolean checkGroupExisting(boolean trueMsg, boolean falseMsg) {
        // The section "groups.<name>" counts as the group. Pass trueMsg to refuse an existing name
        // and falseMsg to require one.
        if (groupData.containsInConfig("groups." + group)) {
            if (trueMsg) {
                // Because Group already exists !
                getSender().sendMessage(YGroups.getPluginPrefix() + "§cThe group §7[§4" + group + "§7] §calready exists!");
            }
            return true;
        } else {
            if (falseMsg) {
                // Because Group doesn't exist !
                getSender().sendMessage(YGroups.getPluginPrefix() + "§cThe group §7[§4" + group + "§7] §cdoesn't exist!");
            }
            return false;
        }
    }
}
