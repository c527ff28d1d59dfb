/*
 * Sets a group's suffix from every word after the group name and translates its color codes before
 * storing it. When no words follow the group name, the suffix is cleared.
 */
package me.boi1337.ygroups.commands;

import me.boi1337.ygroups.YGroups;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandYGSuffix extends CommandManagerYG {

    public CommandYGSuffix(CommandSender sender, Command command, String[] args) {
        super(sender, command, args);
    }

    @Override
    public void run() {

        StringBuilder stringBuilder = new StringBuilder();

        if (!checkArgsLengthIsHigher(1)) return;
        if (!checkGroupExisting(false, true)) return;

        // With only the subcommand and the group given, the suffix becomes empty and the command
        // still succeeds.
        if (getArgs().length > 2) {
            for (String arg : getArgs())
                stringBuilder.append(arg).append(" ");

            // Drop the subcommand and group name, then the trailing space
            setSuffix(stringBuilder.toString());
            // Example: args suffix, vip, &7(VIP) join to "suffix vip &7(VIP) ". Cutting the 11
            // characters of "suffix vip " leaves "&7(VIP) ", and the next line drops the trailing
            // space.
            setSuffix(getSuffix().substring((getArgs()[0] + " " + getArgs()[1] + " ").length()));
            setSuffix(getSuffix().substring(0, getSuffix().length() - 1));
        } else {
            setSuffix("");
        }

        // Translation runs after joining, so the whole text passes through it once, and the stored
        // and echoed value is its result.
        setSuffix(YGroups.translateAlternateColorCodes(getSuffix()));
        getGroupData().addToConfig("groups." + getGroup() + ".suffix", getSuffix());

        getSender().sendMessage(YGroups.getPluginPrefix() + "§7[§b" + getGroup() + "§7] §fSuffix updated §7: [§a" + getSuffix() + "§7]");

    }

}
