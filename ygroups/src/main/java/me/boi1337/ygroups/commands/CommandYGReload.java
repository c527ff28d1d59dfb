/*
 * Rebuilds the scoreboard of each online player by creating a UtilScoreboard for them and calling
 * set. Two broadcasts to the whole server mark the start and the end. It takes no arguments and
 * does no group check.
 */
package me.boi1337.ygroups.commands;

import me.boi1337.ygroups.YGroups;
import me.boi1337.ygroups.utils.UtilScoreboard;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandYGReload extends CommandManagerYG {

    public CommandYGReload(CommandSender sender, Command command, String[] args) {
        super(sender, command, args);
    }

    @Override
    public void run() {
        Bukkit.broadcastMessage(YGroups.getPluginPrefix() + "§cReloading groups...");

        // A new UtilScoreboard is built for each online player in turn, all within this call
        // between the two broadcasts.
        for (Player player : Bukkit.getOnlinePlayers())
            new UtilScoreboard(player).set();

        Bukkit.broadcastMessage(YGroups.getPluginPrefix() + "§cFinished!");
    }

}
