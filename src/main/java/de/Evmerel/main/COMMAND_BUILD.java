/*
 * Handles /build by toggling the sender in Main's shared players list that BlockEvents checks:
 * admins switch between creative with building and survival without, and others are only removed
 * or warned. After the toggle the round flag in listener is checked, and while a round runs the
 * change is undone.
 */
package de.Evmerel.main;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_BUILD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // Taken before any toggle so the game mode can be restored when a running round undoes
            // the change.
            GameMode mode = p.getGameMode();
            if (p.hasPermission("admin")) {
                if (Main.getInstance().players.contains(p)) {
                    Main.getInstance().players.remove(p);
                    p.sendMessage(Main.getInstance().getPrefix() + " §bDu kannst nun nicht mehr bauen!");
                    p.setGameMode(GameMode.SURVIVAL);
                } else {
                    Main.getInstance().players.add(p);
                    p.setGameMode(GameMode.CREATIVE);
                    p.sendMessage(Main.getInstance().getPrefix() + " §bDu kannst jetzt bauen!");
                }
            } else {
                // A player without the permission who is still listed is dropped silently, with no
                // game mode change or message.
                if (Main.getInstance().players.contains(p)) {
                    Main.getInstance().players.remove(p);
                } else {
                    p.sendMessage(Main.getInstance().getPrefix() + " §bDu hast versucht ohne berechtigungen zu bauen!");
                }
            }
            // Checked after the toggle, so while a round runs even an admin who just enabled
            // building is removed from the list again and keeps his game mode.
            if (listener.isRunning) {
                Main.getInstance().players.remove(p);
                p.setGameMode(mode);
                p.sendMessage(Main.getInstance().getPrefix() + " §bDu darfst nicht bauen wenn das Spiel läuft!");
            }
            return true;
        }

        // Returning false for a non-player sender makes Bukkit show the command's usage text.
        return false;
    }

}
