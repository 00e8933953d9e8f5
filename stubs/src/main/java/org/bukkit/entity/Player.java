package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** Stand-in for Bukkit's Player: what it is told, hears and opens is printed. Slot 0 is the hand. */
public class Player implements CommandSender {

	public String name;
	public Set<String> permissions = new HashSet<String>();
	public Inventory inventory = new Inventory(36, "Inventory");
	public Inventory open;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		Bukkit.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Always slot 0 here; in Bukkit the hand is whichever hotbar slot is selected.
	 */
	public void setItemInHand(ItemStack item) {
		inventory.setItem(0, item);
	}

	public Location getLocation() {
		return new Location();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.out.println(name + " hears " + sound);
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		Bukkit.out.println(name + " opens " + inventory);
	}

}
