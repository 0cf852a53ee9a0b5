package com.melrora.speedrunclock.command;

import com.melrora.speedrunclock.SpeedrunClock;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class StartClockCommand implements CommandExecutor{
	private SpeedrunClock plugin;
	
	public StartClockCommand(SpeedrunClock plugin){
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command command, String alias, String[] args){
		// Send out a broadcast to let the server know that the clock has started
		this.plugin.clock.start();
		Bukkit.getServer().broadcastMessage(sender.getName() + " started the stopwatch.");
		return true;
	}
}
