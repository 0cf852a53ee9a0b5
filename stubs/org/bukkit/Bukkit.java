// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

public final class Bukkit{
	static Server server;

	public static Server getServer(){
		return server;
	}

	/**
	 * Colour and style are ignored, unlike Bukkit, which applies both.
	 */
	public static BossBar createBossBar(String title, BarColor color, BarStyle style){
		return new BossBar(title);
	}

	public static Player getPlayer(String name){
		return server.getPlayer(name);
	}
}
