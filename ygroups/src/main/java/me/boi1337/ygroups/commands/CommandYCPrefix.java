/*
 * Sets a chat's prefix from all the words after the chat name, translating & color codes before
 * saving.
 */
package me.boi1337.ygroups.commands;

import me.boi1337.ygroups.YGroups;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandYCPrefix extends CommandManagerYC {

    public CommandYCPrefix(CommandSender sender, Command command, String[] args) {
        super(sender, command, args);
    }

    public void run() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!checkArgsLengthIsHigher(1)) {
            return;
        }
        if (!checkChatExisting(false, true)) {
            return;
        }
        // With only two arguments the prefix is cleared. Example: the args prefix, staff,
        // &c[Staff] and x join to "prefix staff &c[Staff] x ". Cutting the 13 characters of
        // "prefix staff " and then the trailing space leaves "&c[Staff] x", which is stored as
        // §c[Staff] x.
        if (getArgs().length > 2) {
            for (String arg : getArgs()) {
                stringBuilder.append(arg).append(" ");
            }
            setPrefix(stringBuilder.toString());
            setPrefix(getPrefix().substring((getArgs()[0] + " " + getArgs()[1] + " ").length()));
            setPrefix(getPrefix().substring(0, getPrefix().length() - 1));
        } else {
            setPrefix("");
        }
        setPrefix(YGroups.translateAlternateColorCodes(getPrefix()));
        getChatData().addToConfig("chats." + getChat() + ".prefix", getPrefix());
        getSender().sendMessage(YGroups.getPluginPrefix() +
                "§7[§b" + getChat() + "§7] §fPrefix updated §7: [§a" + getPrefix() + "§7]");
    }
}
