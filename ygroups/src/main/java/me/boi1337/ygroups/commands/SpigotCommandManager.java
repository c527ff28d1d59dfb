/*
 * Base for per-invocation command handling. The constructor captures the sender, arguments, name
 * and aliases, loads config.yml and precomputes the error messages that the checks send. Each
 * check comes as a plain boolean test plus a Msg variant that sends the matching message on
 * failure and returns false, so a command can chain guards and stop at the first false. The Player
 * cast is done once, up front, and exposed through getP, which stays null for the console or any
 * other non-player sender.
 */
package me.boi1337.ygroups.commands;

import java.util.List;

import me.boi1337.ygroups.Strings;
import me.boi1337.ygroups.YGroups;
import me.boi1337.ygroups.utils.SpigotUtilConfig;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpigotCommandManager {

    private YGroups plugin;

    private CommandSender sender;
    private String[] args;
    private List<String> aliases;

    private String name;
    private String permission;

    private String unknownCommand;
    private String noPermission;
    private String noPlayer;
    private String notFound;

    private Player p;



    /*
     * ================================================================================================================
     * Constructor Section
     * ================================================================================================================
     */

    public SpigotCommandManager(YGroups plugin, String name, String permission, List<String> aliases, CommandSender sender, String[] args) {

        this.plugin = plugin;

        this.name = name;
        this.aliases = aliases;
        this.sender = sender;
        this.args = args;

        // Building this instance also writes any missing default messages into config.yml, because
        // SpigotUtilConfig does that for the file named config; as a result, the keys read below
        // have values on a first run as well.
        SpigotUtilConfig config = new SpigotUtilConfig(plugin, Strings.getDataFolder(plugin), Strings.NAME_CONFIG);

        // For a command named yg, the default text ending in help [COMMAND] becomes help yg, with
        // the plugin prefix in front.
        unknownCommand = plugin.getPluginPrefix() + config.getString(Strings.PATH_CONFIG_MESSAGE_UNKNOWN_COMMAND).replace("[COMMAND]", name);
        noPlayer = plugin.getPluginPrefix() + config.getString(Strings.PATH_CONFIG_MESSAGE_ONLY_ACCESIBLE_FOR_PLAYER);
        notFound = plugin.getPluginPrefix() + config.getString(Strings.PATH_CONFIG_MESSAGE_PLAYER_NOT_FOUND);

        // When no permission is given, both permission and noPermission stay null, and the
        // permission checks have nothing to test or send.
        if (permission != null) {
            this.permission = permission;
            noPermission = plugin.getPluginPrefix() + config.getString(Strings.PATH_CONFIG_MESSAGE_NO_PERMISSIONS_FOR_COMMAND).replace("[PERMISSION]", permission);
        }

        if (checkPlayer())
            p = (Player) sender;
    }



    /*
     * ================================================================================================================
     * Get-Player Section
     * ================================================================================================================
     */

    public boolean checkPlayer() {
        return sender instanceof Player;
    }

    public boolean checkPlayerMsg() {

        if (!checkPlayer()) {
            sender.sendMessage(noPlayer);
            return false;
        }
        return true;
    }

    /**
     * Goes through the offline-player lookup, so any name resolves to an object, and the test
     * passes only when that player is currently online.
     */
    public boolean checkPlayerExisting(String name) {
        return Bukkit.getOfflinePlayer(name).isOnline();
    }

    /**
     * Passes when the named player is online; otherwise notFound is sent.
     */
    public boolean checkPlayerExistingMsg(String name) {

        if (!checkPlayerExisting(name)) {
            sender.sendMessage(notFound);
            return false;
        }
        return true;
    }



    /*
     * ================================================================================================================
     * Get-Permission Section
     * ================================================================================================================
     */

    public boolean checkPermission() {
        // Reads this class's own field rather than getPermission(), so subclasses that override
        // getPermission do not change which node is tested.
        return sender.hasPermission(permission);
    }

    public boolean checkPermissionMsg() {

        if (!checkPermission()) {
            sender.sendMessage(noPermission);
            return false;
        }
        return true;
    }



    /*
     * ================================================================================================================
     * Get-ArgLength Section
     * ================================================================================================================
     */

    public boolean checkArgsLengthHigher(int argsLength) {
        // The comparison is strict: for args {"create", "staff"} (length 2),
        // checkArgsLengthHigher(1) passes and checkArgsLengthHigher(2) fails.
        return args.length > argsLength;
    }

    /**
     * Both length checks report failure with unknownCommand, so a command with too few or too many
     * arguments gets the same help hint.
     */
    public boolean checkArgsLengthHigherMsg(int argsLength) {

        if (!checkArgsLengthHigher(argsLength)) {
            sender.sendMessage(unknownCommand);
            return false;
        }
        return true;
    }

    public boolean checkArgsLengthEquals(int argsLength) {
        return args.length == argsLength;
    }

    public boolean checkArgsLengthEqualsMsg(int argsLength) {

        if (!checkArgsLengthEquals(argsLength)) {
            sender.sendMessage(unknownCommand);
            return false;
        }
        return true;
    }



    /*
     * ================================================================================================================
     * Get Section
     * ================================================================================================================
     */

    public CommandSender getSender() {
        return sender;
    }

    public String[] getArgs() {
        return args;
    }

    public String getName() {
        return name;
    }

    public String getPermission() {
        return permission;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public String getUnknownCommand() {
        return unknownCommand;
    }

    public String getNoPermission() {
        return noPermission;
    }

    public String getNoPlayer() {
        return noPlayer;
    }

    public Player getP() {
        return p;
    }



    /*
     * ================================================================================================================
     * Set Section
     * ================================================================================================================
     */

    public void setSender(CommandSender sender) {
        this.sender = sender;
    }

    public void setArgs(String[] args) {
        this.args = args;
    }

    public void setAliases(List<String> aliases) {
        this.aliases = aliases;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    /**
     * A message set here is sent exactly as given; the plugin prefix and the placeholder
     * substitution from the constructor are not reapplied.
     */
    public void setUnknownCommand(String unknownCommand) {
        this.unknownCommand = unknownCommand;
    }

    public void setNoPermission(String noPermission) {
        this.noPermission = noPermission;
    }

    public void setNoPlayer(String noPlayer) {
        this.noPlayer = noPlayer;
    }

    public void setP(Player p) {
        this.p = p;
    }
}
