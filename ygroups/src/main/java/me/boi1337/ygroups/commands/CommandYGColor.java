/*
 * Sets a group's color from the third argument, accepting only codes found in a fixed table of
 * chat colors and formats. After the inherited argument and group checks pass, the input is saved
 * through setColor, translated with YGroups.translateAlternateColorCodes and looked up in the
 * table. Only a successful lookup writes the group's color key in group-data. The table can also
 * be read through a public static getter.
 */
package me.boi1337.ygroups.commands;

import java.util.HashMap;
import java.util.Map;

import me.boi1337.ygroups.YGroups;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandYGColor extends CommandManagerYG {

    public CommandYGColor(CommandSender sender, Command command, String[] args) {
        super(sender, command, args);
    }

    @Override
    public void run() {

        if (!checkArgsLengthIsHigher(2)) return;
        if (!checkGroupExisting(false, true)) return;

        // getArgs()[2] is read only after the argument-count check above, which this index relies
        // on.
        setColor(getArgs()[2]);

        // The table's keys use the section sign, so the lookup runs on the translated input. An
        // entry such as "&a" matches only if the translation turns it into "§a". Anything outside
        // the 22 keys ends the command with nothing saved.
        if (!getColorCodeToChatColorMap().containsKey(YGroups.translateAlternateColorCodes(getColor()))) {
            getSender().sendMessage(YGroups.getPluginPrefix() + "§cThe color code §7[§4" + getColor() + "§7] §cdoes not exist!");
            return;
        }

        // The translated code is what gets stored, while the confirmation below echoes the text as
        // it was typed.
        getGroupData().addToConfig("groups." + getGroup() + ".color", YGroups.translateAlternateColorCodes(getColor()));
        getSender().sendMessage(YGroups.getPluginPrefix() + "§7[§b" + getGroup() + "§7] §fColor updated §7: [§b" + getColor() + "§7]");

    }

    /**
     * Builds a new HashMap on every call: the 16 color codes 0–9 and a–f, plus the format codes k,
     * l, m, n, o and the reset code r.
     */
    private static Map<String, ChatColor> colorCodeToChatColorMap() {
        Map<String, ChatColor> colorCodeToChatColorMap = new HashMap<>();
        colorCodeToChatColorMap.put("§0", ChatColor.BLACK);
        colorCodeToChatColorMap.put("§1", ChatColor.DARK_BLUE);
        colorCodeToChatColorMap.put("§2", ChatColor.DARK_GREEN);
        colorCodeToChatColorMap.put("§3", ChatColor.DARK_AQUA);
        colorCodeToChatColorMap.put("§4", ChatColor.DARK_RED);
        colorCodeToChatColorMap.put("§5", ChatColor.DARK_PURPLE);
        colorCodeToChatColorMap.put("§6", ChatColor.GOLD);
        colorCodeToChatColorMap.put("§7", ChatColor.GRAY);
        colorCodeToChatColorMap.put("§8", ChatColor.DARK_GRAY);
        colorCodeToChatColorMap.put("§9", ChatColor.BLUE);
        colorCodeToChatColorMap.put("§a", ChatColor.GREEN);
        colorCodeToChatColorMap.put("§b", ChatColor.AQUA);
        colorCodeToChatColorMap.put("§c", ChatColor.RED);
        colorCodeToChatColorMap.put("§d", ChatColor.LIGHT_PURPLE);
        colorCodeToChatColorMap.put("§e", ChatColor.YELLOW);
        colorCodeToChatColorMap.put("§f", ChatColor.WHITE);
        colorCodeToChatColorMap.put("§k", ChatColor.MAGIC);
        colorCodeToChatColorMap.put("§l", ChatColor.BOLD);
        colorCodeToChatColorMap.put("§m", ChatColor.STRIKETHROUGH);
        colorCodeToChatColorMap.put("§n", ChatColor.UNDERLINE);
        colorCodeToChatColorMap.put("§o", ChatColor.ITALIC);
        colorCodeToChatColorMap.put("§r", ChatColor.RESET);
        return colorCodeToChatColorMap;
    }

    /**
     * Each call returns a freshly built map, so a caller that changes it leaves other callers
     * unaffected.
     */
    public static Map<String, ChatColor> getColorCodeToChatColorMap() {
        return colorCodeToChatColorMap();
    }

}
