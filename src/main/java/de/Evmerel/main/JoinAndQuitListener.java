/*
 * Replaces the server's join and quit broadcasts with custom messages that put the player's name
 * in gold before aqua text; the constructor does the registering, so creating the object is
 * enough.
 */
package de.Evmerel.main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinAndQuitListener implements Listener {
    public JoinAndQuitListener(Main plugin){
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onPlayerJoinEvent(PlayerJoinEvent e){
            e.setJoinMessage("§6" + e.getPlayer().getName() + " §bhat soeben den Server betreten! c:");
    }
    @EventHandler
    public void onPlayerLeaveEvent(PlayerQuitEvent e){
        e.setQuitMessage("§6" + e.getPlayer().getName() + " §bhat soeben den Server verlassen! Was ein 31er :c");
    }
}
