/*
 * Unlike a Bukkit server, all runs on the caller's thread: a line's commands and events finish
 * before the next line is read.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the host server: loads the plug-in that plugin.yml names and takes console lines (see README). */
public class StandInServer {

	public static JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		Bukkit.out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null;) {
			if(!line.trim().isEmpty()) line(line.trim());
		}
		plugin.onDisable();
	}

	public static void load() throws Exception {
		Bukkit.players.clear();
		Bukkit.commands.clear();
		Bukkit.handlers.clear();
		Bukkit.tasks.clear();
		Map<String, Object> yml = new Yaml().load(StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) yml.get("commands");
		if(commands != null) {
			for(Map.Entry<String, Map<String, Object>> c : commands.entrySet()) {
				// A command declared with no usage gets the text null here, where Bukkit's default
				// usage is a slash and the command name.
				Bukkit.commands.put(c.getKey().toLowerCase(), new Command(c.getKey(), String.valueOf(c.getValue().get("usage"))));
			}
		}
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Bukkit.out.println("Enabled " + yml.get("name") + " " + yml.get("version"));
	}

	public static void line(String line) {
		String[] words = line.split(" ");
		Player p = Bukkit.getPlayerExact(words[0]);
		if(words[0].equals("join") && words.length > 1) {
			p = new Player(words[1]);
			if(words.length > 2) p.permissions.add(words[2]);
			Bukkit.players.put(words[1].toLowerCase(), p);
			Bukkit.out.println(words[1] + " joined");
		}else if(words[0].equals("wait") && words.length > 1) {
			Bukkit.runTicks(Integer.parseInt(words[1]));
		}else if(p != null && words.length > 1 && words[1].startsWith("/")) {
			Bukkit.dispatchCommand(p, line.substring(words[0].length() + 2));
		}else if(p != null && words.length > 1 && words[1].equals("use")) {
			Bukkit.fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getInventory().getItem(0)));
		}else if(p != null && words.length > 2 && words[1].equals("click")) {
			InventoryClickEvent e = new InventoryClickEvent(p, p.open != null ? p.open : p.getInventory(), Integer.parseInt(words[2]));
			Bukkit.fire(e);
			Bukkit.out.println(p.getName() + " clicks slot " + words[2] + " of " + e.getInventory().getName() + (e.isCancelled() ? ": cancelled" : ": allowed"));
		}else {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line);
		}
	}

}
