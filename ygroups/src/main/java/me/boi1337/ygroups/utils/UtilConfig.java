/*
 * Opens a named YAML file in the plugin's data folder, creates the folder and an empty file when
 * they are missing, and loads the file once at construction. Getters read from that loaded copy.
 * Each add or remove changes the copy and writes the whole file at once. A change saved by another
 * instance is not seen here until a new instance is built.
 */
package me.boi1337.ygroups.utils;

import java.io.File;
import java.io.IOException;

import me.boi1337.ygroups.YGroups;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class UtilConfig {

    private JavaPlugin plugin;
    private File file;
    private FileConfiguration config;

    public UtilConfig(JavaPlugin plugin, String configName) {
        this.plugin = plugin;

        String dataFolderPath = plugin.getDataFolder().getPath();

        file = new File(dataFolderPath+"/");

        // mkdir returns false when the folder already exists, so the message is logged only on
        // first creation.
        if(file.mkdir()) plugin.getLogger().info("[Folder] File created");

        // The ".yml" extension is added here, so "config" opens config.yml.
        file = new File(dataFolderPath, configName+".yml");

        config = getConfig();

    }

    /**
     * The same, in the data folder of the running YGroups.
     */
    public UtilConfig(String configName) {
        this(YGroups.getInstance(), configName);
    }

    private FileConfiguration getConfig() {
        try {
            // createNewFile returns false for an existing file, and an IOException is only logged;
            // loading goes on in both cases.
            if(file.createNewFile()) plugin.getLogger().info("[Config] File created");
        } catch (IOException e) {
            plugin.getLogger().info("[Error] File not created");
        }
        config = YamlConfiguration.loadConfiguration(file);
        return YamlConfiguration.loadConfiguration(file);
    }

    public float getFloat(String path) {
        // The stored value is read as a double and narrowed, so precision beyond float is lost.
        return (float) getDouble(path);
    }

    public String getString(String path) {
        return config.getString(path);
    }

    public int getInt(String path) {
        return config.getInt(path);
    }

    public double getDouble(String path) {
        return config.getDouble(path);
    }

    public boolean getBoolean(String path) {
        return config.getBoolean(path);
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return config.getConfigurationSection(path);
    }

    public boolean containsInConfig(String path) {
        return config.contains(path);
    }

    public void addToConfig(String path, Object value) {
        // Every call writes the file, so n additions mean n writes.
        config.set(path, value);
        saveConfig();
    }

    public void removeFromConfig(String path) {
        // An absent path returns without writing the file.
        if (!config.contains(path)) return;
        config.set(path, null);
        saveConfig();
    }

    private void saveConfig() {
        try {
            config.save(file);
        } catch (IOException e) {
            plugin.getLogger().info("[Error] File not saved");
        }
    }

}
