// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/** Carries only the player here; the server changes the block itself when the event stays uncancelled. */
public class BlockPlaceEvent extends PlayerEvent {
    public BlockPlaceEvent(Player who) { super(who); }
}
