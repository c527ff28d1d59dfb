package me.boi1337.ygroups.commands;

import me.boi1337.ygroups.utils.UtilConfig;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * This class initiates for each combined command its special options.
 *
 *
 */
public class CommandManager {
    /**
     * args[0] is always the subcommand and args[1] the chat or group name.
     */
    private String[] args;
    private Command command;
    private CommandSender sender;
    /**
     * Stays null when the sender is not a Player, e.g. the console; checkPlayer relies on this.
     */
    private Player p;
    private UtilConfig config;
    private String commandNotRecognized;

    /**
     * This method sets the default variables for different commands.
     *
     * @param sender Who sended the command ? (Name of a player or console)
     * @param command Which command has been used ?
     * @param args Which arguments has been used ?      (Ex : /yc [args])
     */
    public CommandManager(CommandSender sender, Command command, String[] args) {
        this.sender = sender;
        this.args = args;
        this.command = command;
        config = new UtilConfig("config");

        if (sender instanceof Player) {
            this.p = (Player) sender;
        }
        // Colour codes are stripped from the configured text, then [COMMAND] is replaced. E.g.
        // "Unknown /[COMMAND]" becomes "Unknown /yc".
        commandNotRecognized = ChatColor.stripColor(config.getString("message-unrecognized-command"))
                .replace("[COMMAND]", command.getName());
    }

    public String[] getArgs() {
        return args;
    }

    public Command getCommand() {
        return command;
    }

    public CommandSender getSender() {
        return sender;
    }

    public String getCommandNotRecognized() {
        return commandNotRecognized;
    }


    /**
     * This method checks whether the sender is a player or not.
     *
     * @return Return true if Player, false if not.
     */
    public boolean checkPlayer() {
        if (p == null) {
            sender.sendMessage(config.getString("message-command-only-accesible-for-player"));
            return false;
        }
        return true;
    }

    /**
     * This method checks whether the sender has the needed permission or not.
     * IMPORTANT : If the command has no permission or no permission message, the method returns true.
     *
     * @param permission (The needed permission for the command)
     * @return Return true if player has permission, or if a needed variable is null, false if not.
     */
    public boolean checkPermission(String permission) {
        // The check passes for everyone when the command has no permission or permission message.
        // In that case the permission argument is never tested.
        if (command.getPermission() == null || command.getPermissionMessage() == null) {
            return true;
        }
        if (!sender.hasPermission(permission)) {
            sender.sendMessage(command.getPermissionMessage());
            return false;
        }
        return true;
    }


    /**
     * This method checks whether the command chain's length is higher as mustBeHigherAs. If the length is not higher than mustBeHigherAs,
     * the method will send a commandNotRecognized message to the sender and return false.
     * If the length is higher than mustBeHigherAs, the method returns true.
     * IMPORTANT : args[0] is the executed sub command.
     *
     * @param mustBeHigherAs (The args length has to be higher than this.)
     * @return Return true if higher, and false if not.
     */
    public boolean checkArgsLengthIsHigher(int mustBeHigherAs) {
        // 0 requires a subcommand, 1 a name and 2 a value. E.g. "/yc prefix main &a" has length 3.
        if (args.length > mustBeHigherAs) {
            return true;
        } else {
            sender.sendMessage(commandNotRecognized);
            return false;
        }
    }
}
