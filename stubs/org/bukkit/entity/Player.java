// Stand-in for Bukkit's Player: an online player who sends commands and is sent messages.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender{
	public Player(String name){
		super(name);
	}
}
