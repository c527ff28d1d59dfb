// Stand-in of Bukkit's JavaPlugin: the commands of plugin.yml, a data folder, a logger and the description.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

    private PluginDescriptionFile description;
    private File dataFolder;
    private Logger logger;
    private final Map<String, Command> commands = new HashMap<>();

    /**
     * Called by the server once it has made the plug-in, before onEnable.
     */
    public final void init(PluginDescriptionFile description, File dataFolder, Logger logger) {
        this.description = description;
        this.dataFolder = dataFolder;
        this.logger = logger;
        description.getCommands().forEach((name, properties) ->
                commands.put(name.toLowerCase(), new Command(name, properties == null ? Map.of() : properties)));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * Null for a command that plugin.yml does not declare.
     */
    public Command getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }
}
