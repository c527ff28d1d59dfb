/*
 * Holds one command call (its name, permission, aliases, sender and arguments) and offers checks
 * that each return a boolean. When sendMsg is true, a failing check also replies to the sender
 * with one of the fixed texts. Callers chain these checks and stop at the first false. The field p
 * holds the sender as a Player when the sender is one and is null otherwise; it is set at
 * construction, and several checks set it again.
 */
package me.boi1337.ygroups.utils;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UtilCommandManager implements InterfaceUtilCommand {

    private String name;
    private String permission;
    private List<String> aliases;
    private CommandSender sender;
    private String[] args;
    private Player p;

    public UtilCommandManager(String name, String permission, List<String> aliases, CommandSender sender, String[] args) {
        this.name = name;
        this.permission = permission;
        this.aliases = aliases;
        this.sender = sender;
        this.args = args;

        // Passing false keeps console senders from getting a reply just for building the object.
        if(checkIfSenderIsPlayer(false)) p = (Player) sender;
        else p = null;
    }

    public CommandSender getSender() {
        return sender;
    }

    public void setSender(CommandSender sender) {
        this.sender = sender;
    }

    public String[] getArgs() {
        return args;
    }

    public void setArgs(String[] args) {
        this.args = args;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public void setAliases(List<String> aliases) {
        this.aliases = aliases;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public Player getP() {
        return p;
    }

    public void setP(Player p) {
        this.p = p;
    }

    public void sendUnknownCommandMsg() {
        sender.sendMessage(unknownCommand);
    }
    public void sendSenderIsNoPlayerMsg() {
        sender.sendMessage(senderIsNoPlayer);
    }
    public void sendSenderDoesntHavePermissionMsg() {
        sender.sendMessage(senderDoesntHavePermission);
    }
    public void sendGivenArgIsNoPlayerMsg() {
        sender.sendMessage(givenArgIsNoPlayer);
    }

    public boolean checkIfSenderIsPlayer(boolean sendMsg) {
        if(!(sender instanceof Player)) {
            if(sendMsg) sendSenderIsNoPlayerMsg();
            return false;
        }

        // p is stored only after the instanceof test, so this cast cannot fail.
        p = (Player) sender;

        return true;
    }

    public boolean checkIfArgIsPlayer(String arg, boolean sendMsg) {
        // Any name that has joined before passes, even while that player is offline; a name that
        // has never joined fails.
        if (!Bukkit.getOfflinePlayer(arg).hasPlayedBefore()) {
            if(sendMsg) sendGivenArgIsNoPlayerMsg();
            return false;
        }

        // p is still the sender, not the player named by arg.
        if(sender instanceof Player) p = (Player) sender;

        return true;
    }

    public boolean checkIfArgIsOnlinePlayer(String arg, boolean sendMsg) {
        // Stricter than the check above: the named player must be online right now.
        if (!Bukkit.getOfflinePlayer(arg).isOnline()) {
            if(sendMsg) sendGivenArgIsNoPlayerMsg();
            return false;
        }

        if(sender instanceof Player) p = (Player) sender;

        return true;
    }

    public boolean checkIfSenderHasPermission(boolean sendMsg) {
        // Tests the command's own permission field, not a permission passed in.
        if(!sender.hasPermission(permission)) {
            if(sendMsg) sendSenderDoesntHavePermissionMsg();
            return false;
        }
        return true;
    }

    public boolean checkIfArgsLengthIsHigherThan(int minLength, boolean sendMsg) {
        // The test is strict: with minLength 0, an empty args array fails and a single argument
        // passes; on failure the sender gets the unknown-command text.
        if (args.length <= minLength) {
            if(sendMsg) sendUnknownCommandMsg();
            return false;
        }
        return true;
    }

}
