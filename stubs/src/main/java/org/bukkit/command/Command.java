package org.bukkit.command;

/** Stand-in for Bukkit's Command and PluginCommand: a command declared in plugin.yml. */
public class Command {

	public String name;
	public String usage;
	public CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

}
