package com.melrora.speedrunclock.command;

import com.melrora.speedrunclock.SpeedrunClock;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * A single boss bar is shared by every viewer. The command toggles or sets who sees it, and the
 * events keep its title current.
 */
public class ClockDisplay implements CommandExecutor, Listener{

	private BossBar bar;
	private SpeedrunClock plugin;
	
	public ClockDisplay(SpeedrunClock plugin) {
		this.bar = Bukkit.createBossBar("§d§l0", BarColor.PURPLE, BarStyle.SOLID);
		this.plugin = plugin;
	}

	
	public boolean onCommand(CommandSender sender, Command command, String alias, String[] args){
		boolean onOrOffSpecified = false;
		// If there are no specified arguments
		Player selectedPlayer;
		boolean onOrOffArgument = false;
		// Accepted forms are: no argument, which toggles the sender; one argument, either
		// true/false for the sender or a player name to toggle; two or more arguments, a name then
		// true/false, with any extra ignored.
		if(args.length == 0){
			onOrOffSpecified = false;
			// If the sender is a player
			if(sender instanceof Player){
				selectedPlayer = (Player) sender;
			} else {
				// Sender is not a player
				selectedPlayer = null;
			}
		} else if(args.length == 1){
			// If there is only one argument
			try{ // Read the argument as on or off
				// A non-boolean argument throws here and is then looked up as a player name,
				// leaving onOrOffSpecified false so that player is toggled.
				onOrOffArgument = readOnOrOff(args[0]);
				onOrOffSpecified = true;
				// Use the sender as the player
				if(sender instanceof Player){
					selectedPlayer = (Player) sender;
				} else {
					// If sender is not a player
					selectedPlayer = null;
				}
			} catch (Exception e) {
				// If the command sender input argument with a player name
				selectedPlayer = Bukkit.getPlayer(args[0]);
			}
		} else {
			// There are two or more arguments
			try{ // The first is the player name, the second is on or off
				onOrOffArgument = readOnOrOff(args[1]);
				onOrOffSpecified = true;
				selectedPlayer = Bukkit.getPlayer(args[0]);
			} catch (Exception e){
				// Invalid arguments
				return false;
			}
		}
		
		// This is null for a console sender without a name, or for a name not found online.
		// Returning false makes Bukkit show the usage text.
		if(selectedPlayer == null){ // Player is not online is probably the issue.
			return false;
		}
		// If there is an on or off value selected
		if(onOrOffSpecified){
			if(onOrOffArgument){
				bar.addPlayer(selectedPlayer);
				sender.sendMessage("Now showing " + selectedPlayer.getName() + " the clock.");
			} else{
				bar.removePlayer(selectedPlayer);
				sender.sendMessage("No longer showing " + selectedPlayer.getName() + " the clock.");
			}
		} else if(bar.getPlayers().contains(selectedPlayer)){
			sender.sendMessage("No longer showing " + selectedPlayer.getName() + " the clock.");
			bar.removePlayer(selectedPlayer);
		}else{
			bar.addPlayer(selectedPlayer);
			sender.sendMessage("Now showing " + selectedPlayer.getName() + " the clock.");
		}
		return true;
	}
	
	// Read true or false in any case, and throw on anything else
	private boolean readOnOrOff(String argument){
		// Boolean.parseBoolean treats anything other than "true" as false, so without this check a
		// player name would read as "off".
		if(!argument.equalsIgnoreCase("true") && !argument.equalsIgnoreCase("false")){
			throw new IllegalArgumentException(argument);
		}
		return Boolean.parseBoolean(argument);
	}
	
	/**
	 * A joining player is shown the bar even if they hid it before they left.
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		// Add joining players to the bossbar
		bar.addPlayer(event.getPlayer());
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		// Remove quiting players from the bossbar
		bar.removePlayer(event.getPlayer());
	}
	
	@EventHandler
	public void onPlayerAdvancementDone(PlayerAdvancementDoneEvent event) {
		// Only the dragon kill stops the clock. The locked stop keeps the first finish time when
		// later players earn the same advancement.
		if(event.getAdvancement().getKey().toString().equals("minecraft:end/kill_dragon")) {
			this.plugin.clock.stop(true);
		}
		// Send the player the advancement completion message
		event.getPlayer().sendMessage(event.getAdvancement().getKey().getKey() + " Completion time: " + this.plugin.clock);
	}
	
	@EventHandler
	void onPlayerMove(PlayerMoveEvent event){
		// The title refreshes only when a viewer moves, so it stays still while nobody moves.
		if(bar.getPlayers().contains(event.getPlayer())) {
			// Update the boss bar every time the player moves
			bar.setTitle("§d§l" + this.plugin.clock);
		}
	}
	
	/**
	 * Called on disable to take every viewer off the bar.
	 */
	public void remove(){
		// Remove players from the boss bar
		Collection<Player> playersWhoSawBar = bar.getPlayers();
		for(Player p : playersWhoSawBar){
			bar.removePlayer(p);
		}
	}

}
