/*
 * Starts and stops the plugin. On enable it records the single instance and loads the config, then
 * writes default settings and builds a status text that an update check may extend. It then
 * registers the command handlers and the event listener, and tells privileged players already
 * online to reload groups. On disable it clears the scoreboard of every online player. The static
 * methods give other classes the instance and color conversion.
 */
package me.boi1337.ygroups;

import me.boi1337.ygroups.commands.CommandYC;
import me.boi1337.ygroups.commands.CommandYG;
import me.boi1337.ygroups.events.Events;
import me.boi1337.ygroups.utils.UtilConfig;
import me.boi1337.ygroups.utils.UtilUpdateChecker;
import me.boi1337.ygroups.ygroups.InterfaceYGroups;
import me.boi1337.ygroups.ygroups.YGroupsDefaultConfig;
import me.boi1337.ygroups.ygroups.YGroupsScoreboardManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class YGroups extends JavaPlugin implements InterfaceYGroups {

    /**
     * Set first in onEnable, so getInstance returns null until the plugin has been enabled.
     */
    private static YGroups instance;

    private String pluginPrefix;

    private PluginManager pluginManager;

    private String pluginInfo;

    @Override
    public void onEnable() {
        instance = this;

        this.pluginManager = Bukkit.getPluginManager();

        // config
        UtilConfig config = new UtilConfig(plugin, "config");

        // default config
        new YGroupsDefaultConfig().createBasic();

        // plugin info
        this.pluginInfo = "§dVersion §7: §a" + this.getDescription().getVersion() + " §7- §bDeveloped by §7: §c" + this.getDescription().getAuthors();
        final int pluginID = 107083;

        this.pluginPrefix = config.getString("prefix");
        // The callback may run after onEnable has returned, so the version notice only reaches
        // messages and logs built after the check completes. pluginPrefix is read just above so
        // that the notice already has a prefix.
        UtilUpdateChecker.init(this, pluginID).requestUpdateCheck().whenComplete((result, exception) -> {
            if (result.requiresUpdate()) {
                this.pluginInfo = this.pluginInfo +
                        "\n" + this.pluginPrefix + "§cYou're using an older version!\n" +
                        this.pluginPrefix + "§aA new version §7[§c" + result.getNewestVersion() + "§7] §ahas been released.\n" +
                        this.pluginPrefix + "§aPlease upgrade to the latest version to enjoy the best\n" + this.pluginPrefix + "§apossible experience.\n" +
                        this.pluginPrefix + "§6Download §7: §chttps://www.spigotmc.org/resources/" + pluginID;
            }
        });

        // commands
        getLogger().info("Enabling Commands & TabCompleters...");
        // CommandYC's constructor registers the object as executor and tab completer of its
        // command, so no reference needs to be kept here.
        new CommandYC();
        new CommandYG();
        getLogger().info("Enabled!");

        // events
        getLogger().info("Enabling Events...");
        new Events(this);
        getLogger().info("Enabled!");

        // reload message
        for (Player alreadyOnServer : Bukkit.getOnlinePlayers()) {
            // Only players with the management permission are told. These players stayed online
            // while the plugin was enabled again.
            if (!alreadyOnServer.hasPermission("ygroups.group.management")) continue;

            alreadyOnServer.sendMessage(this.getPluginPrefix() + this.getPluginInfo() +
                    "\n" + this.pluginPrefix + "§cYou have to manually reload the groups so that they are\n" +
                    this.pluginPrefix + "displayed correctly again.\n" +
                    this.pluginPrefix + "§cUse §6/yg reload §cto do this.\n");
        }

        // Color codes are stripped so the console log shows plain text.
        getLogger().info(ChatColor.stripColor(this.pluginInfo));
    }

    @Override
    public void onDisable() {
        // Resets each online player's scoreboard when the plugin is disabled.
        for (Player online : Bukkit.getOnlinePlayers()) {
            new YGroupsScoreboardManager(online).setEmpty();
        }
    }

    public static YGroups getInstance() {
        return instance;
    }

    /**
     * Converts '&' codes to section-sign codes, e.g. "&aVIP" becomes "§aVIP".
     */
    public static String translateAlternateColorCodes(String toTranslate) {
        return ChatColor.translateAlternateColorCodes('&', toTranslate);
    }

    /**
     * Looks the text up in CommandYG's color map, so a key that is not in the map gives null.
     */
    public static ChatColor translateColorCodeToChatColor(String toTranslate) {
        return CommandYG.getColorCodeToChatColorMap().get(toTranslate);
    }

    public String getPluginPrefix() {
        return this.pluginPrefix;
    }

    public PluginManager getPluginManager() {
        return this.pluginManager;
    }

    public String getPluginInfo() {
        return this.pluginInfo;
    }

}
