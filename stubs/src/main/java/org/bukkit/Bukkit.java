/*
 * Unlike a running Bukkit server, time moves here only when runTicks is called, so a delayed task
 * waits until a caller advances the tick.
 */
package org.bukkit;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's server facade. The server's state lives here; what players would see goes to out. */
public class Bukkit {

	public static PrintStream out = System.out;
	public static Map<String, Player> players = new LinkedHashMap<String, Player>();
	public static Map<String, Command> commands = new HashMap<String, Command>();
	public static List<Object[]> handlers = new ArrayList<Object[]>();
	public static List<Object[]> tasks = new ArrayList<Object[]>();
	public static long tick;

	public static CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			out.println("[CONSOLE] " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public static Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static int broadcastMessage(String message) {
		for(Player p : players.values()) p.sendMessage(message);
		return players.size();
	}

	/**
	 * The holder is dropped here; in Bukkit the inventory keeps it and returns it from getHolder.
	 */
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	/** Runs a command declared in plugin.yml; any other command is only printed. */
	public static boolean dispatchCommand(CommandSender sender, String line) {
		out.println(sender.getName() + " runs: " + line);
		String[] words = line.split(" ");
		Command cmd = commands.get(words[0].toLowerCase());
		if(cmd == null || cmd.executor == null) return false;
		if(!cmd.executor.onCommand(sender, cmd, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(cmd.usage);
		}
		return true;
	}

	public static void fire(Object event) {
		for(Object[] handler : handlers) {
			Method m = (Method) handler[1];
			if(m.getParameterTypes()[0].isInstance(event)) {
				try {
					m.invoke(handler[0], event);
				}catch(Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	public static void runTicks(int count) {
		for(int i = 0; i < count; i++) {
			tick++;
			for(Object[] task : new ArrayList<Object[]>(tasks)) {
				if((Long) task[0] <= tick) {
					tasks.remove(task);
					((Runnable) task[1]).run();
				}
			}
		}
	}

	public static PluginManager getPluginManager() {
		return new PluginManager();
	}

	public static Scheduler getScheduler() {
		return new Scheduler();
	}

	public static class PluginManager {
		public void registerEvents(Listener listener, JavaPlugin plugin) {
			for(Method m : listener.getClass().getMethods()) {
				if(m.isAnnotationPresent(EventHandler.class)) handlers.add(new Object[] {listener, m});
			}
		}
	}

	public static class Scheduler {
		public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
			// The returned id is the list's size, so ids can repeat, unlike Bukkit's unique task
			// ids.
			tasks.add(new Object[] {tick + delay, task});
			return tasks.size();
		}
	}

}
