// Stand-in for Bukkit's JavaPlugin: the main class of a plug-in, enabled and disabled by the server.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin{
	public void onEnable(){
	}

	public void onDisable(){
	}

	public Server getServer(){
		return Bukkit.getServer();
	}

	public PluginCommand getCommand(String name){
		return getServer().getPluginCommand(name);
	}
}
