/*
 * Sends the fixed help text for the chat subcommands; it reads no arguments and changes no data.
 */
package me.boi1337.ygroups.commands;

import me.boi1337.ygroups.YGroups;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandYCHelp extends CommandManagerYC {

    public CommandYCHelp(CommandSender sender, Command command, String[] args) {
        super(sender, command, args);
    }

    public void run() {
        // The heading uses getCommand().getName(), the registered name, so it shows yc even when
        // an alias was typed, while the body lines hard-code yc. The closing lines tell players
        // that a chat is triggered with an @ at the start. Some lines end in "\n ", so the next
        // line gets an extra leading space.
        getSender().sendMessage(YGroups.getPluginPrefix() + "§6Help for the §7/§c" + getCommand().getName() + " §6command:\n" +
                                "§cyc §6create §7: §fCreates a new chat, if not existing.\n" +
                                "    §6delete §7: §fDeletes an existing chat.\n" +
                                "    §6help §7: §fExplains all existing subcommands.\n" +
                                "    §6list §7: §fLists all existing chats, with their chat triggers, prefix\n " +
                                "    and permission.\n" +
                                "    §6permission §7: §fSets the permission for an existing chat.\n" +
                                "    §6prefix §7: §fSets the prefix for an existing chat.\n" +
                                "    §6chattrigger §7: §fSets the chattrigger for an existing chat.\n " +
                                "    §cAttention:\n " +
                                "    §cThe chat is always triggered with an @ at the beginning.");
    }
}
