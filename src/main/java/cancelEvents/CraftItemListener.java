/*
 * Cancels every crafting attempt and tells the clicking player, with the plugin prefix, that
 * crafting is not allowed; construction alone registers the listener.
 */
package cancelEvents;

import de.Evmerel.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;

public class CraftItemListener implements Listener {
    public CraftItemListener(Main plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onCraftItem (CraftItemEvent event){
        event.setCancelled(true);
        event.getWhoClicked().sendMessage(Main.getInstance().getPrefix() + "§cDu darfst keine Items craften.");
    }
}
