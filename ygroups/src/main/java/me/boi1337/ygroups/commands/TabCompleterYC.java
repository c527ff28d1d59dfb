/*
 * Supplies tab completions for the yc command and registers itself on that command when
 * constructed. Completions go only to senders that pass CommandManager.checkPlayer and hold
 * ygroups.chat.management. The first argument completes from CommandYC's subcommand list and the
 * second from CommandYCList's chat names, except after create or help.
 */
package me.boi1337.ygroups.commands;

import java.util.ArrayList;
import java.util.List;

import me.boi1337.ygroups.YGroups;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class TabCompleterYC implements TabCompleter {
    public TabCompleterYC() {
        // getCommand returns null when the plugin does not declare "yc", so that command must
        // exist before this object is constructed.
        YGroups.getInstance().getCommand("yc").setTabCompleter(this);
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> result = new ArrayList<>();
        CommandManager commandManager = new CommandManager(sender, command, args);

        // A null return lets Bukkit fall back to its default completion of online player names,
        // whereas an empty list offers nothing.
        if (!commandManager.checkPlayer()) return null;
        if (!sender.hasPermission("ygroups.chat.management")) return null;

        switch (args.length) {

            case 1:
                // startsWith is case-sensitive, so a typed "cr" matches an entry "create" but "CR"
                // matches nothing.
                for (String s : CommandYC.getSubCommandsList())
                    if (s.startsWith(args[0]))
                        result.add(s);
                return result;

            case 2:
                // After create an empty list is returned, so nothing is suggested for that
                // argument.
                if (args[0].equalsIgnoreCase("create")) return result;

                if (args[0].equalsIgnoreCase("help")) return null;

                // getChatsList returns null when there is nothing to list, and that null is passed
                // on as default completion.
                if (CommandYCList.getChatsList() == null) return null;

                for (String s : CommandYCList.getChatsList())
                    if (s.startsWith(args[1]))
                        result.add(s);
                return result;

        }

        // Three or more arguments fall through to default completion.
        return null;
    }
}
