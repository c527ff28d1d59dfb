/*
 * Sets a group's weight from the third argument, parsed as an int, and writes it to group-data
 * only when parsing succeeds.
 */
package me.boi1337.ygroups.commands;

import me.boi1337.ygroups.YGroups;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandYGWeight extends CommandManagerYG {

    public CommandYGWeight(CommandSender sender, Command command, String[] args) {
        super(sender, command, args);
    }

    @Override
    public void run() {

        if (!checkArgsLengthIsHigher(2)) return;
        if (!checkGroupExisting(false, true)) return;

        // Integer.parseInt accepts a sign, so "-3" is stored. "1.5", "abc" or a value outside the
        // int range throws NumberFormatException, and the method returns before anything is
        // written.
        try {
            setWeight(Integer.parseInt(getArgs()[2]));
        } catch (NumberFormatException e) {
            getSender().sendMessage(YGroups.getPluginPrefix() + "§7[§4Weight§7] is not a number!");
            return;
        }

        getGroupData().addToConfig("groups." + getGroup() + ".weight", getWeight());
        getSender().sendMessage(YGroups.getPluginPrefix() + "§7[§b" + getGroup() + "§7] §fWeight updated §7: [§a" + getWeight() + "§7]");

    }

}
