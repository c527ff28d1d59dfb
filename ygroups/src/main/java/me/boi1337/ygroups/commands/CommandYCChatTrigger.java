/*
 * Sets the chat trigger of an existing chat from /yc chattrigger <chat> <trigger> and saves it to
 * chat-data.
 */
package me.boi1337.ygroups.commands;

import me.boi1337.ygroups.YGroups;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandYCChatTrigger extends CommandManagerYC {

    public CommandYCChatTrigger(CommandSender sender, Command command, String[] args) {
        super(sender, command, args);
    }

    public void run() {
        // At least three arguments are needed. Only args[2] becomes the trigger, so any further
        // words are ignored.
        if (!checkArgsLengthIsHigher(2)) {
            return;
        }
        if (!checkChatExisting(false, true)) {
            return;
        }
        setChatTrigger(getArgs()[2]);
        getChatData().addToConfig("chats." + getChat() + ".chat-trigger", getChatTrigger());
        getSender().sendMessage(YGroups.getPluginPrefix() +
                "§7[§b" + getChat() + "§7] §fChat Trigger updated §7: [§a" + getChatTrigger() + "§7]");
    }
}
