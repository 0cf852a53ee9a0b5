package com.melrora.speedrunclock;

import com.melrora.speedrunclock.command.ClockDisplay;
import com.melrora.speedrunclock.command.PauseClockCommand;
import com.melrora.speedrunclock.command.StartClockCommand;
import com.melrora.speedrunclock.command.StopClockCommand;

import org.bukkit.plugin.java.JavaPlugin;

public class SpeedrunClock extends JavaPlugin{
	/* A speedrun plugin that can start, pause, and stop the time
	 * of a player's advancements and display the time in real-time
	 * when it is activated.
	 */
	
	public Stopwatch clock;
	public ClockDisplay display;
	
	public void onEnable(){
		// The clock must exist before the commands are built, because the stop command keeps this
		// exact Stopwatch while the others read plugin.clock on each call.
		clock = new Stopwatch();
		display = new ClockDisplay(this);
		getCommand("start").setExecutor(new StartClockCommand(this));
		getCommand("stop").setExecutor(new StopClockCommand(clock));
		getCommand("pause").setExecutor(new PauseClockCommand(this));
		getCommand("seetime").setExecutor(display);
		// The one display instance is both the /seetime executor and the event listener, so both
		// work on the same boss bar.
		getServer().getPluginManager().registerEvents(display, this);
	}
	
	public void onDisable(){
		display.remove();
	}
}
