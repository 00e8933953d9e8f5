package org.bukkit.inventory;

/** Stand-in for Bukkit's Inventory: a title and numbered slots, empty ones null. */
public class Inventory {

	public String title;
	public ItemStack[] slots;

	public Inventory(int size, String title) {
		this.title = title;
		slots = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	/** Puts each item into the first empty slot; what finds none is dropped. */
	public void addItem(ItemStack... items) {
		for(ItemStack item : items) {
			for(int i = 0; i < slots.length; i++) {
				if(slots[i] == null) {
					slots[i] = item;
					break;
				}
			}
		}
	}

	public void remove(int id) {
		for(int i = 0; i < slots.length; i++) {
			if(slots[i] != null && slots[i].getTypeId() == id) slots[i] = null;
		}
	}

	public String toString() {
		StringBuilder s = new StringBuilder(title + ":");
		for(int i = 0; i < slots.length; i++) {
			if(slots[i] != null) s.append(" [" + i + "] " + slots[i]);
		}
		return s.toString();
	}

}
