/*
 * Stops players from moving items in the crate view by cancelling any click made while an
 * inventory titled with the configured crate name is open.
 */
package nauz.crates.listener;

import nauz.crates.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClick implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if(e.getWhoClicked() instanceof Player) {
			// An exception from the title lookup is swallowed, which leaves that click
			// uncancelled.
			try {
				if(e.getInventory().getName().equals(Main.main.data.cratename)) {
					e.setCancelled(true);
				}
			}catch(Exception ex) {}
		}
	}
	
}
