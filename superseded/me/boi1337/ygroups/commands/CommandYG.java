package me.boi1337.ygroups.commands;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.boi1337.ygroups.YGroups;
import me.boi1337.ygroups.utils.UtilCommandManager;
import me.boi1337.ygroups.utils.UtilConfig;
import me.boi1337.ygroups.ygroups.InterfaceYGroups;
import me.boi1337.ygroups.ygroups.YGroupsScoreboardManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Handles /yg and its tab completion. Each call keeps its state in fields: onCommand sets
 * utilCommandManager and groupData, and later group and pathGroup. The private sub-command methods
 * read those fields, so they only work after onCommand has set them.
 */
public class CommandYG implements CommandExecutor, TabCompleter, InterfaceYGroups {

    // Defaults
    private String name = "yg";
    /**
     * This one permission gates both running the command and its tab completion.
     */
    private String permission = "ygroups.group.management";
    private List<String> aliases = Collections.singletonList("yg");
    private UtilCommandManager utilCommandManager = null;
    private UtilConfig groupData = null;

    // Initialisations
    private String group = null;
    private String pathGroup = null;

    /**
     * Bukkit's getCommand returns null for a command not declared in the plugin's plugin.yml, so
     * "yg" must be declared there or this constructor throws a NullPointerException.
     */
    public CommandYG() {
        // Set the commands executor, for commands listener and command tab completer for tab opening!
        plugin.getCommand(name).setExecutor(this);
        plugin.getCommand(name).setPermission(permission);
        plugin.getCommand(name).setAliases(aliases);
        plugin.getCommand(name).setDescription("Create groups, set prefixes, suffixes, colors and permissions!");
        plugin.getCommand(name).setUsage("§7/§cyg §6help");
        plugin.getCommand(name).setTabCompleter(this);
    }

