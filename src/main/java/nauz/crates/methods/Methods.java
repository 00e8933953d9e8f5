/*
 * Runs the crate opening animation for one player. openCrate fills a 27-slot inventory titled with
 * the crate name. Glass goes on the top and bottom rows and at both ends of the middle row, and
 * the configured items go in slots 10 to 16 from a random start. It then schedules fifteen sync
 * tasks that each rotate the middle row one slot right. The last task reads the item in slot 13,
 * sends the win message and runs that item's reward command from the console.
 */
package nauz.crates.methods;

import java.util.List;
import java.util.Random;

import nauz.crates.api.ItemCreateAPI;
import nauz.crates.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Methods {
	
	public void openCrate(final Player p) {
		
		List<List<Object>> items = Main.main.data.items;
		
		final Inventory inv = Bukkit.createInventory(null, 27, Main.main.data.cratename);
		
		ItemStack glass = ItemCreateAPI.create(160, 15, 1, "§c", "");
		
		inv.setItem(0, glass);
		inv.setItem(1, glass);
		inv.setItem(2, glass);
		inv.setItem(3, glass);
		inv.setItem(4, glass);
		inv.setItem(5, glass);
		inv.setItem(6, glass);
		inv.setItem(7, glass);
		inv.setItem(8, glass);
		
		inv.setItem(9, glass);
		inv.setItem(17, glass);
		
		inv.setItem(18, glass);
		inv.setItem(19, glass);
		inv.setItem(20, glass);
		inv.setItem(21, glass);
		inv.setItem(22, glass);
		inv.setItem(23, glass);
		inv.setItem(24, glass);
		inv.setItem(25, glass);
		inv.setItem(26, glass);
		
		// The start slot is 9 to 15; a start of 9 is moved to 10 in the loop below.
		int rnd = RandomInt(0, 6)+9;
		
		
		for(int i = 0, len = items.size(); i < len; i++) {
			// Keeps placement inside slots 10 to 16. Example: a start of 14 puts items 0 to 2 in
			// slots 14, 15 and 16, then 17 resets to 10 so items 3 to 6 land in 10 to 13.
			if(rnd > 16 || rnd == 9)rnd=10;
			List<Object> temp = items.get(i);
			inv.setItem(rnd, ItemCreateAPI.create((Integer) temp.get(0), (Integer) temp.get(1), (Integer) temp.get(2), (String) temp.get(3), ""));
			rnd++;
		}
		
		p.openInventory(inv);
		
		long delay = 11L;
		
		// Fifteen rotations of seven slots is two full turns plus one, so each item ends one slot
		// right of where it was placed.
		int steps = 7*2+1;
		
		for(int step = 0; step < steps; step++) {
			
			final int j = step;
			
			// Because delay grows by 5 per step, the tasks run on the main thread 11, 16, ..., 81
			// ticks after the call.
			Bukkit.getScheduler().scheduleSyncDelayedTask(Main.main, new Runnable() {
				
				@Override
				public void run() {
					// rotate the items in slots 10-16 one step to the right
					ItemStack eins = inv.getItem(16);
					ItemStack zwei = inv.getItem(15);
					ItemStack drei = inv.getItem(14);
					ItemStack vier = inv.getItem(13);
					ItemStack fünf = inv.getItem(12);
					ItemStack sechs = inv.getItem(11);
					ItemStack sieben = inv.getItem(10);
					
					// Slot 16's item wraps to slot 10, which is why all seven items are read
					// before any slot is written.
					inv.setItem(10, eins);
					
					inv.setItem(11, sieben);
					inv.setItem(12, sechs);
					inv.setItem(13, fünf);
					inv.setItem(14, vier);
					
					inv.setItem(15, drei);
					inv.setItem(16, zwei);
					
					// Only the final task pays out; each earlier task just plays a step sound.
					if(j == (steps - 1)) {
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1f, 1f);							
						String command = "";
						String msg = "";
						int len = 7;
						// The centre item is matched by display name. If two items share a name,
						// the later index wins, because the loop does not stop at a match.
						for(int i = 0; i < len; i++) {
							if(items.get(i).get(3).equals(inv.getItem(13).getItemMeta().getDisplayName())) {
								command = Main.main.data.rewards.get(i);
								msg = (String) items.get(i).get(3);
							}
						}
						msg = Main.main.data.cratewon.replace("%reward%", msg);
						// Example: "give %player% minecraft:diamond 3" becomes "give Steve
						// minecraft:diamond 3" for a player named Steve.
						command = command.replaceAll("%player%", p.getName());
						p.sendMessage(Main.main.data.prefix+msg);
						
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
					
						return;
					}
					
					p.playSound(p.getLocation(), Sound.STEP_STONE, 1f, 1f);
					
				}
			}, delay);
			delay+=5L;
		}
	}
	
	/**
	 * Both bounds are inclusive: RandomInt(0, 6) gives 0 to 6, since nextInt(7) yields 0 to 6
	 * before min is added.
	 */
	public static int RandomInt(int min, int max) {
		Random r = new Random();
		return r.nextInt((max - min) + 1) + min;
	}
}
