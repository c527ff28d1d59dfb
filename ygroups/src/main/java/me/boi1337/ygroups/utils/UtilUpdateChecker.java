package me.boi1337.ygroups.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import me.boi1337.ygroups.YGroups;

/**
 * Asks SpigotMC's update API for the newest published version of this plugin. The API's address
 * is the system property "ygroups.update-api", so a run can point it at this machine.
 */
public class UtilUpdateChecker {

    private static final int RESOURCE_ID = 107083;

    private String newestVersion;



    /*
     * ================================================================================================================
     * Check Section
     * ================================================================================================================
     */

    /**
     * Throws when the API does not answer, or answers with an error, such as 404 for an unknown
     * resource.
     *
     * @return Returns true if the published version is newer than the running one.
     */
    public boolean checkForUpdates() throws IOException {
        URLConnection connection = new URL(System.getProperty("ygroups.update-api",
                "https://api.spigotmc.org/legacy/update.php") + "?resource=" + RESOURCE_ID).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);

        try (InputStream in = connection.getInputStream()) {
            newestVersion = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        return isNewer(newestVersion.split("\\."), YGroups.getInstance().getDescription().getVersion().split("\\."));
    }

    /**
     * Compares dotted version numbers part by part, e.g. "1.10" is newer than "1.9" and "1.0.1"
     * than "1.0".
     */
    private static boolean isNewer(String[] version, String[] than) {
        for (int i = 0; i < Math.max(version.length, than.length); i++) {
            int part = i < version.length ? Integer.parseInt(version[i]) : 0;
            int thanPart = i < than.length ? Integer.parseInt(than[i]) : 0;

            if (part != thanPart)
                return part > thanPart;
        }
        return false;
    }



    /*
     * ================================================================================================================
     * Get Section
     * ================================================================================================================
     */

    public String getNewestVersion() {
        return newestVersion;
    }

    public String getRessourceUrl() {
        return "https://www.spigotmc.org/resources/" + RESOURCE_ID;
    }
}
