/*
 * Gives a player a fresh scoreboard and fills it with one team per group, so name tags show that
 * group's prefix, suffix and color. set() builds a new scoreboard, then setTeams gives that same
 * scoreboard to every online player and adds each player who has a group to that group's team.
 * Because every join runs set(), all online players end up sharing the scoreboard made for the
 * latest joiner.
 */
package me.boi1337.ygroups.ygroups;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import me.boi1337.ygroups.YGroups;
import me.boi1337.ygroups.commands.CommandYGList;
import me.boi1337.ygroups.utils.UtilConfig;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class YGroupsScoreboardManager implements InterfaceYGroups {

    private Player p;
    private UtilConfig groupData;

    public YGroupsScoreboardManager(Player p) {
        this.p = p;
        this.groupData = new UtilConfig(plugin, nameGroupData);
    }

    private Scoreboard createScoreboard() {
        ScoreboardManager scoreboardManager = Bukkit.getScoreboardManager();
        assert scoreboardManager != null;
        return scoreboardManager.getNewScoreboard();
    }

    private Map<String, Team> getTeams() {
        Scoreboard scoreboard = p.getScoreboard();

        Map<String, Team> teams = new HashMap<>();

        if(CommandYGList.getGroupsList() == null) return null;

        for(String groupName : Objects.requireNonNull(CommandYGList.getGroupsList())) {
            // The team name is "0", then the weight, then the group name: weight 1 and group admin
            // give "01admin".
            Team team = scoreboard.getTeam("0"+groupData.getInt(pathGroupDataGroups+groupName+pathGroupDataWeight)+groupName);
            // Reusing an existing team avoids registering the same name twice, which
            // registerNewTeam rejects.
            if(team == null)
                team = scoreboard.registerNewTeam("0"+groupData.getInt(pathGroupDataGroups+groupName+pathGroupDataWeight)+groupName);

            team.setPrefix(groupData.getString(pathGroupDataGroups+groupName+pathGroupDataPrefix));
            team.setSuffix(groupData.getString(pathGroupDataGroups+groupName+pathGroupDataSuffix));
            team.setColor(YGroups.translateColorCodeToChatColor(groupData.getString(pathGroupDataGroups+groupName+pathGroupDataColor)));

            // Keyed by group name, so groups sharing a weight keep a team each.
            teams.put(groupName, team);
        }

        return teams;
    }

    private void setTeams() {
        Scoreboard scoreboard = p.getScoreboard();

        // getTeams is null only when there is no group list; each later call builds the map again
        // and reapplies prefixes.
        if(getTeams() == null) return;
        if(CommandYGList.getGroupsList() == null) return;

        for(Player receiver : Bukkit.getOnlinePlayers()) {
            YGroupsGroup utilGroup = new YGroupsGroup(receiver);

            // Each online player gets p's scoreboard, including players who are then skipped.
            receiver.setScoreboard(scoreboard);

            // Players with weight -1, those without a group, get no team.
            if(utilGroup.getWeight() == -1) continue;

            // The lookup needs the team of the player's group.
            getTeams().get(utilGroup.getGroup()).addEntry(receiver.getName());
        }
    }

    public void setEmpty() {
        // Only p gets the blank scoreboard; other players keep theirs.
        p.setScoreboard(createScoreboard());
    }

    public void set() {
        p.setScoreboard(createScoreboard());
        setTeams();
    }

}
