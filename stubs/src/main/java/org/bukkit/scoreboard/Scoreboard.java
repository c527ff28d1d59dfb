// Stand-in of Bukkit's Scoreboard: its teams by name, in the order they were registered.
package org.bukkit.scoreboard;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {

    private final Map<String, Team> teams = new LinkedHashMap<>();

    public Team getTeam(String name) {
        return teams.get(name);
    }

    public Team registerNewTeam(String name) {
        if (teams.containsKey(name))
            throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        Team team = new Team();
        teams.put(name, team);
        return team;
    }

    public Collection<Team> getTeams() {
        return teams.values();
    }
}
