/*
 * Works on the scoreboard of one player, p. set() gives p a fresh scoreboard; getTeams then
 * creates or updates one team per listed group on it, and setTeams assigns that same board to
 * every online player and files each into the team UtilGroup picks. setEmpty gives p a fresh board
 * with no teams. Team prefix, suffix and color are rewritten from group data on each pass, so
 * calling set() again picks up edited group entries.
 */
package me.boi1337.ygroups.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import me.boi1337.ygroups.Strings;
import me.boi1337.ygroups.YGroups;
import me.boi1337.ygroups.commands.CommandYGList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

/**
 * Builds name tags: one scoreboard team per group, with every online player added to the team of
 * their group.
 */
public class UtilScoreboard {

    private YGroups plugin;

    private Player p;

    private SpigotUtilConfig groupData;



    /*
     * ================================================================================================================
     * Constructor Section
     * ================================================================================================================
     */

    public UtilScoreboard(YGroups plugin, Player p) {

        this.plugin = plugin;
        this.p = p;

        groupData = new SpigotUtilConfig(plugin, Strings.getDataFolder(plugin), Strings.NAME_GROUP_DATA);
    }

    public UtilScoreboard(Player p) {
        this(YGroups.getInstance(), p);
    }



    /*
     * ================================================================================================================
     * Scoreboard Section
     * ================================================================================================================
     */

    private Scoreboard createScoreboard() {
        ScoreboardManager scoreboardManager = Bukkit.getScoreboardManager();
        // The assert runs only with assertions enabled; otherwise a null manager fails with a
        // NullPointerException on the next line.
        assert scoreboardManager != null;

        return scoreboardManager.getNewScoreboard();
    }



    /*
     * ================================================================================================================
     * Team Section
     * ================================================================================================================
     */

    private Map<String, Team> getTeams() {

        Scoreboard scoreboard = p.getScoreboard();

        Map<String, Team> teams = new HashMap<>();

        // Returns null instead of an empty map when no group list is loaded; setTeams checks for
        // that before using the result.
        if (CommandYGList.getGroupsList() == null)
            return null;

        for (String group : Objects.requireNonNull(CommandYGList.getGroupsList())) {

            // Team names are "0" + weight + group, so weight 5 and group admin give 05admin. An
            // existing team with that name is reused, and only its display values are refreshed.
            Team team = scoreboard.getTeam("0" + groupData.getInt(Strings.PATH_GROUP_DATA_GROUPS + group + Strings.PATH_GROUP_DATA_WEIGHT) + group);

            if (team == null)
                team = scoreboard.registerNewTeam("0" + groupData.getInt(Strings.PATH_GROUP_DATA_GROUPS + group + Strings.PATH_GROUP_DATA_WEIGHT) + group);

            team.setPrefix(groupData.getString(Strings.PATH_GROUP_DATA_GROUPS + group + Strings.PATH_GROUP_DATA_PREFIX));
            team.setSuffix(groupData.getString(Strings.PATH_GROUP_DATA_GROUPS + group + Strings.PATH_GROUP_DATA_SUFFIX));
            team.setColor(YGroups.translateColorCodeToChatColor(groupData.getString(Strings.PATH_GROUP_DATA_GROUPS + group + Strings.PATH_GROUP_DATA_COLOR)));

            // Keyed by group, so groups sharing a weight keep a team each.
            teams.put(group, team);
        }
        return teams;
    }

    private void setTeams() {

        Scoreboard scoreboard = p.getScoreboard();

        if (getTeams() == null || CommandYGList.getGroupsList() == null)
            return;

        for (Player player : Bukkit.getOnlinePlayers()) {

            UtilGroup utilGroup = new UtilGroup(plugin, player);
            // Every online player is given p's scoreboard, so all of them end up sharing it.
            player.setScoreboard(scoreboard);
            // Checked after setScoreboard, so players without a group still see the shared board
            // but join no team; a group configured with weight -1 is skipped the same way.
            if (utilGroup.getWeight() == -1)
                continue;

            // getTeams() rebuilds the map on each call.
            getTeams().get(utilGroup.getGroup()).addEntry(player.getName());
        }
    }



    /*
     * ================================================================================================================
     * Set Section
     * ================================================================================================================
     */

    public void setEmpty() {
        p.setScoreboard(createScoreboard());
    }

    /**
     * Order matters: the fresh board must be on p before setTeams runs, because getTeams registers
     * teams on p's current board and setTeams hands that board to everyone.
     */
    public void set() {
        p.setScoreboard(createScoreboard());
        setTeams();
    }
}
