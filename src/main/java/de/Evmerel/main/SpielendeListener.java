/*
 * Eliminates a round player who steps on an emerald block: the move handler lowers listener's
 * shared player count, records the placement, switches the player to spectator and teleports him
 * to the SETINGAME location from the config. When only one player remains it sets Main's
 * gamehasendet flag, announces the remaining adventure-mode player as winner and stops the server
 * after 10 seconds.
 */
package de.Evmerel.main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class SpielendeListener implements Listener {

    public SpielendeListener(Main plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    /**
     * The placement of the player eliminated last: the number of players left before him.
     */
    public static int platzierung = Bukkit.getOnlinePlayers().size() + 1;

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        // The block directly under the player's feet.
        Block block = p.getLocation().subtract(0, 1, 0).getBlock();
        // Only a player still in the round (adventure mode) is eliminated.
        if (block.getType() == Material.EMERALD_BLOCK && p.getGameMode() == GameMode.ADVENTURE) {
            listener.spieleranzahl--;
            // With 4 players in the round the first elimination leaves 3, so that player gets
            // placement 4.
            platzierung = listener.spieleranzahl + 1;
            // Spectator mode makes the adventure check fail on later moves, so one player is
            // counted only once.
            p.setGameMode(GameMode.SPECTATOR);
                if (listener.spieleranzahl == 1) {
                    Main.gamehasendet = true;
                    for (Player all : Bukkit.getOnlinePlayers()) {
                        if (all.getGameMode().equals(GameMode.ADVENTURE)) {
                            String winner = all.getName();
                            Bukkit.broadcastMessage(Main.getInstance().getPrefix() + "§bDer Spieler §7" + winner + " §bhat das Spiel gewonnen");
                            Bukkit.broadcastMessage(Main.getInstance().getPrefix() + "§bDer Server stoppt in §c10 §bSekunden");
                            // 200 ticks at 20 ticks per second are the 10 seconds announced.
                            Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
                                public void run() {
                                    Main.getInstance().getServer().shutdown();
                                }
                            }, 200L);

                        }
                    }

                    // The last eliminated player is neither teleported nor told his placement.
                    return;
                }
                FileConfiguration cfg = Main.getInstance().getConfig();
                World world = Bukkit.getWorld(cfg.getString("SETINGAME.World"));
                double x = cfg.getDouble("SETINGAME.x");
                double y = cfg.getDouble("SETINGAME.y");
                double z = cfg.getDouble("SETINGAME.z");
                float Yaw = (float) cfg.getDouble("SETINGAME.Yaw");
                float Pitch = (float) cfg.getDouble("SETINGAME.Pitch");
                Location loc = new Location(world, x, y, z, Yaw, Pitch);
                p.teleport(loc);
                p.sendMessage(Main.getInstance().getPrefix() + "§4Du bist leider ausgeschieden!");
                p.sendMessage(Main.getInstance().getPrefix() + "§bDeine Platzierung: §6" + platzierung);


            }

        }


}
