/*
 * Stores the player's position under the SETLOBBY section in the same way the in-game spawn is
 * stored, so both spawns sit side by side in one config file.
 */
package locations;

import de.Evmerel.main.Main;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Setlobby implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player) cs;
			// Any extra argument skips saving and leads to the false return.
			if(args.length==0){
					FileConfiguration cfg = Main.getInstance().getConfig();
					Location loc = p.getLocation();
					cfg.set("SETLOBBY.World", loc.getWorld().getName());
					cfg.set("SETLOBBY.x", loc.getX());
					cfg.set("SETLOBBY.y", loc.getY());
					cfg.set("SETLOBBY.z", loc.getZ());
					cfg.set("SETLOBBY.Yaw", loc.getYaw());
					cfg.set("SETLOBBY.Pitch", loc.getPitch());
					// Writes the in-memory config to disk so the lobby spawn survives a restart.
					Main.getInstance().saveConfig();
					p.sendMessage(Main.getInstance().getPrefix() + " §bDu hast den Lobby-spawn gesetzt!");
					return true;
			}
		}
		return false;
	}

}
