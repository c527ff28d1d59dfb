/*
 * Wraps one YAML file in the plugin data folder. The constructor makes sure the folder and file
 * exist and loads them, getters read from the in-memory copy, and every add or remove writes the
 * whole file back at once. Each instance loads its own copy, so two instances on the same file do
 * not see each other's later writes. The plugin's callers build a fresh instance for each use.
 */
package me.boi1337.ygroups.utils;

import java.io.File;
import java.io.IOException;

import me.boi1337.ygroups.Strings;
import me.boi1337.ygroups.YGroups;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SpigotUtilConfig {

    private File file;
    private YGroups plugin;

    private FileConfiguration config;
    private String configName;



    /*
     * ================================================================================================================
     * Constructor Section
     * ================================================================================================================
     */

    public SpigotUtilConfig(YGroups plugin, String dataFolder, String configName) {

        this.plugin = plugin;
        this.configName = configName;

        // mkdir creates only the last folder level and returns false when it already exists, so
        // the log line appears only on the first run.
        File file = new File(dataFolder + "/");
        if (file.mkdir())
            plugin.getLogger().info("[Folder] File created");

        this.file = new File(dataFolder, configName + ".yml");
        config = getConfig();
    }



    /*
     * ================================================================================================================
     * Config Section
     * ================================================================================================================
     */

    private FileConfiguration getConfig() {

        try {
            if (file.createNewFile())
                plugin.getLogger().info("[Config] File created");

        } catch (IOException e) {
            // A failed create is only logged; loading still goes ahead.
            plugin.getLogger().info("[Error] File not created");
        }

        // Assigned before createBasic because UtilConfigBasic works through containsInConfig and
        // addToConfig, which use this field; without this line they would hit a null config.
        config = YamlConfiguration.loadConfiguration(file);

        if (configName.equals(Strings.NAME_CONFIG))
            new UtilConfigBasic(this).createBasic();

        // Loaded again from disk so that the returned copy includes the defaults that createBasic
        // has just saved.
        return YamlConfiguration.loadConfiguration(file);
    }



    /*
     * ================================================================================================================
     * Check Section
     * ================================================================================================================
     */

    public boolean containsInConfig(String path) {
        return config.contains(path);
    }



    /*
     * ================================================================================================================
     * Get Section
     * ================================================================================================================
     */

    public float getFloat(String path) {
        // This is a narrowing cast from the stored double, so any precision beyond float is lost.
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

    public ConfigurationSection getConfigurationSection(String path) {
        return config.getConfigurationSection(path);
    }



    /*
     * ================================================================================================================
     * Add Section
     * ================================================================================================================
     */

    public void addToConfig(String path, Object value) {
        // Saves on every call, so n additions cost n file writes; passing a null value removes the
        // path.
        config.set(path, value);
        saveConfig();
    }



    /*
     * ================================================================================================================
     * Remove Section
     * ================================================================================================================
     */

    public void removeFromConfig(String path) {
        // Returns early so that removing an absent path leaves the file untouched.
        if (!config.contains(path))
            return;

        config.set(path, null);
        saveConfig();
    }



    /*
     * ================================================================================================================
     * Save Section
     * ================================================================================================================
     */

    private void saveConfig() {
        try {
            config.save(file);

        } catch (IOException e) {
            plugin.getLogger().info("[Error] File not saved");
        }
    }
}
