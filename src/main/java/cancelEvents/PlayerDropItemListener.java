/*
 * Registers itself with the plug-in's event manager when constructed, then cancels each item drop
 * a player attempts, whatever the item.
 */
package cancelEvents;

import de.Evmerel.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

/**
 * Cancels dropping items for every player.
 */
public class PlayerDropItemListener implements Listener {
    /**
     * Creating the object is all it takes to activate it.
     */
    public PlayerDropItemListener(Main plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onPlayerDropItem (PlayerDropItemEvent event){
        event.setCancelled(true);
    }
}
