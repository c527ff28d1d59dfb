/*
 * Supplies tab completions for the yg command and registers itself on that command when
 * constructed. Completions go only to senders that pass CommandManager.checkPlayer and hold
 * ygroups.group.management. The first argument completes from CommandYG's subcommand list and the
 * second from the group names in CommandYGList.getGroupsList, except after create, help or reload.
 */
package me.boi1337.ygroups.commands;

import java.util.ArrayList;
import java.util.List;

import me.boi1337.ygroups.YGroups;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.jetbrains.annotations.NotNull;

public class TabCompleterYG implements TabCompleter {
    public TabCompleterYG() {
        // getCommand returns null when the plugin does not declare "yg", so that command must
        // exist before this object is constructed.
        YGroups.getInstance().getCommand("yg").setTabCompleter(this);
    }

    @Override
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, String[] args) {
        List<String> result = new ArrayList<>();
        CommandManager commandManager = new CommandManager(sender, command, args);

        // A null return lets Bukkit fall back to its default completion of online player names,
        // whereas an empty list offers nothing.
        if (!commandManager.checkPlayer()) return null;
        if (!sender.hasPermission("ygroups.group.management")) return null;

        switch (args.length) {

            case 1:
                // startsWith is case-sensitive, so a typed "we" matches an entry "weight" but "WE"
                // matches nothing.
                for (String s : CommandYG.getSubCommandsList())
                    if (s.startsWith(args[0]))
                        result.add(s);
                return result;

            case 2:
                // After create an empty list is returned, so no existing group is suggested for
                // that argument.
                if (args[0].equalsIgnoreCase("create")) return result;

                // help and reload take no group argument, so they get default completion.
                if (args[0].equalsIgnoreCase("help")
                 || args[0].equalsIgnoreCase("reload")) return null;

                // getGroupsList reads group-data and returns null when it has no groups section,
                // so it is checked here before the loop below calls it again.
                if (CommandYGList.getGroupsList() == null) return null;

                for (String s : CommandYGList.getGroupsList())
                    if (s.startsWith(args[1]))
                        result.add(s);
                return result;

        }

        // Three or more arguments fall through to default completion, so the value of color,
        // weight and the others is not completed.
        return null;
    }
}
