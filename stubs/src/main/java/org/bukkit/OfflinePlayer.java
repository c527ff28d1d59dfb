// Stand-in of Bukkit's OfflinePlayer: what the server knows of a name.
package org.bukkit;

public interface OfflinePlayer {

    boolean hasPlayedBefore();

    boolean isOnline();
}
