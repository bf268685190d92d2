/*
 * Saves the calling player's current position as the in-game spawn. The world name, coordinates
 * and view angles go under the SETINGAME section of the plugin's shared configuration, which is
 * then written to disk.
 */
package locations;

import de.Evmerel.main.Main;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Setingame implements CommandExecutor{
	
	public static FileConfiguration cfg;

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// Only a player has a location, so console and other senders fall through to the false
		// return.
		if(cs instanceof Player){
			Player p = (Player) cs;
			if(args.length==0){
					FileConfiguration cfg = Main.getInstance().getConfig();
					Location loc = p.getLocation();
					// The world is stored by name, so these six keys together are enough to
					// rebuild the full Location.
					cfg.set("SETINGAME.World", loc.getWorld().getName());
					cfg.set("SETINGAME.x", loc.getX());
					cfg.set("SETINGAME.y", loc.getY());
					cfg.set("SETINGAME.z", loc.getZ());
					cfg.set("SETINGAME.Yaw", loc.getYaw());
					cfg.set("SETINGAME.Pitch", loc.getPitch());
					Main.getInstance().saveConfig();
					p.sendMessage(Main.getInstance().getPrefix() + " §bDu hast den Ingame-spawn gesetzt!");
					return true;
			}
		}
		// Returning false makes Bukkit also send the command's usage message.
		return false;
	}

}
