/*
 * Registers itself with the plug-in's event manager when built, then cancels each
 * WeatherChangeEvent.
 */
package cancelEvents;

import de.Evmerel.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

/**
 * Cancels every weather change, so it never rains.
 */
public class WeatherChangeListener implements Listener {
    public WeatherChangeListener(Main plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onWeatherChange (WeatherChangeEvent event){
        // The new weather is never checked, so a change back to clear weather is blocked as well.
        event.setCancelled(true);
    }
}
