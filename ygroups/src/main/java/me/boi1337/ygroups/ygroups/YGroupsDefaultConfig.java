/*
 * Fills config.yml with defaults for any missing message and format keys and deletes three keys no
 * longer read. Values already present are left as they are, so edits made by the server owner
 * survive each run.
 */
package me.boi1337.ygroups.ygroups;

import me.boi1337.ygroups.utils.UtilConfig;

public class YGroupsDefaultConfig implements InterfaceYGroups {

    private UtilConfig config;

    public YGroupsDefaultConfig() {
        config = new UtilConfig(plugin, nameConfig);
    }

    public void createBasic() {
        // Each missing key is written and saved on its own, so a fresh file is written up to six
        // times.
        if(!config.containsInConfig(pathConfigPrefix))
            config.addToConfig(pathConfigPrefix, "§7[§c§lY§4§lG§7] §f");
        if(!config.containsInConfig(pathConfigChatCutter))
            config.addToConfig(pathConfigChatCutter, "§7 | §f");
        if(!config.containsInConfig(pathConfigMessageJoin))
            config.addToConfig(pathConfigMessageJoin, "[PLAYER] §ajoined §bthe game");

        if(!config.containsInConfig(pathConfigMessageQuit))
            config.addToConfig(pathConfigMessageQuit, "[PLAYER] §cleft §bthe game");

        if(!config.containsInConfig(pathConfigMessageNoPermissionsForChat))
            config.addToConfig(pathConfigMessageNoPermissionsForChat, "§4You are not allowed to use this chat!");
        if(!config.containsInConfig(pathConfigMessageNoPermissionsForCommand))
            config.addToConfig(pathConfigMessageNoPermissionsForCommand, "§4You are not allowed to use this command!");

        // These three keys are deleted if present and are not written back.
        if(config.containsInConfig("message-command-only-accesible-for-player"))
            config.removeFromConfig("message-command-only-accesible-for-player");
        if(config.containsInConfig("message-unknown-command"))
            config.removeFromConfig("message-unknown-command");
        if(config.containsInConfig("message-player-not-found"))
            config.removeFromConfig("message-player-not-found");
    }
}
