/*
 * Wraps one chat-management command invocation. The base class holds the sender, the arguments and
 * the ready-made error messages. This subclass takes the second argument as a chat name and
 * preloads that chat's trigger, permission and prefix from the chat-data file.
 * checkChatExistingMsg lets a command test for the chat and tell the sender the outcome in one
 * call. The fields are a snapshot taken at construction, and the setters change only this object
 * without writing back to the file; persisting a change goes through getChatData.
 */
package me.boi1337.ygroups.commands;

import java.util.List;

import me.boi1337.ygroups.Strings;
import me.boi1337.ygroups.YGroups;
import me.boi1337.ygroups.utils.SpigotUtilConfig;

import org.bukkit.command.CommandSender;

public class CommandManagerYC extends SpigotCommandManager {
    
    private YGroups plugin;
    
    
    /*
     * ================================================================================================================
     * Chat Section
     * ================================================================================================================
     */

    private SpigotUtilConfig chatData;
    private String chat;
    private String chatTrigger;
    /**
     * Shadows the base class permission: getPermission returns this chat's permission, but the
     * base checkPermission reads its own private field, so the command permission passed to super
     * is still the node that gets tested.
     */
    private String permission;
    private String prefix;



    /*
     * ================================================================================================================
     * Constructor Section
     * ================================================================================================================
     */

    public CommandManagerYC(YGroups plugin, String name, String permission, List<String> aliases, CommandSender sender, String[] args) {
        
        super(plugin, name, permission, aliases, sender, args);
        
        this.plugin = plugin;
        chatData = new SpigotUtilConfig(plugin, Strings.getDataFolder(plugin), Strings.NAME_CHAT_DATA);
        
        // With args {"create", "staff"} the chat is "staff" and the next line reads
        // chats.staff.chat-trigger. With one argument or none, chat stays null, and string
        // concatenation turns the keys into chats.null.chat-trigger and so on.
        if (getArgs().length > 1)
            chat = getArgs()[1];
        
        chatTrigger = chatData.getString(Strings.PATH_CHAT_DATA_CHATS + chat + Strings.PATH_CHAT_DATA_CHAT_TRIGGER);
        this.permission = chatData.getString(Strings.PATH_CHAT_DATA_CHATS + chat + Strings.PATH_CHAT_DATA_PERMISSION);
        prefix = chatData.getString(Strings.PATH_CHAT_DATA_CHATS + chat + Strings.PATH_CHAT_DATA_PREFIX);
    }



    /*
     * ================================================================================================================
     * Check Section
     * ================================================================================================================
     */

    public boolean checkChatExisting() {
        return chatData.containsInConfig(Strings.PATH_CHAT_DATA_CHATS + getChat());
    }
    
    /**
     * Returns whether the chat exists no matter which flags are set; trueMsg reports an existing
     * chat and falseMsg a missing one, so a create-style command can pass (true, false) and a
     * delete-style command (false, true).
     */
    public boolean checkChatExistingMsg(boolean trueMsg, boolean falseMsg) {
        if (checkChatExisting()) {
            if (trueMsg)
                getSender().sendMessage(plugin.getPluginPrefix() + "§cThe chat §7[§4" + getChat() + "§7] §calready exists!");
            return true;
        }

        if (falseMsg)
            getSender().sendMessage(plugin.getPluginPrefix() + "§cThe chat §7[§4" + getChat() + "§7] §cdoesn't exist!");
        return false;
    }



    /*
     * ================================================================================================================
     * Get Section
     * ================================================================================================================
     */

    public SpigotUtilConfig getChatData() {
        return chatData;
    }
    
    public String getChat() {
        return chat;
    }
    
    public String getChatTrigger() {
        return chatTrigger;
    }

    @Override
    public String getPermission() {
        return permission;
    }

    public String getPrefix() {
        return prefix;
    }



    /*
     * ================================================================================================================
     * Set Section
     * ================================================================================================================
     */

    public void setChat(String chat) {
        this.chat = chat;
    }

    public void setChatTrigger(String chatTrigger) {
        this.chatTrigger = chatTrigger;
    }

    @Override
    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
