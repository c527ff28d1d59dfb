/*
 * Central table of the text keys the plugin shares: permission nodes, data file base names, keys
 * in the main config, and path fragments for entries in the group and chat files. Entry paths are
 * built by concatenation as section + name + field, so "groups." + "admin" + ".weight" gives
 * groups.admin.weight, which Bukkit's configuration reads as nested sections.
 */
package me.boi1337.ygroups;

public class Strings {

    /**
     * ================================================================================================================
     * Permission Section
     * ================================================================================================================
     */

    public static final String PERMISSION_CHAT_MANAGEMENT = "ygroups.chat.management";
    public static final String PERMISSION_GROUP_MANAGEMENT = "ygroups.group.management";



    /**
     * ================================================================================================================
     * Configs Section
     * ================================================================================================================
     */

    public static final String NAME_CONFIG = "config";
    /**
     * These are base names only; SpigotUtilConfig appends .yml, giving config.yml, group-data.yml
     * and chat-data.yml in the data folder. SpigotUtilConfig compares against NAME_CONFIG to
     * decide whether to write the default messages.
     */
    public static final String NAME_GROUP_DATA = "group-data";
    public static final String NAME_CHAT_DATA = "chat-data";



    /**
     * ================================================================================================================
     * Config Section
     * ================================================================================================================
     */

    public static final String PATH_CONFIG_PREFIX = "prefix";
    public static final String PATH_CONFIG_CHAT_CUTTER = "chat-cutter";
    public static final String PATH_CONFIG_MESSAGE_JOIN = "message-join";
    public static final String PATH_CONFIG_MESSAGE_QUIT = "message-quit";
    public static final String PATH_CONFIG_MESSAGE_NO_PERMISSIONS_FOR_CHAT = "message-no-permissions-for-chat";
    public static final String PATH_CONFIG_MESSAGE_NO_PERMISSIONS_FOR_COMMAND = "message-no-permissions-for-command";
    /**
     * The stored key text is message-unrecognized-command. Existing files use that key, so
     * changing the string would leave their values unread, and UtilConfigBasic would add a fresh
     * default under the new key.
     */
    public static final String PATH_CONFIG_MESSAGE_UNKNOWN_COMMAND = "message-unrecognized-command";
    public static final String PATH_CONFIG_MESSAGE_ONLY_ACCESIBLE_FOR_PLAYER = "message-command-only-accesible-for-player";
    public static final String PATH_CONFIG_MESSAGE_PLAYER_NOT_FOUND = "message-player-not-found";



    /*
     * ================================================================================================================
     * Group-Data Section
     * ================================================================================================================
     */

    public static final String PATH_GROUP_DATA_GROUPS = "groups.";
    /**
     * The dots supply the path separators around the group name; a name that itself contains a dot
     * adds a further nesting level.
     */
    public static final String PATH_GROUP_DATA_PREFIX = ".prefix";
    public static final String PATH_GROUP_DATA_SUFFIX = ".suffix";
    public static final String PATH_GROUP_DATA_COLOR = ".color";
    public static final String PATH_GROUP_DATA_PERMISSION = ".permission";
    public static final String PATH_GROUP_DATA_WEIGHT = ".weight";



    /*
     * ================================================================================================================
     * Chat-Data Section
     * ================================================================================================================
     */

    public static final String PATH_CHAT_DATA_CHATS = "chats.";
    public static final String PATH_CHAT_DATA_PREFIX = ".prefix";
    public static final String PATH_CHAT_DATA_PERMISSION = ".permission";
    public static final String PATH_CHAT_DATA_CHAT_TRIGGER = ".chat-trigger";



    /*
     * ================================================================================================================
     * Files Section
     * ================================================================================================================
     */

    public static String getDataFolder(YGroups plugin) {
        // Returns the plugin folder as a string because SpigotUtilConfig takes a folder path and
        // builds its File objects from it.
        return plugin.getDataFolder().getPath();
    }
}
