/*
 * Sets the permission of an existing chat from /yc permission <chat> <permission> and saves it to
 * chat-data.
 */
package me.boi1337.ygroups.commands;

import me.boi1337.ygroups.YGroups;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandYCPermission extends CommandManagerYC {

    public CommandYCPermission(CommandSender sender, Command command, String[] args) {
        super(sender, command, args);
    }

    public void run() {
        if (!checkArgsLengthIsHigher(2)) {
            return;
        }
        if (!checkChatExisting(false, true)) {
            return;
        }
        // Only args[2] is used, so a permission must be a single word; extra arguments are
        // ignored.
        setPermission(getArgs()[2]);
        getChatData().addToConfig("chats." + getChat() + ".permission", getPermission());
        getSender().sendMessage(YGroups.getPluginPrefix() +
                "§7[§b" + getChat() + "§7] §fPermission updated §7: [§a" + getPermission() + "§7]");
    }
}
