package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/** Stand-in for Bukkit's InventoryClickEvent: a player clicks a slot of an inventory. */
public class InventoryClickEvent {

	public Player who;
	public Inventory inventory;
	public int slot;
	public boolean cancelled;

	public InventoryClickEvent(Player who, Inventory inventory, int slot) {
		this.who = who;
		this.inventory = inventory;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return who;
	}

	/**
	 * Returns the inventory passed in, whereas Bukkit returns the top inventory of the clicked
	 * view.
	 */
	public Inventory getInventory() {
		return inventory;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

}
