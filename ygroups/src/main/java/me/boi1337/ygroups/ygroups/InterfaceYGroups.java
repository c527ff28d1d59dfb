/*
 * Shared constants for the plugin: permission names, YAML file base names, and key pieces that are
 * joined into full YAML paths.
 */
package me.boi1337.ygroups.ygroups;

import me.boi1337.ygroups.YGroups;

public interface InterfaceYGroups  {

    /**
     * Interface fields are set once, when the interface is first initialized, so
     * YGroups.getInstance() must already return the plugin by then or getDataFolder fails.
     */
    YGroups plugin = YGroups.getInstance();
    String dataFolder = plugin.getDataFolder().getPath();

    String permissionChatManagement = "ygroups.chat.management";
    String permissionGroupManagement = "ygroups.group.management";

    String nameConfig = "config";
    String nameGroupData = "group-data";
    String nameChatData = "chat-data";

    String pathConfigPrefix = "prefix";
    String pathConfigChatCutter = "chat-cutter";
    String pathConfigMessageJoin = "message-join";
    String pathConfigMessageQuit = "message-quit";
    String pathConfigMessageNoPermissionsForChat = "message-no-permissions-for-chat";
    String pathConfigMessageNoPermissionsForCommand = "message-no-permissions-for-command";

    /**
     * Keys are built by joining pieces: "groups." + "admin" + ".weight" gives
     * "groups.admin.weight".
     */
    String pathGroupDataGroups = "groups.";
    String pathGroupDataPrefix = ".prefix";
    String pathGroupDataSuffix = ".suffix";
    String pathGroupDataColor = ".color";
    String pathGroupDataPermission = ".permission";
    String pathGroupDataWeight = ".weight";

    /**
     * Likewise "chats." + "staff" + ".chat-trigger" gives "chats.staff.chat-trigger".
     */
    String pathChatDataChats = "chats.";
    String pathChatDataPrefix = ".prefix";
    String pathChatDataPermission = ".permission";
    String pathChatDataChatTrigger = ".chat-trigger";

}