    /**
     * This always returns true, so Bukkit never prints the usage line. Every error is reported
     * through the plugin's own messages instead.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Set the name, permission, sender and args, from the command, for all checks and could be use directly.
        utilCommandManager = new UtilCommandManager(this.name, this.permission, this.aliases, sender, args);
        // A new UtilConfig is built on every command, and all helpers below read and write through
        // this instance.
        groupData = new UtilConfig(plugin, "group-data");

        // Check if the sender has the permission to run the command.
        if (!this.utilCommandManager.checkIfSenderHasPermission(true)) return true;
        // Check if the command length is higher than 0, means is not only /yg.
        if (!this.utilCommandManager.checkIfArgsLengthIsHigherThan(0, true)) return true;

        // The sub-command is lowercased, so "/yg LIST" and "/yg list" behave the same. args[0]
        // exists because the length check above has already passed.
        String subCommand = args[0].toLowerCase();

        // All sub commands are handled in the switch statement.
        switch (subCommand) {
            // reload, help and list take no group name, so they are handled before the second
            // length check.
            case "reload":
                reload();
                return true;
            case "help":
                help();
                return true;
            case "list":
                list();
                return true;
            default:
                // Check if the command length is higher than 1, means is not only /yg <subcommand>.
                if (!this.utilCommandManager.checkIfArgsLengthIsHigherThan(1, true)) return true;
                // Set group and pathGroup
                group = args[1];
                // The group name is used exactly as typed, without lowercasing. For example, "/yg
                // create Admin" writes under "groups.Admin".
                pathGroup = "groups." + group;
                // A dot would split the name into nested sections of group-data.yml.
                if (group.contains(".")) {
                    this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§cThe group §7[§4" + group + "§7] §cmust not contain a dot!");
                    return true;
                }

                switch (subCommand) {
                    case "color":
                        color();
                        return true;
                    case "create":
                        create();
                        return true;
                    case "permission":
                        permission();
                        return true;
                    case "prefix":
                        prefix();
                        return true;
                    case "rename":
                        rename();
                        return true;
                    case "suffix":
                        suffix();
                        return true;
                    case "delete":
                        delete();
                        return true;
                    case "weight":
                        weight();
                        return true;
                    default:
                        // A single unknown word such as "/yg foo" never reaches here. The length
                        // check above stops it first, so this message only appears when at least
                        // two arguments were given.
                        this.utilCommandManager.sendUnknownCommandMsg();
                        return true;
                }
        }
    }

    // List of all possible color codes, to check if the user has given a correct one.
    private static Map <String, ChatColor> colorCodeToChatColorMap() {
        // Keys are the section sign followed by one format character. A new map is built on every
        // call.
        Map <String, ChatColor> colorCodeToChatColorMap = new HashMap<>();
        colorCodeToChatColorMap.put("§0", ChatColor.BLACK);
        colorCodeToChatColorMap.put("§1", ChatColor.DARK_BLUE);
        colorCodeToChatColorMap.put("§2", ChatColor.DARK_GREEN);
        colorCodeToChatColorMap.put("§3", ChatColor.DARK_AQUA);
        colorCodeToChatColorMap.put("§4", ChatColor.DARK_RED);
        colorCodeToChatColorMap.put("§5", ChatColor.DARK_PURPLE);
        colorCodeToChatColorMap.put("§6", ChatColor.GOLD);
        colorCodeToChatColorMap.put("§7", ChatColor.GRAY);
        colorCodeToChatColorMap.put("§8", ChatColor.DARK_GRAY);
        colorCodeToChatColorMap.put("§9", ChatColor.BLUE);
        colorCodeToChatColorMap.put("§a", ChatColor.GREEN);
        colorCodeToChatColorMap.put("§b", ChatColor.AQUA);
        colorCodeToChatColorMap.put("§c", ChatColor.RED);
        colorCodeToChatColorMap.put("§d", ChatColor.LIGHT_PURPLE);
        colorCodeToChatColorMap.put("§e", ChatColor.YELLOW);
        colorCodeToChatColorMap.put("§f", ChatColor.WHITE);
        colorCodeToChatColorMap.put("§k", ChatColor.MAGIC);
        colorCodeToChatColorMap.put("§l", ChatColor.BOLD);
        colorCodeToChatColorMap.put("§m", ChatColor.STRIKETHROUGH);
        colorCodeToChatColorMap.put("§n", ChatColor.UNDERLINE);
        colorCodeToChatColorMap.put("§o", ChatColor.ITALIC);
        colorCodeToChatColorMap.put("§r", ChatColor.RESET);
        return colorCodeToChatColorMap;
    }

    // getter
    public static Map<String, ChatColor> getColorCodeToChatColorMap() {
        return colorCodeToChatColorMap();
    }


    /**
     * Returns null when the "groups." section is missing, so every caller must check for null.
     * Otherwise it returns the direct child keys only: a path like "groups.admin.prefix"
     * contributes "admin".
     */
    private static List<String> groupsList() {
        UtilConfig groupData = new UtilConfig(plugin, "group-data");
        List<String> groupsList = new ArrayList<>();

        if (!groupData.containsInConfig("groups."))  return null ;

        for (String group : groupData.getConfigurationSection("groups.").getKeys(false)) {
            if(groupsList.contains(group)) continue;
            groupsList.add(group);
        }

        return groupsList;
    }

    public static List<String> getGroupsList() {
        return groupsList();
    }

    /**
     * trueMsg and falseMsg choose which outcome is reported to the sender. create passes (true,
     * false) to complain about an existing group, and the other sub-commands pass (false, true) to
     * complain about a missing one.
     */
    private boolean checkIfGroupIsExisting(boolean trueMsg, boolean falseMsg) {
        if (this.groupData.containsInConfig(pathGroup)) {
            if (trueMsg)
                this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§cThe group §7[§4" + group + "§7] §calready exists!");
            return true;
        } else {
            if (falseMsg)
                this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§cThe group §7[§4" + group + "§7] §cdoesn't exist!");
            return false;
        }
    }

