// Stand-in of a Bukkit server: it loads one plug-in and plays the players, the console and the
// server's own part in chat, commands, tab completion and name tags. Console drives it from
// standard input; the plug-in's tests drive it in-process.
package standin;

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

    private final File plugins;
    private final Consumer<String> out;
    private final Map<String, Player> online = new LinkedHashMap<>();
    private final Set<String> playedBefore = new HashSet<>();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final PluginManager pluginManager = new PluginManager(this::report);
    private final List<String> consoleMessages = new ArrayList<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            consoleMessages.add(message);
            out.accept("[console] " + message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    };
    private File pluginFile;
    private JavaPlugin plugin;

    /**
     * @param directory The working directory, where the server makes its plugins/ folder.
     * @param out Gets each line the server prints.
     */
    public StandInServer(File directory, Consumer<String> out) {
        this.out = out;
        plugins = new File(directory, "plugins");
        plugins.mkdirs();
        Bukkit.setServer(this);
    }

    // ================================================================ plug-in

    /**
     * Loads the plug-in of a jar or classes folder in a class loader of its own, as every load
     * of a server does, and enables it.
     */
    public void load(File file) throws Exception {
        pluginFile = file;
        URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null)
                        return loaded;
                    try {
                        return findClass(name);
                    } catch (ClassNotFoundException e) {
                        return super.loadClass(name, resolve);
                    }
                }
            }
        };
        Map<String, Object> yml;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            yml = new Yaml().load(in);
        }
        PluginDescriptionFile description = new PluginDescriptionFile(yml);
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(plugins, description.getName()), logger(description.getName()));
        try {
            plugin.onEnable();
        } catch (Throwable t) {
            report(t);
        }
    }

    private Logger logger(String name) {
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.accept("[" + record.getLevel() + "] [" + name + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return logger;
    }

    public void disable() {
        if (plugin == null)
            return;
        try {
            plugin.onDisable();
        } catch (Throwable t) {
            report(t);
        }
        pluginManager.unregisterAll();
        plugin = null;
    }

    /**
     * Disables the plug-in and loads it again from its file; players stay online.
     */
    public void reload() throws Exception {
        disable();
        load(pluginFile);
    }

    /**
     * Prints what the plug-in threw, with its stack trace; the server goes on.
     */
    public void report(Throwable t) {
        StringWriter trace = new StringWriter();
        t.printStackTrace(new PrintWriter(trace));
        out.accept("[SEVERE] " + trace.toString().trim());
    }

    // ================================================================ players

    /**
     * The player comes online, holding those permissions, on the main scoreboard.
     */
    public Player join(String name, String... permissions) {
        Player player = new Player(name, Set.of(permissions), scoreboardManager.getMainScoreboard(), out);
        online.put(name, player);
        playedBefore.add(name);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null)
            online.values().forEach(receiver -> receiver.sendMessage(event.getJoinMessage()));
        return player;
    }

    public void quit(String name) {
        PlayerQuitEvent event = new PlayerQuitEvent(player(name), "§e" + name + " left the game");
        pluginManager.callEvent(event);
        if (event.getQuitMessage() != null)
            online.values().forEach(receiver -> receiver.sendMessage(event.getQuitMessage()));
        online.remove(name);
    }

    /**
     * The player types the text: a command if it starts with '/', else a chat message.
     */
    public void chat(String name, String text) {
        Player player = player(name);
        if (text.startsWith("/")) {
            dispatch(player, text.substring(1));
            return;
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            String message = String.format(event.getFormat(), name, event.getMessage());
            online.values().forEach(receiver -> receiver.sendMessage(message));
        }
    }

    public Player player(String name) {
        Player player = online.get(name);
        if (player == null)
            throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    // ================================================================ commands

    /**
     * Runs a command line, without its '/', for the sender.
     */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = command(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
                sender.sendMessage(command.getUsage().replace("<command>", words[0]));
        } catch (Throwable t) {
            report(t);
        }
    }

    /**
     * The completions the sender gets pressing Tab after the text, as "/yg co"; a trailing space
     * starts an empty word. A null answer gives the online players' names that begin with the
     * last word.
     */
    public List<String> tab(CommandSender sender, String text) {
        String[] words = text.substring(1).split(" ", -1);
        Command command = command(words[0]);
        List<String> completions = null;
        if (command != null && command.getTabCompleter() != null) {
            try {
                completions = command.getTabCompleter().onTabComplete(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
            } catch (Throwable t) {
                report(t);
            }
        }
        if (completions == null) {
            String last = words[words.length - 1].toLowerCase();
            completions = online.keySet().stream().filter(name -> name.toLowerCase().startsWith(last)).toList();
        }
        return completions;
    }

    private Command command(String label) {
        Command command = plugin == null ? null : plugin.getCommand(label);
        return command == null || command.getExecutor() == null ? null : command;
    }

    // ================================================================ name tags

    /**
     * The name tags that the player's scoreboard shows: for each team entry, the team's prefix,
     * colour, entry and suffix.
     */
    public List<String> tags(String name) {
        List<String> tags = new ArrayList<>();
        for (Team team : player(name).getScoreboard().getTeams())
            for (String entry : team.getEntries())
                tags.add(team.getPrefix() + (team.getColor() == null ? "" : team.getColor()) + entry + team.getSuffix());
        return tags;
    }

    // ================================================================ what Bukkit hands on

    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(online.values());
    }

    public int broadcast(String message) {
        online.values().forEach(receiver -> receiver.sendMessage(message));
        console.sendMessage(message);
        return online.size();
    }

    public OfflinePlayer getOfflinePlayer(String name) {
        return new OfflinePlayer() {
            @Override
            public boolean hasPlayedBefore() {
                return playedBefore.contains(name);
            }

            @Override
            public boolean isOnline() {
                return online.containsKey(name);
            }
        };
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsole() {
        return console;
    }

    public List<String> getConsoleMessages() {
        return consoleMessages;
    }
}
