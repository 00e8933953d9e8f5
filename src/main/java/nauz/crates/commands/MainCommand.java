/*
 * Handles the /crate command for players who hold the configured permission, giving a crate head
 * item to an online target. Every message and the permission node come from Main.main.data, so
 * FileManager.load must run before the first command. args[0] is the action and args[1] is the
 * exact target name; with fewer than two arguments only the help text is sent.
 */
package nauz.crates.commands;

import nauz.crates.api.ItemCreateAPI;
import nauz.crates.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class MainCommand implements CommandExecutor {

	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("crate")) {
			if(s instanceof Player) {
				Player p = (Player) s;
				// The node is read from config when the plugin enables, so an edited permission
				// only applies after Data is loaded again.
				if(p.hasPermission(Main.main.data.permission)) {
					if(args.length < 2 || (args[0].equals("add") && args[0].equals("remove"))) {
						p.sendMessage(Main.main.data.prefix + Main.main.data.commandhelp);
						return true;
					}
					// The lookup is exact, so "Steve" does not match "steve2"; it returns null
					// when no online player has that name.
					Player target = Bukkit.getPlayerExact(args[1]);
					if(target == null || !Bukkit.getOnlinePlayers().contains(target)) {
						p.sendMessage(Main.main.data.prefix + Main.main.data.commandisntonline);
						return true;
					}
					// The head's display name is the configured crate name, the same string
					// Methods uses as the crate inventory title.
					ItemStack head = ItemCreateAPI.getHead("MHF_Chest", Main.main.data.cratename, 1);
					if(args[0].equals("add")) {
						// The target is told before the item is added, and the sender is only told
						// afterwards.
						target.sendMessage(Main.main.data.prefix + Main.main.data.commandgotcrate);
						target.getInventory().addItem(head);
						p.sendMessage(Main.main.data.prefix + Main.main.data.commandsuccessfullyadded);
						return true;
					}
					if(args[0].equals("thisisnotworkingrightnowandnotpossibletouse")) {
						Inventory inv = target.getInventory();
						Boolean state = false;
						try {
							for(int i = 0, len=inv.getSize(); i < len; i++) {
								Bukkit.broadcastMessage(inv.getSize()+"");
								Bukkit.broadcastMessage("NAME: "+Main.main.data.cratename);
								Bukkit.broadcastMessage("DISPLAYNAME: "+inv.getItem(i).getItemMeta().getDisplayName());
								if(inv.getItem(i).getItemMeta().getDisplayName().equals(Main.main.data.cratename)) {
									state = true;
								}
							}
						}catch(Exception ex) {}
						if(state) {
							int item = 0;
							for(int i = 0, len=inv.getSize(); i < len; i++) {
								if(inv.getItem(i) == head) {
									item = i;
								}
							}
							inv.remove(item);
							p.sendMessage(Main.main.data.prefix + Main.main.data.commandsuccessfullyremoved);
							target.sendMessage(Main.main.data.prefix + Main.main.data.commandremovedcrate);
							return true;
						}else {
							p.sendMessage(Main.main.data.prefix + Main.main.data.commandplayerhasnocrate);
							return true;
						}
					}
				}else {
					p.sendMessage(Main.main.data.prefix + Main.main.data.nopermission);
					return true;
				}
			}
		}
		// Reached for console senders, other command names and permitted players whose first
		// argument is not "add"; returning false makes Bukkit print the command's usage.
		return false;
	}

}