    /**
     * A color is accepted only if its translated form is a key of the color map. The map's keys
     * are single two-character codes, so "§c" passes, while a combination like "§c§l" does not.
     */
    private void color() {
        // Check if the command length is higher than 2, means is not /yg color or/and /yg color groupName.
        if (!this.utilCommandManager.checkIfArgsLengthIsHigherThan(2, true)) return;

        // If the group doesn't exist, its color can't be changed, so return.
        if (!checkIfGroupIsExisting(false, true)) return;

        // Set the color.
        String color = this.utilCommandManager.getArgs()[2];

        // Check if the color is a legal char
        if (!colorCodeToChatColorMap().containsKey(YGroups.translateAlternateColorCodes(color))) {
            this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§cThe color code §7[§4" + color + "§7] §cdoes not exist!");
            return;
        }

        // Save the new color and send it to the user.
        groupData.addToConfig(pathGroup + ".color", YGroups.translateAlternateColorCodes(color));
        this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§7[§b" + group + "§7] §fColor updated §7: [§b" + color + "§7]");
    }

    /**
     * A new group starts with these five keys. Weight 0 places it at the top, because the help
     * text says the highest group must have the lowest weight.
     */
    private void create() {
        // Check if the command length is higher than 1, means is not only /yg create.
        if (!this.utilCommandManager.checkIfArgsLengthIsHigherThan(1, true)) return;
        // If the group already exists, it can't be created again, so return.
        if (checkIfGroupIsExisting(true, false)) return;

        // Set default prefix, suffix, permission, weight and color.
        groupData.addToConfig(pathGroup + ".prefix", "§7[§fPrefix§7] §f");
        groupData.addToConfig(pathGroup + ".suffix", "§7 [§fSuffix§7]");
        groupData.addToConfig(pathGroup + ".permission", "group.default");
        groupData.addToConfig(pathGroup + ".weight", 0);
        groupData.addToConfig(pathGroup + ".color", "§f");

        // send the new configuration to the user, so he can see, if this was a success!
        this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§fGroup created §7: [§b" + group + "§7]");
    }

    private void delete() {
        // Check if the command length is higher than 1, means is not only /yg delete.
        if (!this.utilCommandManager.checkIfArgsLengthIsHigherThan(1, true)) return;
        // If the group doesn't exist, it can't be deleted, so return.
        if (!checkIfGroupIsExisting(false, true)) return;
        // Delete the group, from the group-data.yml.
        groupData.removeFromConfig(pathGroup);
        this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§fGroup deleted §7: [§b" + group + "§7]");
    }

