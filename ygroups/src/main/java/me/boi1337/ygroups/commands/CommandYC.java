/*
 * Routes the /yc command to one chat-management subcommand, chosen by the first argument, after a
 * shared permission check and argument check. Each branch builds a fresh CommandManagerYC
 * subclass, whose constructor reads the chat-data values for args[1], and then calls its run
 * method, which does its own further checks.
 */
package me.boi1337.ygroups.commands;

import java.util.ArrayList;
import java.util.List;

import me.boi1337.ygroups.YGroups;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandYC implements CommandExecutor {

    /**
     * getCommand returns null when yc is not declared in the plugin description, so yc must be
     * declared there for this registration to work.
     */
    public CommandYC() {
        YGroups.getInstance().getCommand("yc").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        CommandManager commandManager = new CommandManager(sender, command, args);

        if (!commandManager.checkPermission(CommandManagerYC.PERMISSION_CHAT_MANAGEMENT)) {
            return true;
        }

        // This guarantees that args[0] exists before the switch. With no arguments the sender gets
        // the unrecognized-command message.
        if (!commandManager.checkArgsLengthIsHigher(0)) {
            return true;
        }

        // Lower-casing makes "/yc Create" match the create case.
        switch (args[0].toLowerCase()) {
            case "chattrigger":
                new CommandYCChatTrigger(sender, command, args).run();
                break;
            case "create":
                new CommandYCCreate(sender, command, args).run();
                break;
            case "delete":
                new CommandYCDelete(sender, command, args).run();
                break;
            case "help":
                new CommandYCHelp(sender, command, args).run();
                break;
            case "list":
                new CommandYCList(sender, command, args).run();
                break;
            case "permission":
                new CommandYCPermission(sender, command, args).run();
                break;
            case "prefix":
                new CommandYCPrefix(sender, command, args).run();
                break;
            case "rename":
                new CommandYCRename(sender, command, args).run();
                break;
            default:
                sender.sendMessage(commandManager.getCommandNotRecognized());
                break;
        }
        // Returning true on every path tells Bukkit the command was handled, so it never prints
        // the usage text.
        return true;
    }



    /**
     * Builds a new list on each call, holding the same eight names as the switch cases above.
     */
    public static List<String> getSubCommandsList() {
        List<String> subCommands = new ArrayList<>();
        subCommands.add("chattrigger");
        subCommands.add("create");
        subCommands.add("delete");
        subCommands.add("help");
        subCommands.add("list");
        subCommands.add("permission");
        subCommands.add("prefix");
        subCommands.add("rename");
        return subCommands;
    }
}
