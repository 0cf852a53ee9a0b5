/*
 * Handles the pause command by toggling the shared stopwatch between paused and running, then
 * broadcasting to the whole server which way it went; once the stopwatch has been stopped, it
 * refuses and tells only the sender.
 */
package com.melrora.speedrunclock.command;

import com.melrora.speedrunclock.SpeedrunClock;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class PauseClockCommand implements CommandExecutor{
	private SpeedrunClock plugin;

	public PauseClockCommand(SpeedrunClock plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command command, String alias, String[] args){
		if(this.plugin.clock.isFinished){ // A stopped stopwatch keeps its time
			sender.sendMessage("§cThe stopwatch is not running.");
			return true;
		}
		// pause() returns true when the toggle leaves the clock running, so true here means the
		// clock was resumed.
		boolean wasStarted = this.plugin.clock.pause();
		if(wasStarted){
			Bukkit.getServer().broadcastMessage(sender.getName() + " resumed the stopwatch.");
		} else {
			Bukkit.getServer().broadcastMessage(sender.getName() + " paused the stopwatch.");
		}
		return true;
	}
}
