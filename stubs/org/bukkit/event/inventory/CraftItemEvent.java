// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;

public class CraftItemEvent extends InventoryInteractEvent {
    public CraftItemEvent(HumanEntity whoClicked) { super(whoClicked); }
}
