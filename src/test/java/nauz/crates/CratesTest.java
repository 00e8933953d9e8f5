/*
 * Drives the plug-in end to end: start writes or deletes the config, reloads the server and joins
 * an admin and a plain player, run feeds console lines, and each test then checks Data,
 * inventories or the captured output; start must come first, as it sets data and the capture
 * stream.
 */
package nauz.crates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import nauz.crates.api.ItemCreateAPI;
import nauz.crates.data.Data;
import nauz.crates.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** Runs the plug-in as the stand-in server loads it, with target/ as the working directory. */
public class CratesTest {

	File file = new File("plugins/Crates/config.yml");
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Data data;

	/** Writes the config file (none when null), starts the server, lets Alice (admin) and Bob join. */
	Player start(String config) throws Exception {
		// Deleted first, so a null config means no file rather than one left by an earlier test.
		file.delete();
		if(config != null) {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), config.getBytes(StandardCharsets.UTF_8));
		}
		Bukkit.out = new PrintStream(out, true, "UTF-8");
		StandInServer.load();
		data = Main.main.data;
		run("join Alice creates.admin", "join Bob");
		return Bukkit.getPlayerExact("Bob");
	}

	void run(String... lines) {
		for(String line : lines) StandInServer.line(line);
	}

	boolean said(String text) {
		return new String(out.toByteArray(), StandardCharsets.UTF_8).contains(text);
	}

	@Test
	public void startWritesDefaultsAndKeepsEditedValues() throws Exception {
		// '&9Box' must read back as §9Box, and only a command's leading slash goes, so
		// 'wiki/rules' keeps its own; item 6, absent here, keeps its default.
		start("options:\n  cratename: '&9Box'\nitems:\n  0:\n    displayname: '&bGem'\n    command: /say see wiki/rules\n");
		assertEquals("§9Box", data.cratename);
		assertEquals("§bGem", data.items.get(0).get(3));
		assertEquals("say see wiki/rules", data.rewards.get(0));
		assertEquals("give %player% minecraft:diamond 3", data.rewards.get(6));
		// The saved file keeps the edited name in its &-form and gains the defaults, an id for
		// item 0 among them.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		assertEquals("&9Box", cfg.getString("options.cratename"));
		assertEquals("&aYou won %reward%!", cfg.getString("messages.cratewon"));
		assertEquals(30, cfg.getInt("items.0.id", 0));
	}

	@Test
	public void addGivesAnOnlinePlayerACrate() throws Exception {
		Player bob = start(null);
		run("Alice /crate add Bob");
		assertEquals(data.cratename, bob.getInventory().getItem(0).getItemMeta().getDisplayName());
		assertTrue(said("[Bob] " + data.prefix + data.commandgotcrate));
		assertTrue(said("[Alice] " + data.prefix + data.commandsuccessfullyadded));
	}

	@Test
	public void addErrorPathsAnswerWithTheConfiguredMessages() throws Exception {
		start(null);
		// Four failures: no permission, no argument, a player who never joined, and a line with no
		// player name first, which runs as the console.
		run("Bob /crate add Alice", "Alice /crate add", "Alice /crate add Carol", "crate add Bob");
		assertTrue(said("[Bob] " + data.prefix + data.nopermission));
		assertTrue(said("[Alice] " + data.prefix + data.commandhelp));
		assertTrue(said("[Alice] " + data.prefix + data.commandisntonline));
		assertTrue(said("[CONSOLE] /crate add <player>"));
	}

	@Test
	public void openingACrateRunsTheCommandOfTheItemInSlot13() throws Exception {
		String config = "items:\n";
		for(int i = 0; i < 7; i++) {
			config += "  " + i + ":\n    displayname: '&aItem " + i + "'\n    command: /say %player% won " + i + "\n";
		}
		Player bob = start(config);
		// wait 90 lets tasks due within 90 ticks run before the checks.
		run("Alice /crate add Bob", "Bob use", "wait 90");
		assertNull(bob.getInventory().getItem(0));
		// If slot 13 holds §aItem 4, the message must read §aYou won §aItem 4! and the console
		// must run a say ending in won 4; the last character serves as the index only while there
		// are at most ten items.
		String won = bob.open.getItem(13).getItemMeta().getDisplayName();
		assertTrue(said("[Bob] " + data.prefix + "§aYou won " + won + "!"));
		assertTrue(said("CONSOLE runs: say Bob won " + won.charAt(won.length() - 1)));
	}

	@Test
	public void useTakesOneCrateAndLeavesOtherItemsAlone() throws Exception {
		Player bob = start(null);
		bob.getInventory().setItem(0, ItemCreateAPI.getHead("MHF_Chest", data.cratename, 2));
		run("Bob use");
		assertEquals(1, bob.getInventory().getItem(0).getAmount());
		bob.open = null;
		bob.getInventory().setItem(0, ItemCreateAPI.create(1, 0, 1, "§cBOX", ""));
		run("Bob use");
		assertNull(bob.open);
	}

	@Test
	public void clicksAreCancelledOnlyInTheCrateGui() throws Exception {
		start(null);
		// With no GUI open, the click hits the player's own inventory and stays allowed; after
		// use, slot 13 of the crate GUI must be cancelled.
		run("Alice /crate add Bob", "Bob click 3", "Bob use", "Bob click 13");
		assertTrue(said("Bob clicks slot 3 of Inventory: allowed"));
		assertTrue(said("Bob clicks slot 13 of " + data.cratename + ": cancelled"));
	}

}
