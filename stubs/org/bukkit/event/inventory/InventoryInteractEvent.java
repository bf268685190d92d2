// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;

public class InventoryInteractEvent extends Event {
    private final HumanEntity whoClicked;

    /**
     * Bukkit takes the clicker from an inventory view; this stub takes it directly.
     */
    public InventoryInteractEvent(HumanEntity whoClicked) { this.whoClicked = whoClicked; }

    public HumanEntity getWhoClicked() { return whoClicked; }
}
