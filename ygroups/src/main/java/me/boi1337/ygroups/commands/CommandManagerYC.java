package me.boi1337.ygroups.commands;

import me.boi1337.ygroups.YGroups;
import me.boi1337.ygroups.utils.UtilConfig;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * This class extends CommandManager and is a extension for all YC subcommands.
 * It gives the possibility to get chat important variables very quickly.
 *
 *
 */
public class CommandManagerYC extends CommandManager {
    private UtilConfig chatData;
    private String chat;
    private String chatTrigger;
    private String permission;
    private String prefix;

    /**
     * Also checked in YGroups.onEnable to choose who gets the reload reminder.
     */
    public static final String PERMISSION_CHAT_MANAGEMENT = "ygroups.chat.management";


    /**
     * This method sets the default variables for chat commands.
     *
     * @param sender See CommandManager.java
     * @param command See CommandManager.java
     * @param args See CommandManager.java
     */
    public CommandManagerYC(CommandSender sender, Command command, String[] args) {
        super(sender, command, args);
        chatData = new UtilConfig("chat-data");
        // Without a name, chat stays null and the lookups below read keys such as
        // "chats.null.prefix".
        if (getArgs().length > 1) {
            chat = getArgs()[1];
        }
        // Loaded at construction, so these hold the stored values from before the subcommand
        // changes anything. CommandYCRename depends on this.
        chatTrigger = chatData.getString("chats." + chat + ".chat-trigger");
        permission = chatData.getString("chats." + chat + ".permission");
        prefix = chatData.getString("chats." + chat + ".prefix");
    }

    public UtilConfig getChatData() {
        return chatData;
    }

    public String getChat() {
        return chat;
    }

    public String getChatTrigger() {
        return chatTrigger;
    }

    public String getPermission() {
        return permission;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * The setters only change the field in memory; callers write it with addToConfig.
     */
    public void setChat(String chat) {
        this.chat = chat;
    }

    public void setChatTrigger(String chatTrigger) {
        this.chatTrigger = chatTrigger;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * This method checks whether the chat exists or not.
     * If a variable is true, and the result from the check
     * matches it (chat exists or doesn't exist),
     * the method will send a matching message to
     * the sender.
     *
     * @param trueMsg Send a message if the chat exists.
     * @param falseMsg Send a message if the chat doesn't exist.
     * @return Returns true if the chat exists, false if not.
     */
    public boolean checkChatExisting(boolean trueMsg, boolean falseMsg) {
        // trueMsg is used by create to refuse duplicates; falseMsg is used by commands that need
        // an existing chat.
        if (getChatData().containsInConfig("chats." + getChat())) {
            if (trueMsg) {
                // Because Chat already exists !
                getSender().sendMessage(YGroups.getPluginPrefix() + "§cThe chat §7[§4" + getChat() + "§7] §calready exists!");
            }
            return true;
        } else {
            if (falseMsg) {
                // Because Chat doesn't exist !
                getSender().sendMessage(YGroups.getPluginPrefix() + "§cThe chat §7[§4" + getChat() + "§7] §cdoesn't exist!");
            }
            return false;
        }
    }
}
