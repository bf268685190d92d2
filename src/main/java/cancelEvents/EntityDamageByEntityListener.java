package cancelEvents;

import de.Evmerel.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Cancels damage that one entity deals to another, so there is no PvP.
 */
public class EntityDamageByEntityListener implements Listener {
    /**
     * Constructing it registers it, so building one is enough; every further instance registers
     * the handler again.
     */
    public EntityDamageByEntityListener(Main plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onEntityDamageByEntity (EntityDamageByEntityEvent event){
        event.setCancelled(true);
    }
}
