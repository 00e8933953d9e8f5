/*
 * Plugin entry point that creates the shared Data, FileManager and Methods objects on enable,
 * loads the config and then registers the command and listeners.
 */
package nauz.crates.main;

import nauz.crates.commands.MainCommand;
import nauz.crates.data.Data;
import nauz.crates.listener.InteractListener;
import nauz.crates.listener.InventoryClick;
import nauz.crates.manager.FileManager;
import nauz.crates.methods.Methods;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Main main;
	
	public Data data;
	public FileManager fm;
	public Methods methods;
	
	public void onEnable() {
		// This must come first because FileManager.load writes through Main.main.data, which also
		// needs data to be created before fm.load runs.
		main = this;
		
		data = new Data();
		fm = new FileManager();
		methods = new Methods();
		
		// Loading before the executor and listeners are registered means no handler sees unset
		// Data fields.
		fm.load();
		
	getCommand("crate").setExecutor(new MainCommand());
		
	 Bukkit.getPluginManager().registerEvents(new InteractListener(), this);
	 Bukkit.getPluginManager().registerEvents(new InventoryClick(), this);
		
	}
	
	public void onDisable() {
		
	}
	
}
