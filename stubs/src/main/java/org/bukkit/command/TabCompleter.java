// Stand-in of Bukkit's TabCompleter: a null answer asks for the server's default completion.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {

    List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
