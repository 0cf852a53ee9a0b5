// Stand-in for Bukkit's CommandSender: prints what it is sent after its name, and keeps it.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender{
	public final List<String> messages = new ArrayList<>();
	private final String name;

	public CommandSender(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void sendMessage(String message){
		// Kept so that tests can read what was sent. Bukkit's senders keep no history.
		messages.add(message);
		System.out.println(name + ": " + message);
	}
}
