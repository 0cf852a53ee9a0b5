/*
 * Handles the stop command by freezing the shared stopwatch and broadcasting the final time, or
 * warning only the sender when the stopwatch is already stopped.
 */
package com.melrora.speedrunclock.command;

import com.melrora.speedrunclock.Stopwatch;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class StopClockCommand implements CommandExecutor{
	private Stopwatch clock;

	public StopClockCommand(Stopwatch clock) {
		this.clock = clock;
	}
	
	public boolean onCommand(CommandSender sender, Command command, String alias, String[] args){
		if(clock.isFinished == false) { // If the stopwatch is ticking
			// An unlocked stop; if the clock is paused, the time banked at the pause is kept as
			// the final time.
			clock.stop(false);
			// Announce the stop time
			Bukkit.getServer().broadcastMessage(sender.getName() + " stopped the stopwatch. The time is " + clock);	
		}else{ // If the stopwatch was already stopped
			sender.sendMessage("§cThe stopwatch is not running.");
		}		
		return true;
	}
}
