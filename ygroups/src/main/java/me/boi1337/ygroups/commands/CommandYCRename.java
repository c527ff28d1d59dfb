/*
 * Renames a chat by copying its prefix, permission and trigger to a new key and removing the old
 * one.
 */
package me.boi1337.ygroups.commands;

import me.boi1337.ygroups.YGroups;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandYCRename extends CommandManagerYC {

    public CommandYCRename(CommandSender sender, Command command, String[] args) {
        super(sender, command, args);
    }

    public void run() {
        // The constructor loaded these fields for the old name in args[1]. They are kept in locals
        // and written under the new name after the old section is removed.
        String permission = getPermission(),
                prefix = getPrefix(),
                chatTrigger = getChatTrigger();
        // The new chat name is args[2]
        if (!checkArgsLengthIsHigher(2)) {
            return;
        }
        if (!checkChatExisting(false, true)) {
            return;
        }
        // A dot would split the new name into nested sections; a chat that has it would be overwritten.
        setChat(getArgs()[2]);
        if (getChat().contains(".")) {
            getSender().sendMessage(YGroups.getPluginPrefix() + "§cThe chat §7[§4" + getChat() + "§7] §cmust not contain a dot!");
            return;
        }
        // Here getChat is the new name, so this stops the rename when the target chat already
        // exists.
        if (checkChatExisting(true, false)) {
            return;
        }
        // The name is set back to args[1], so the old section is the one removed and the message
        // reports the old name.
        setChat(getArgs()[1]);
        getChatData().removeFromConfig("chats." + getChat());
        getSender().sendMessage(YGroups.getPluginPrefix() + "§fChat renamed §7: [§b" + getChat() + "§7]");

        setChat(getArgs()[2]);

        getChatData().addToConfig("chats." + getChat() + ".prefix", prefix);
        getChatData().addToConfig("chats." + getChat() + ".permission", permission);
        getChatData().addToConfig("chats." + getChat() + ".chat-trigger", chatTrigger);
    }
}
