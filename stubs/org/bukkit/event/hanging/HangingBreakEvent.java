// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.event.hanging;

import org.bukkit.event.Event;

public class HangingBreakEvent extends Event {
}
