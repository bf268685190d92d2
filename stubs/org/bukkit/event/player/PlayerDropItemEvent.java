// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerDropItemEvent extends PlayerEvent {
    public PlayerDropItemEvent(Player who) { super(who); }
}
