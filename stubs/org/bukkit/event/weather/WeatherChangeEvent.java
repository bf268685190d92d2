// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.event.weather;

import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event {
}
