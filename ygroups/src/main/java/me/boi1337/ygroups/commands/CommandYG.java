/*
 * Routes /yg to one of eleven group-management subcommands, chosen by its first argument. Before
 * that it checks PERMISSION_GROUP_MANAGEMENT and that an argument exists. Each branch creates a
 * CommandManagerYG subclass, whose constructor loads the group-data values for args[1], and then
 * calls its run, which does its own argument and existence checks.
 */
package me.boi1337.ygroups.commands;

import java.util.ArrayList;
import java.util.List;

import me.boi1337.ygroups.YGroups;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

public class CommandYG implements CommandExecutor {

    public CommandYG() {
        // Registration needs yg declared in the plugin description; otherwise getCommand returns
        // null.
        YGroups.getInstance().getCommand("yg").setExecutor(this);
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, String[] args) {
        // A plain CommandManager is enough here: it supplies only the permission check, the length
        // check and the unrecognized-command message, without reading group data.
        CommandManager commandManager = new CommandManager(sender, command, args);

        // checkPermission lets the command through when yg has no permission or no permission
        // message set in the plugin description.
        if (!commandManager.checkPermission(CommandManagerYG.PERMISSION_GROUP_MANAGEMENT)) {
            return true;
        }

        if (!commandManager.checkArgsLengthIsHigher(0)) {
            return true;
        }

        // Matching ignores case. Any unknown word falls to default and gets the
        // unrecognized-command message with the command name filled in.
        switch (args[0].toLowerCase()) {
            case "create":
                new CommandYGCreate(sender, command, args).run();
                break;
            case "color":
                new CommandYGColor(sender, command, args).run();
                break;
            case "help":
                new CommandYGHelp(sender, command, args).run();
                break;
            case "list":
                new CommandYGList(sender, command, args).run();
                break;
            case "permission":
                new CommandYGPermission(sender, command, args).run();
                break;
            case "prefix":
                new CommandYGPrefix(sender, command, args).run();
                break;
            case "reload":
                new CommandYGReload(sender, command, args).run();
                break;
            case "rename":
                new CommandYGRename(sender, command, args).run();
                break;
            case "suffix":
                new CommandYGSuffix(sender, command, args).run();
                break;
            case "delete":
                new CommandYGDelete(sender, command, args).run();
                break;
            case "weight":
                new CommandYGWeight(sender, command, args).run();
                break;
            default:
                sender.sendMessage(commandManager.getCommandNotRecognized());
                break;
        }

        return true;
    }





    /**
     * Returns a new list each time with the same eleven names as the switch, in alphabetical order
     * rather than switch order.
     */
    public static List<String> getSubCommandsList() {
        List<String> subCommands = new ArrayList<>();
        subCommands.add("color");
        subCommands.add("create");
        subCommands.add("delete");
        subCommands.add("help");
        subCommands.add("list");
        subCommands.add("permission");
        subCommands.add("prefix");
        subCommands.add("reload");
        subCommands.add("rename");
        subCommands.add("suffix");
        subCommands.add("weight");
        return subCommands;
    }
}
