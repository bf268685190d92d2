/*
 * Keeps hunger full by setting the moving player's food level to 20 on each move event whose level
 * is at most 20; construction registers the listener.
 */
package de.Evmerel.main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class UsefullListeners implements Listener {

    public UsefullListeners(Main plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onlooseHunger (PlayerMoveEvent e) {

        if(e.getPlayer().getFoodLevel() <= 20){
            e.getPlayer().setFoodLevel(20);
        }
    }
}
