/*
 * Registers itself with the plug-in's event manager when constructed, then cancels each
 * EntityDamageEvent it receives.
 */
package cancelEvents;

import de.Evmerel.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Cancels all damage to entities, so nobody gets hurt.
 */
public class EntityDamageListener implements Listener {
    /**
     * Constructing the listener is enough to activate it, so no separate registration call is
     * needed.
     */
    public EntityDamageListener(Main plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onEntityDamage (EntityDamageEvent event){
        event.setCancelled(true);
    }
}
