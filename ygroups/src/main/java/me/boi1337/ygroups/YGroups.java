package me.boi1337.ygroups;

import me.boi1337.ygroups.commands.CommandManagerYC;
import me.boi1337.ygroups.commands.CommandManagerYG;
import me.boi1337.ygroups.commands.CommandYC;
import me.boi1337.ygroups.commands.CommandYG;
import me.boi1337.ygroups.commands.CommandYGColor;
import me.boi1337.ygroups.commands.TabCompleterYC;
import me.boi1337.ygroups.commands.TabCompleterYG;
import me.boi1337.ygroups.events.Events;
import me.boi1337.ygroups.utils.SpigotUtilConfig;
import me.boi1337.ygroups.utils.UtilConfig;
import me.boi1337.ygroups.utils.UtilScoreboard;
import me.boi1337.ygroups.utils.UtilUpdateChecker;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 *  This is the Core of this Plugin, here are commands, tab completers and listeners registered.
 */
public final class YGroups extends JavaPlugin {

    /**
     * Set in onEnable; null until the plugin has been enabled.
     */
    private static YGroups instance;
    private static String pluginName;
    private static String pluginPrefix;
    private static PluginManager pluginManager;
    private static String pluginInfo;



    @Override
    public void onEnable() {
        // Must be set first: the command constructors below call YGroups.getInstance() to register
        // themselves.
        instance = this;
        pluginManager = Bukkit.getPluginManager();

        // Register Configs
        new SpigotUtilConfig(this, Strings.getDataFolder(this), Strings.NAME_CONFIG);
        UtilConfig config = new UtilConfig("config");

        // Built before the update check so a second line can be appended. getAuthors() is a list,
        // so it prints in list form, e.g. "[A, B]".
        pluginInfo = "§dVersion §7: §a" + getDescription().getVersion() + " §7- §bDeveloped by §7: §c" + getDescription().getAuthors();

        // Check Update
        UtilUpdateChecker utilUpdateChecker = new UtilUpdateChecker();

        // Name and prefix come from config.yml. The prefix starts every plugin message, including
        // the notice sent to online players below.
        pluginName = config.getString("name");
        pluginPrefix = config.getString("prefix");



        // Any failure of the update check is swallowed so enabling goes on; pluginInfo then keeps
        // only the version line.
        try {
            if (utilUpdateChecker.checkForUpdates()) {
                pluginInfo += "\n§aNew version §c" + utilUpdateChecker.getNewestVersion() + " §aavailable at §6" + utilUpdateChecker.getRessourceUrl();
            }
        } catch (Exception ignored) {}
        getLogger().info("Enabling Commands...");
        new CommandYC();
        new CommandYG();
        getLogger().info("Enabled!");
        getLogger().info("Enabling TabCompleters...");
        new TabCompleterYC();
        new TabCompleterYG();
        getLogger().info("Enabled!");
        getLogger().info("Enabling Events...");
        new Events(this);
        getLogger().info("Enabled!");
        // Players who are already online at enable time, such as after a reload, get the info and
        // the reload reminder. This only happens if they hold either management permission.
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.hasPermission(CommandManagerYG.PERMISSION_GROUP_MANAGEMENT) || player.hasPermission(CommandManagerYC.PERMISSION_CHAT_MANAGEMENT)) {
                //noinspection deprecation
                player.sendMessage(
                        YGroups.getPluginPrefix() + YGroups.getPluginInfo() + "\n§c" +
                                "You have to manually reload the groups so that they are displayed correctly again.\n§c" +
                                "Use §6/yg reload §cto do this.\n");
            }
        }
    }

    @Override
    public void onDisable() {
        // Every online player's scoreboard is reset through UtilScoreboard.setEmpty when the
        // plugin shuts down.
        for (Player player : Bukkit.getOnlinePlayers()) {
            new UtilScoreboard(player).setEmpty();
        }
    }


    /**
     * Replaces all color codes in a string with real color codes.
     *
     * @param toTranslate The String which has to be translated.
     * @return Returns the translated string.
     */
    public static String translateAlternateColorCodes(String toTranslate) {
        // '&' is the alternate code character, e.g. "&aHi" becomes "§aHi".
        return ChatColor.translateAlternateColorCodes('&', toTranslate);
    }


    /**
     * Translates a color code into a ChatColor-Object. If there is no ChatColor for the color code,
     * the method returns null.
     *
     * @param toTranslate The string that has to be translated.
     * @return Returns a ChatColor-Object for the color code.
     */
    public static ChatColor translateColorCodeToChatColor(String toTranslate) {
        // This is a plain map lookup, so a code with no entry in the map gives null.
        return CommandYGColor.getColorCodeToChatColorMap().get(toTranslate);
    }


    public static YGroups getInstance() {
        return instance;
    }

    public static String getPluginName() {
        return pluginName;
    }

    public static String getPluginPrefix() {
        return pluginPrefix;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static String getPluginInfo() {
        return pluginInfo;
    }
}
