/*
 * Fills config.yml with a default prefix, separator and messages, adding only the keys that are
 * absent, so values edited by the server owner survive restarts. SpigotUtilConfig runs it while
 * loading the file named config.
 */
package me.boi1337.ygroups.utils;

import me.boi1337.ygroups.Strings;

public class UtilConfigBasic {

    private SpigotUtilConfig config;



    /*
     * ================================================================================================================
     * Constructor Section
     * ================================================================================================================
     */

    public UtilConfigBasic(SpigotUtilConfig config) {
        this.config = config;
    }



    /*
     * ================================================================================================================
     * Basic Section
     * ================================================================================================================
     */

    public void createBasic() {

        // Each missing key is written and saved separately, so a first run with an empty file
        // saves nine times.
        if (!config.containsInConfig(Strings.PATH_CONFIG_PREFIX))
            config.addToConfig(Strings.PATH_CONFIG_PREFIX, "§7[§c§lY§4§lG§7] §f");

        if (!config.containsInConfig(Strings.PATH_CONFIG_CHAT_CUTTER))
            config.addToConfig(Strings.PATH_CONFIG_CHAT_CUTTER, "§7 | §f");

        // [PLAYER] is stored as literal text, to be substituted when the message is formatted.
        if (!config.containsInConfig(Strings.PATH_CONFIG_MESSAGE_JOIN))
            config.addToConfig(Strings.PATH_CONFIG_MESSAGE_JOIN, "[PLAYER] §ajoined §bthe game");

        if (!config.containsInConfig(Strings.PATH_CONFIG_MESSAGE_QUIT))
            config.addToConfig(Strings.PATH_CONFIG_MESSAGE_QUIT, "[PLAYER] §cleft §bthe game");

        if (!config.containsInConfig(Strings.PATH_CONFIG_MESSAGE_NO_PERMISSIONS_FOR_CHAT))
            config.addToConfig(Strings.PATH_CONFIG_MESSAGE_NO_PERMISSIONS_FOR_CHAT, "§4You are not allowed to use this chat!");

        // This default carries no [PERMISSION] marker, so SpigotCommandManager's replace has
        // nothing to substitute unless the owner adds one.
        if (!config.containsInConfig(Strings.PATH_CONFIG_MESSAGE_NO_PERMISSIONS_FOR_COMMAND))
            config.addToConfig(Strings.PATH_CONFIG_MESSAGE_NO_PERMISSIONS_FOR_COMMAND, "§4You are not allowed to use this command!");

        if (!config.containsInConfig(Strings.PATH_CONFIG_MESSAGE_ONLY_ACCESIBLE_FOR_PLAYER))
            config.addToConfig(Strings.PATH_CONFIG_MESSAGE_ONLY_ACCESIBLE_FOR_PLAYER, "§fCommand only accessible for players!");

        if (!config.containsInConfig(Strings.PATH_CONFIG_MESSAGE_UNKNOWN_COMMAND))
            config.addToConfig(Strings.PATH_CONFIG_MESSAGE_UNKNOWN_COMMAND, "§cUnknown Command! §6Use §7/§fhelp [COMMAND]§6!");

        if (!config.containsInConfig(Strings.PATH_CONFIG_MESSAGE_PLAYER_NOT_FOUND))
            config.addToConfig(Strings.PATH_CONFIG_MESSAGE_PLAYER_NOT_FOUND, "§cPlayer not found!");
    }
}
