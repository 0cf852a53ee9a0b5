// Stand-in for Bukkit's PluginCommand: a command from plugin.yml and the executor that runs it.
package org.bukkit.command;

public class PluginCommand extends Command{
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String usage){
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}

	// Run the command, and send the usage when the executor refuses the arguments
	public void execute(CommandSender sender, String label, String[] args){
		// No permission or enabled check here, unlike Bukkit.
		if(!executor.onCommand(sender, this, label, args)){
			sender.sendMessage(usage.replace("<command>", label));
		}
	}
}
