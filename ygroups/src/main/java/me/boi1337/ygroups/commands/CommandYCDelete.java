/*
 * Deletes a chat through /yc delete <chat>, after confirming that it exists.
 */
package me.boi1337.ygroups.commands;

import me.boi1337.ygroups.YGroups;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandYCDelete extends CommandManagerYC {

    public CommandYCDelete(CommandSender sender, Command command, String[] args) {
        super(sender, command, args);
    }

    public void run() {
        if (!checkArgsLengthIsHigher(1)) {
            return;
        }
        if (!checkChatExisting(false, true)) {
            return;
        }
        // Removing the chats.<chat> path drops the whole section, so the prefix, permission and
        // trigger go with it.
        getChatData().removeFromConfig("chats." + getChat());
        getSender().sendMessage(YGroups.getPluginPrefix() + "§fChat deleted §7: [§b" + getChat() + "§7]");
    }
}
