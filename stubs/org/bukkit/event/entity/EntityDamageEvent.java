// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
}
