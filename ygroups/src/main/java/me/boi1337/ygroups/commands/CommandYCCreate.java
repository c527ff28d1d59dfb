/*
 * Creates a chat entry in chat-data from /yc create <chat> and fills it with default fields.
 */
package me.boi1337.ygroups.commands;

import me.boi1337.ygroups.YGroups;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandYCCreate extends CommandManagerYC {

    public CommandYCCreate(CommandSender sender, Command command, String[] args) {
        super(sender, command, args);
    }

    public void run() {
        // args[1] is the new chat name, so at least two arguments are required; without it getChat
        // would be null.
        if (!checkArgsLengthIsHigher(1)) {
            return;
        }
        // A dot would split the name into nested sections of chat-data.yml.
        if (getChat().contains(".")) {
            getSender().sendMessage(YGroups.getPluginPrefix() + "§cThe chat §7[§4" + getChat() + "§7] §cmust not contain a dot!");
            return;
        }
        // Passing true as the first flag makes the check itself tell the sender that the chat
        // already exists.
        if (checkChatExisting(true, false)) {
            return;
        }
        // A new chat starts with an empty prefix, the permission group.default and an empty
        // trigger.
        getChatData().addToConfig("chats." + getChat() + ".prefix", "");
        getChatData().addToConfig("chats." + getChat() + ".permission", "group.default");
        getChatData().addToConfig("chats." + getChat() + ".chat-trigger", "");
        getSender().sendMessage(YGroups.getPluginPrefix() + "§fChat created §7: [§b" + getChat() + "§7]");
    }
}
