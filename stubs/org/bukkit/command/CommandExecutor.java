// Stand-in for Bukkit's CommandExecutor: runs a command, false when its arguments are wrong.
package org.bukkit.command;

public interface CommandExecutor{
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
