package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

/** Stand-in for Bukkit's JavaPlugin: the class a plug-in's main class extends. */
public abstract class JavaPlugin {

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** The command of that name declared in plugin.yml, or null. */
	public Command getCommand(String name) {
		return Bukkit.commands.get(name.toLowerCase());
	}

}
