package cancelEvents;

import de.Evmerel.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

/**
 * Cancels every change of the food level, so nobody gets hungry.
 */
public class FoodLevelChangeListener implements Listener {
    public FoodLevelChangeListener(Main plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onFoodLevelChange (FoodLevelChangeEvent event){
        // Cancelled for rises as well as drops, for every player, in and out of a round.
        event.setCancelled(true);
    }
}
