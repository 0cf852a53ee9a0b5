// Stand-in for a Minecraft server: loads the plug-in through plugin.yml and runs console lines as players, events and commands.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.advancement.Advancement;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server{
	public final CommandSender console = new CommandSender("CONSOLE");
	public final JavaPlugin plugin;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();

	// Read plugin.yml, make its commands and enable its main class
	@SuppressWarnings("unchecked")
	public Server() throws ReflectiveOperationException{
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		declared.forEach((name, properties) -> commands.put(name, new PluginCommand(properties.getOrDefault("usage", "/<command>"))));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name){
		return commands.get(name);
	}

	public Player getPlayer(String name){
		return players.get(name);
	}

	/**
	 * Returns nothing and sends to every player, unlike Bukkit, which sends only to holders of the
	 * user broadcast permission and returns their count.
	 */
	public void broadcastMessage(String message){
		console.sendMessage(message);
		for(Player player : players.values()){
			player.sendMessage(message);
		}
	}

	// Run a command line for the sender
	private void run(CommandSender sender, String line){
		String[] words = line.trim().split(" +");
		PluginCommand command = commands.get(words[0]);
		if(command == null){
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	// Run one console line: a player's join, quit, move, advancement or command, else a console command
	public void handle(String line) throws ReflectiveOperationException{
		String[] words = line.trim().split(" +", 3);
		Player player = words.length > 1 ? players.get(words[1]) : null;
		switch(words[0]){
			case "join":
				player = new Player(words[1]);
				players.put(words[1], player);
				pluginManager.callEvent(new PlayerJoinEvent(player));
				break;
			case "quit":
				// The player leaves the list before the quit event here, whereas in Bukkit the
				// player is still online while PlayerQuitEvent runs.
				players.remove(words[1]);
				pluginManager.callEvent(new PlayerQuitEvent(player));
				break;
			case "move":
				pluginManager.callEvent(new PlayerMoveEvent(player));
				break;
			case "advancement":
				pluginManager.callEvent(new PlayerAdvancementDoneEvent(player, new Advancement(new NamespacedKey("minecraft", words[2]))));
				break;
			case "as":
				run(player, words[2]);
				break;
			default:
				run(console, line);
		}
	}

	// Read console lines until the input ends, then disable the plug-in
	public static void main(String[] args) throws ReflectiveOperationException{
		Server server = new Server();
		Scanner input = new Scanner(System.in);
		while(input.hasNextLine()){
			try{
				server.handle(input.nextLine());
			} catch(Exception e){
				System.out.println("Error: " + (e.getCause() == null ? e : e.getCause()));
			}
		}
		server.plugin.onDisable();
	}
}
