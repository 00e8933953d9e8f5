package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/** Stand-in for Bukkit's ItemStack with numeric item ids: id, data value, amount and meta. */
public class ItemStack {

	public int id;
	public short data;
	public int amount;
	public ItemMeta meta;

	public ItemStack(int id, int amount, short data) {
		this.id = id;
		this.amount = amount;
		this.data = data;
		// 397 is the head; its meta can hold a skull owner.
		meta = id == 397 ? new SkullMeta() : new ItemMeta();
	}

	public int getTypeId() {
		return id;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public ItemMeta getItemMeta() {
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}

	public String toString() {
		return id + ":" + data + " x" + amount + (meta.displayName == null ? "" : " " + meta.displayName);
	}

}
