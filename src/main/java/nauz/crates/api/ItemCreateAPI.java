package nauz.crates.api;

import java.util.Arrays;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemCreateAPI {

	/**
	 * An item of that id, data value and amount, named displayname. An empty lore adds no line.
	 */
	public static ItemStack create(int id, int subid, int amount, String displayname, String lore) {
		ItemStack item = new ItemStack(id, amount, (short) subid);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayname);
		if(!lore.isEmpty()) {
			meta.setLore(Arrays.asList(lore));
		}
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * A player head (397:3) showing the skin of owner. Example: "MHF_Chest" looks like a chest.
	 */
	public static ItemStack getHead(String owner, String displayname, int amount) {
		ItemStack item = new ItemStack(397, amount, (short) 3);
		SkullMeta meta = (SkullMeta) item.getItemMeta();
		meta.setOwner(owner);
		meta.setDisplayName(displayname);
		item.setItemMeta(meta);
		return item;
	}

}
