package nauz.crates.listener;

import nauz.crates.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class InteractListener implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			ItemStack item = e.getItem();
			// Like the crate GUI, a crate is recognised only by its display name.
			if(item != null && Main.main.data.cratename.equals(item.getItemMeta().getDisplayName())) {
				Player p = e.getPlayer();
				// Cancelled so the head is not placed. One crate is used up per opening.
				e.setCancelled(true);
				if(item.getAmount() > 1) {
					item.setAmount(item.getAmount() - 1);
				}else {
					p.setItemInHand(null);
				}
				Main.main.methods.openCrate(p);
			}
		}
	}

}
