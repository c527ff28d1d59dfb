/*
 * Rewrites chat, join and quit on the server using each player's group display name and texts from
 * the config and chat-data YAML files. Each handler builds a new YGroupsGroup and reloads the
 * UtilConfig files from disk, so edits to those files apply from the next event on. A chat message
 * that starts with "@" and a chat's trigger is cancelled and sent only to online players holding
 * that chat's permission. Any other message gets a format of display name, cutter and text. A
 * joining player also gets a rebuilt scoreboard.
 */
package me.boi1337.ygroups.events;

import java.util.Objects;

import me.boi1337.ygroups.YGroups;
import me.boi1337.ygroups.commands.CommandYCList;
import me.boi1337.ygroups.utils.UtilConfig;
import me.boi1337.ygroups.ygroups.InterfaceYGroups;
import me.boi1337.ygroups.ygroups.YGroupsGroup;
import me.boi1337.ygroups.ygroups.YGroupsScoreboardManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Events implements Listener, InterfaceYGroups {

    YGroups plugin;

    public Events(YGroups plugin) {
        this.plugin = plugin;
        // Registering in the constructor means creating an instance is all it takes to start
        // receiving these events.
        plugin.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        YGroupsGroup utilGroup = new YGroupsGroup(p);
        UtilConfig chatData = new UtilConfig(plugin, nameChatData);
        UtilConfig config = new UtilConfig(plugin, nameConfig);

        // Color codes are translated first, so the trigger match below strips them from both sides
        // and the broadcast shows them colored.
        String msg = YGroups.translateAlternateColorCodes(e.getMessage());

        // '%' in the message must be escaped, the format is passed to String.format
        String format = utilGroup.getName() + config.getString(pathConfigChatCutter).replace("PLAYER", utilGroup.getName()) + msg.replace("%", "%%");

        if (CommandYCList.getChatsList() != null) {
            for (String chat : Objects.requireNonNull(CommandYCList.getChatsList())) {
                // Both sides are lowercased and color-stripped, and the match is a prefix test:
                // with trigger "staff", "@Staff hi" matches and so does "@staffroom hi".
                if(!ChatColor.stripColor(msg.toLowerCase()).startsWith("@" + ChatColor.stripColor(chatData.getString(pathChatDataChats + chat + pathChatDataChatTrigger).toLowerCase())))
                    continue;

                // Cancelling before the permission check means a message aimed at a chat is never
                // shown in normal chat, even when it is refused.
                e.setCancelled(true);

                if(!p.hasPermission(chatData.getString(pathChatDataChats + chat + pathChatDataPermission))) {
                    p.sendMessage(config.getString(pathConfigMessageNoPermissionsForChat));
                    return;
                }

                // The sender passed the same permission check, so they receive their own message;
                // the "@trigger" text stays in it, and no '%' escaping is needed because
                // sendMessage does no formatting.
                for(Player receiver : Bukkit.getOnlinePlayers())
                    if(receiver.hasPermission(chatData.getString(pathChatDataChats + chat + pathChatDataPermission)))
                        receiver.sendMessage(chatData.getString(pathChatDataChats + chat + pathChatDataPrefix) + utilGroup.getColor() + p.getName() + config.getString(pathConfigChatCutter) + msg);

                // Only the first matching chat in the CommandYCList order is used.
                return;
            }
        }

        // Reached only when no chat trigger matched or the chat list is null.
        e.setFormat(format);
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        YGroupsGroup utilGroup = new YGroupsGroup(p);
        UtilConfig config = new UtilConfig(plugin, nameConfig);

        // Only holders of a management permission see the plugin info line.
        if(p.hasPermission(permissionGroupManagement) || p.hasPermission(permissionChatManagement))
            p.sendMessage(plugin.getPluginPrefix() + plugin.getPluginInfo());

        // The default join message is suppressed and replaced by message-join, with "[PLAYER]"
        // swapped for the group display name.
        e.setJoinMessage(null);
        for(Player receiver : Bukkit.getOnlinePlayers()) {
            receiver.sendMessage(config.getString(pathConfigMessageJoin).replace("[PLAYER]", utilGroup.getName()));
        }

        // Runs after the broadcast and rebuilds the scoreboard teams for every online player.
        new YGroupsScoreboardManager(p).set();
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        YGroupsGroup utilGroup = new YGroupsGroup(p);
        UtilConfig config = new UtilConfig(plugin, nameConfig);
        // Same scheme as on join, but using message-quit.
        e.setQuitMessage(null);

        for(Player receiver : Bukkit.getOnlinePlayers()) {
            receiver.sendMessage(config.getString(pathConfigMessageQuit).replace("[PLAYER]", utilGroup.getName()));
        }
    }
}
