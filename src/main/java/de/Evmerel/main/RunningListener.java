package de.Evmerel.main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * While a round runs, the block under a player still in the game (adventure mode) disappears 10
 * ticks after he steps on it; the emerald floor that eliminates stays.
 */
public class RunningListener implements Listener {

    public RunningListener(Main plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        if (!listener.getRunning() || Main.gamehasendet || p.getGameMode() != GameMode.ADVENTURE) {
            return;
        }
        // The block is fixed now, so it still vanishes after the runner has moved on.
        Block block = p.getLocation().subtract(0, 1, 0).getBlock();
        if (block.getType() != Material.AIR && block.getType() != Material.EMERALD_BLOCK) {
            // 10 ticks is half a second; each further move on the block schedules another clear to
            // AIR.
            Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), () -> block.setType(Material.AIR), 10L);
        }
    }
}
