// Stand-in for Bukkit's BossBar: a title and the players who see it; it prints each new title.
package org.bukkit.boss;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.entity.Player;

public class BossBar{
	public String title;
	private final Set<Player> players = new LinkedHashSet<>();

	public BossBar(String title){
		this.title = title;
	}

	public void addPlayer(Player player){
		players.add(player);
	}

	public void removePlayer(Player player){
		players.remove(player);
	}

	// A copy, so that callers may remove players while they go through it
	public List<Player> getPlayers(){
		return new ArrayList<>(players);
	}

	public void setTitle(String title){
		if(!title.equals(this.title)){
			// Only this stub prints titles.
			System.out.println("Bar: " + title);
		}
		this.title = title;
	}
}
