/*
 * Creates or completes the plugin's YAML config and copies its values into Data. The file is
 * parsed once, when the object is built. load then adds defaults for missing keys, writes the file
 * back and reads every option, every message and the seven item entries. Colour codes written with
 * & become § codes as they are read.
 */
package nauz.crates.manager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import nauz.crates.main.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {
	
	/**
	 * This relative path is resolved against the server process's working directory.
	 */
	public File file = new File("plugins/Crates/config.yml");
	/**
	 * The file is parsed when the FileManager is constructed, so later edits on disk are seen only
	 * by a new instance.
	 */
	public FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public void register() {
		// With copyDefaults on, saving writes a default only under keys the file lacks, so values
		// an admin has edited are kept.
		cfg.options().copyDefaults(true);
		
		cfg.addDefault("options.prefix", "&e&lCRATES &7» &r&7");
		cfg.addDefault("options.permission", "creates.admin");
		cfg.addDefault("options.cratename", "&cCRATE");
		
		cfg.addDefault("messages.nopermission", "&cYou don't have any permission to perform this command!");
		cfg.addDefault("messages.commandhelp", "&cUse /crate <add> <Player>");
		cfg.addDefault("messages.commandisntonline", "&cThis player is not online yet.");
		cfg.addDefault("messages.commandgotcrate", "&cYou got a crate.");
		cfg.addDefault("messages.commandsuccessfullyadded", "&aThe player successfully got the crate.");
		cfg.addDefault("messages.commandsuccessfullyremoved", "&cThe crate was succesfully removed.");
		cfg.addDefault("messages.commandplayerhasnocrate", "&cThis player has'nt any crates.");
		cfg.addDefault("messages.commandremovedcrate", "§cYou were deprived of a crate.");
		
		cfg.addDefault("messages.cratewon", "&aYou won %reward%!");
		
		// There are seven item slots, 0 to 6, and load and Methods both assume exactly this count.
		for(int i = 0, len = 7; i < len; i++) {
			cfg.addDefault("items."+i+".id", 30);
			cfg.addDefault("items."+i+".subid", 0);
			cfg.addDefault("items."+i+".amount", 1);
			cfg.addDefault("items."+i+".displayname", "&cCHANGE IT IN CONFIG.YML");
			cfg.addDefault("items."+i+".command", "/give %player% minecraft:diamond 3");
		}
		
		
		// Saving here puts any newly added defaults into the file on disk before the values are
		// read.
		saveCfg();
	}
	
	public void saveCfg() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			// A failed save is only printed; load still goes on using the in-memory config.
			e.printStackTrace();
		}
	}
	
	public void load() {
		register();
		// Example: "&e&lCRATES &7» &r&7" becomes "§e§lCRATES §7» §r§7". Every ampersand is
		// replaced, including any that are not before a colour code.
		Main.main.data.prefix = cfg.getString("options.prefix").replaceAll("&", "§");
		Main.main.data.permission = cfg.getString("options.permission");
		// No default is registered for this key, so it reads false unless the file sets it.
		Main.main.data.broadcastbywin = cfg.getBoolean("options.broadcastbywin");
		Main.main.data.cratename = cfg.getString("options.cratename").replaceAll("&", "§");
		
		Main.main.data.nopermission = cfg.getString("messages.nopermission").replaceAll("&", "§");
		Main.main.data.commandhelp = cfg.getString("messages.commandhelp").replaceAll("&", "§");
		Main.main.data.commandisntonline = cfg.getString("messages.commandisntonline").replaceAll("&", "§");
		Main.main.data.commandgotcrate = cfg.getString("messages.commandgotcrate").replaceAll("&", "§");
		Main.main.data.commandsuccessfullyadded = cfg.getString("messages.commandsuccessfullyadded").replaceAll("&", "§");
		Main.main.data.commandsuccessfullyremoved = cfg.getString("messages.commandsuccessfullyremoved").replaceAll("&", "§");
		Main.main.data.commandplayerhasnocrate = cfg.getString("messages.commandplayerhasnocrate").replaceAll("&", "§");
		Main.main.data.commandremovedcrate = cfg.getString("messages.commandremovedcrate").replaceAll("&", "§");
		Main.main.data.cratewon = cfg.getString("messages.cratewon").replaceAll("&", "§");
		
		// Data.items gets a fresh list on each load, unlike rewards.
		List<List<Object>> list = new ArrayList<List<Object>>();
		for(int i = 0, len=7; i < len; i++) {
		List<Object> temp = new ArrayList<Object>();
		// These fallbacks repeat the registered defaults, so they only apply when a value is
		// absent or of the wrong type.
		temp.add(cfg.getInt("items."+i+".id", 30));
		temp.add(cfg.getInt("items."+i+".subid", 0));
		temp.add(cfg.getInt("items."+i+".amount", 1));
		temp.add(cfg.getString("items."+i+".displayname", "&cCHANGE IT IN CONFIG.YML").replaceAll("&", "§"));
		// Strips the leading slash because dispatchCommand expects none. Example: "/give
		// %player% minecraft:diamond 3" becomes "give %player% minecraft:diamond 3". Rewards is
		// appended to, not reset.
		Main.main.data.rewards.add(cfg.getString("items."+i+".command").replaceFirst("^/", ""));
		// The inner order must stay id, subid, amount, name, because Methods reads the entries by
		// index.
		list.add(temp);
		}
		
		Main.main.data.items = list;
		
	}
	
}
