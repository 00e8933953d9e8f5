package org.bukkit.inventory.meta;

/** Stand-in for Bukkit's SkullMeta: the meta of a head, with the player whose skin it shows. */
public class SkullMeta extends ItemMeta {

	public String owner;

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

}
