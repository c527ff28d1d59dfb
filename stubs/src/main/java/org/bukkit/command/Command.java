// Stand-in of Bukkit's plug-in command: a command of plugin.yml, with its executor and tab completer.
package org.bukkit.command;

import java.util.Map;

public class Command {

    private final String name;
    private final Map<String, Object> properties;
    private CommandExecutor executor;
    private TabCompleter tabCompleter;

    /**
     * @param properties The command's section of plugin.yml (permission, usage, ...).
     */
    public Command(String name, Map<String, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public String getName() {
        return name;
    }

    public String getPermission() {
        return (String) properties.get("permission");
    }

    public String getPermissionMessage() {
        return (String) properties.get("permission-message");
    }

    public String getDescription() {
        return (String) properties.getOrDefault("description", "");
    }

    public String getUsage() {
        return (String) properties.getOrDefault("usage", "/" + name);
    }

    /**
     * Null until setExecutor is called, unlike Bukkit, whose plug-in commands default to their
     * owning plug-in as executor.
     */
    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public TabCompleter getTabCompleter() {
        return tabCompleter;
    }

    public void setTabCompleter(TabCompleter tabCompleter) {
        this.tabCompleter = tabCompleter;
    }
}