    private void help() {
        // Send all possible sub-commands to the user for /yg command.
        this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§6Help for the §7/§c" + this.utilCommandManager.getName() + " §6Plugin:" +
                "\n§cyg §6color §7: §fSets the color for an existing group." +
                "\n    §6create §7: §fCreates a new group, if not existing." +
                "\n    §6delete §7: §fDeletes an existing group." +
                "\n    §6help §7: §fExplains all existing subcommands." +
                "\n    §6list §7: §fLists all existing groups, with their weight, prefix," +
                "\n     suffix and permission." +
                "\n    §6permission §7: §fSets the permission for an existing group." +
                "\n    §6prefix §7: §fSets the prefix for an existing group." +
                "\n    §6reload §7: §fResets the groups for all players." +
                "\n    §6rename §7: §fRenames an exising group." +
                "\n    §6suffix §7: §fSets the suffix for an existing group." +
                "\n    §6weight §7: §fSets the weight for an existing group." +
                "\n     §cAttention:" +
                "\n     §cThe highest group must have the lowest weight.");
    }

    private void list() {
        // Check if the groups list is null, that means no group exists.
        if (groupsList() == null) {
            this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§cThere is no group yet!");
            return;
        }
        // Go through all configured groups and send a message with information like prefix, suffix, permission, weight & color, if available otherwise it would be null.
        this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§6List of all existing groups!");
        // The color is shown with the section sign replaced by '&', so it prints as readable text
        // instead of recoloring the line. For example, "§c" is shown as "&c".
        for (String group : Objects.requireNonNull(groupsList())) {
            this.utilCommandManager.getSender().sendMessage("§7[§a" + groupData.getInt("groups." + group + ".weight") + "§7] : §fPrefix §7» " + groupData.getString("groups." + group + ".prefix") + " §7: §fSuffix §7» " + groupData.getString("groups." + group + ".suffix") + " §7: §fPermission §7» §b" + groupData.getString("groups." + group + ".permission") + " §7: §fColor §7» §b" + groupData.getString("groups." + group + ".color").replace('§', '&'));
        }
    }

    private void permission() {
        // Check if the command length is higher than 2, means is not /yg permission or/and /yg permission groupName.
        if (!this.utilCommandManager.checkIfArgsLengthIsHigherThan(2, true)) return;
        // If the group doesn't exist, its permission can't be changed, so return.
        if (!checkIfGroupIsExisting(false, true)) return;

        // Set the permission.
        String permission = this.utilCommandManager.getArgs()[2];

        // Update the new permission and send this message to the user!
        groupData.addToConfig(pathGroup + ".permission", permission);
        this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§7[§b" + group + "§7] §fPermission updated §7: [§a" + permission + "§7]");
    }

    /**
     * Everything after the group name becomes the prefix, spaces included. For example, args
     * ["prefix","admin","&c[Admin]","&f"] are joined to "prefix admin &c[Admin] &f ". The leading
     * "prefix admin " is removed, then the trailing space, which leaves "&c[Admin] &f". With only
     * two arguments, the prefix is set to an empty string.
     */
    private void prefix() {
        StringBuilder stringBuilder = new StringBuilder();
        // Check if the command length is higher than 1, means is not only /yg prefix.
        if (!this.utilCommandManager.checkIfArgsLengthIsHigherThan(1, true)) return;
        // If the group doesn't exist, its prefix can't be changed, so return.
        if (!checkIfGroupIsExisting(false, true)) return;

        String prefix;
        // If the user enter prefix, that means this is a command length lager than 2, that means it's ok to get the same strings until the max args!
        if (this.utilCommandManager.getArgs().length > 2) {
            // append the string to the stringBuilder.
            for (String arg : this.utilCommandManager.getArgs()) {
                stringBuilder.append(arg).append(" ");
            }
            prefix = stringBuilder.toString();

            // remove the first two args, prefix and groupName.
            prefix = prefix.substring((this.utilCommandManager.getArgs()[0] + " " + this.utilCommandManager.getArgs()[1] + " ").length());

            // remove the last char which is a space
            prefix = prefix.substring(0, prefix.length() - 1);

            // Otherwise, if it is only command length 2, with /yg prefix [group] then it is ok to set the prefix as empty. By default.
        } else
            prefix = "";

        // The value is stored in its translated form, so the file holds the converted color codes
        // rather than the typed text.
        prefix = YGroups.translateAlternateColorCodes(prefix);
        groupData.addToConfig(pathGroup + ".prefix", prefix);
        this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§7[§b" + group + "§7] §fPrefix updated §7: [§a" + prefix + "§7]");

    }

    /**
     * This calls set() on a new YGroupsScoreboardManager for every online player. Nothing else in
     * this class refreshes players after a change.
     */
    private void reload() {
        // Send this information message to the sender with the sub command /yg reload.
        this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§cReloading groups...");

        // Get the prefix, suffix and the group too, that every player is in the correct group!
        for (Player player : Bukkit.getOnlinePlayers()) {
            new YGroupsScoreboardManager(player).set();
        }

        // Send the finish msg
        this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§cFinished!");
    }

    /**
     * The old values are read before the group is removed. Reading them after removeFromConfig
     * would copy nothing to the new name. All five keys are then rewritten under the new path.
     */
    private void rename() {
        String color = groupData.getString(pathGroup + ".color");
        String permission = groupData.getString(pathGroup + ".permission");
        String prefix = groupData.getString(pathGroup + ".prefix");
        String suffix = groupData.getString(pathGroup + ".suffix");
        int weight = groupData.getInt(pathGroup + ".weight");
        // Check if the command length is higher than 2, means is not /yg rename or/and /yg rename groupName.
        if (!this.utilCommandManager.checkIfArgsLengthIsHigherThan(2, true)) return;
        // If the group doesn't exist, it can't be renamed, so return.
        if (!checkIfGroupIsExisting(false, true)) return;
        // A dot would split the new name into nested sections; a group that has it would be overwritten.
        if (this.utilCommandManager.getArgs()[2].contains(".")) {
            this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§cThe group §7[§4" + this.utilCommandManager.getArgs()[2] + "§7] §cmust not contain a dot!");
            return;
        }
        if (groupData.containsInConfig("groups." + this.utilCommandManager.getArgs()[2])) {
            this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§cThe group §7[§4" + this.utilCommandManager.getArgs()[2] + "§7] §calready exists!");
            return;
        }
        // Delete the old group and send this message to the sender!
        groupData.removeFromConfig(pathGroup);
        // This message shows the old name, because group is only reassigned on the next lines.
        this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§fGroup renamed §7: [§b" + group + "§7]");
        // Set the new group name
        group = this.utilCommandManager.getArgs()[2];
        // pathGroup must be updated before the writes below, or they would recreate the old group.
        pathGroup = "groups." + group;
        // Now set back the old settings to the new one, including permission, prefix, suffix, weight and color.
        groupData.addToConfig(pathGroup + ".prefix", prefix);
        groupData.addToConfig(pathGroup + ".suffix", suffix);
        groupData.addToConfig(pathGroup + ".permission", permission);
        groupData.addToConfig(pathGroup + ".weight", weight);
        groupData.addToConfig(pathGroup + ".color", color);
    }

    /**
     * Works like prefix(): args ["suffix","admin","&7[VIP]"] give "&7[VIP]", and with no text
     * after the group name the suffix becomes empty.
     */
    public void suffix() {
        StringBuilder stringBuilder = new StringBuilder();
        // Check if the command length is higher than 1, means is not only /yg suffix.
        if (!this.utilCommandManager.checkIfArgsLengthIsHigherThan(1, true)) return;
        // If the group doesn't exist, its suffix can't be changed, so return.
        if (!checkIfGroupIsExisting(false, true)) return;

        String suffix;
        // If the user enter suffix, that means this is a command length lager than 2, that means it's ok to get the same strings until the max args!
        if (this.utilCommandManager.getArgs().length > 2) {
            // append the string to the stringBuilder.
            for (String arg : this.utilCommandManager.getArgs()) {
                stringBuilder.append(arg).append(" ");
            }
            suffix = stringBuilder.toString();

            // remove the first two args, suffix and groupName.
            suffix = suffix.substring((this.utilCommandManager.getArgs()[0] + " " + this.utilCommandManager.getArgs()[1] + " ").length());

            // remove the last char which is a space
            suffix = suffix.substring(0, suffix.length() - 1);

            // Otherwise, if it is only command length 2, with /yg suffix [group] then it is ok to set the suffix as empty. By default.
        } else
            suffix = "";

        suffix = YGroups.translateAlternateColorCodes(suffix);
        groupData.addToConfig(pathGroup + ".suffix", suffix);
        this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§7[§b" + group + "§7] §fSuffix updated §7: [§a" + suffix + "§7]");
    }

    /**
     * Any int is accepted, including negative values.
     */
    public void weight() {
        // Check if the command length is higher than 2, means is not /yg weight or/and /yg weight <group>.
        if (!this.utilCommandManager.checkIfArgsLengthIsHigherThan(2, true)) return;
        // If the group doesn't exist, its weight can't be changed, so return.
        if (!checkIfGroupIsExisting(false, true)) return;
        int weight;
        // Try to parse the weight; if this is not a number, send a message and return
        try {
            // "10" parses, but "1.5", "ten" or a value beyond the int range such as "9999999999"
            // throws NumberFormatException and is rejected below.
            weight = Integer.parseInt(this.utilCommandManager.getArgs()[2]);

        } catch (NumberFormatException e) {
            this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§7[§4Weight§7] is not a number!");
            return;
        }

        // If the parse was success then we can set the weight, and send this message!
        groupData.addToConfig(pathGroup + ".weight", weight);
        this.utilCommandManager.getSender().sendMessage(plugin.getPluginPrefix() + "§7[§b" + group + "§7] §fWeight updated §7: [§a" + weight + "§7]");
    }

    //  TAB COMPLETER  //

    public List<String> subCommandsList() {
        // Tab completion offers only the names in this list, so it has to stay in step with the
        // cases in onCommand.
        List<String> subCommands = new ArrayList<>();
        // all possible sub-commands of /yg
        subCommands.add("color");
        subCommands.add("create");
        subCommands.add("delete");
        subCommands.add("help");
        subCommands.add("list");
        subCommands.add("permission");
        subCommands.add("prefix");
        subCommands.add("reload");
        subCommands.add("rename");
        subCommands.add("suffix");
        subCommands.add("weight");
        // return subCommands
        return subCommands;
    }

    // On tab completer with some actions like check if the sender is player, if the sender has permission and then we switch the array length to get the sub commands or group names automatic!
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Set the name, permission, sender and args, from the command, for all checks and could be use directly.
        this.utilCommandManager = new UtilCommandManager(this.name, this.permission, this.aliases, sender, args);
        // create an arraylist with strings for the completions.
        List<String> result = new ArrayList<>();

        // Convert the first argument to lower case, like args[0].toLowerCase();
        String subCommand = args[0].toLowerCase();

        // Check if the sender is a Player.
        if (!this.utilCommandManager.checkIfSenderIsPlayer(false)) { return null; }
        // Check if the sender has the permission to run the command.
        if (!this.utilCommandManager.checkIfSenderHasPermission(false)) { return null; }
        // Check if the arguments which the sender has typed are equal to 1.
        if (args.length == 1) {
            // for every sub command in the list, check if the sub command starts with the first argument, if yes add it to the result list.
            for (String s : subCommandsList()) {
                // Matching is case-sensitive against args[0] as typed, unlike onCommand, which
                // lowercases it. For example, "Pr" matches nothing here.
                if (s.startsWith(args[0])) {
                    result.add(s);
                }
            }
            // return the result
            return result;
            // Check if the arguments which the sender has typed are equal to 2.
        } else if (args.length == 2) {
            // Check if the first argument is equal with "create", because a new group name is expected there, so no existing group names are suggested.
            if (subCommand.equals("create"))
                return result;
            // Check if the first argument is equal with "help" or "reload", because these two sub commands don't need group names.
            else if (subCommand.equals("help") || subCommand.equals("reload"))
                return null;

            // If the groups list is null, there is no group yet.
            if (groupsList() == null)
                return null;

            // Otherwise add the matching group names to the arg completer for the tab.
            for (String s : Objects.requireNonNull(groupsList())) {
                // Group names are matched by case-sensitive prefix. In this branch, create returns
                // an empty list, so nothing is suggested. help, reload and a missing groups
                // section return null, which Bukkit treats as its default completion of online
                // player names.
                if (s.startsWith(args[1]))
                    result.add(s);
            }
            // return the result
            return result;
        }
        // return null, if the cases before fails.
        return null;
    }
}
