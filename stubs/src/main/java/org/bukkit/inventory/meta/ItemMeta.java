package org.bukkit.inventory.meta;

import java.util.List;

/** Stand-in for Bukkit's ItemMeta: a display name and lore. */
public class ItemMeta {

	public String displayName;
	public List<String> lore;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

}
