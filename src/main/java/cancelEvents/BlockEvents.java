/*
 * Cancels block breaking and placing for any player missing from Main's shared players list, which
 * the build command fills, so only players toggled into build mode can change blocks. Breaking of
 * hanging entities and entity interaction are cancelled for everyone. The constructor registers
 * the listener, so creating it once in onEnable is all the wiring it needs.
 */
package cancelEvents;

import de.Evmerel.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityInteractEvent;
import org.bukkit.event.hanging.HangingBreakEvent;
import org.bukkit.event.inventory.InventoryInteractEvent;

public class BlockEvents implements Listener {
    public BlockEvents(Main plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent e) {
        Player player = e.getPlayer();
        if (!Main.getInstance().players.contains(player)) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e) {
        Player player = e.getPlayer();
        if (!Main.getInstance().players.contains(player)) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onHangingBreak(HangingBreakEvent e){
        // Cancelled with no check, so players in the build list get no exception here.
        e.setCancelled(true);
    }

    public void onInventoryInteract(InventoryInteractEvent e){
        e.setCancelled(true);
    }

    @EventHandler
    public void onEntityInteract(EntityInteractEvent e){
        e.setCancelled(true);
    }
}
