/*
 * Lists every chat in chat-data with its trigger, prefix and permission. The static getChatsList
 * collects the chat names, and run prints one line per name, reading each field again from the
 * config.
 */
package me.boi1337.ygroups.commands;

import java.util.ArrayList;
import java.util.List;

import me.boi1337.ygroups.YGroups;
import me.boi1337.ygroups.utils.UtilConfig;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandYCList extends CommandManagerYC {

    public CommandYCList(CommandSender sender, Command command, String[] args) {
        super(sender, command, args);
    }

    public void run() {
        // getChatsList signals a missing chats section with null rather than an empty list. It is
        // called again for the loop, which rereads the data.
        if (getChatsList() == null) {
            getSender().sendMessage(YGroups.getPluginPrefix() + "§cThere is no chat yet!");
            return;
        }
        getSender().sendMessage(YGroups.getPluginPrefix() + "§6List of all existing chats!");
        for (String chat : getChatsList()) {
            getSender().sendMessage("§7[§a" + chat + "§7] : §fChat trigger §7» §f" +
                    getChatData().getString("chats." + chat + ".chat-trigger") + " §7: §fPrefix §7» §f" +
                    getChatData().getString("chats." + chat + ".prefix") + " §7: §fPermission §7» §b" +
                    getChatData().getString("chats." + chat + ".permission")
            );
        }
    }

    /**
     * Opens its own UtilConfig, so it can be used without a command instance.
     */
    public static List<String> getChatsList() {
        UtilConfig chatData = new UtilConfig("chat-data");
        List<String> chatsList = new ArrayList<>();

        if (!chatData.containsInConfig("chats.")) {
            return null;
        }

        // getKeys(false) returns only the direct children of chats, which are the chat names, not
        // their prefix or permission fields.
        for (String chat : chatData.getConfigurationSection("chats.").getKeys(false)) {
            if (!chatsList.contains(chat)) {
                chatsList.add(chat);
            } else {
                continue;
            }
        }
        return chatsList;
    }
}
