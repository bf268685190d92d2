// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
    Collection<? extends Player> getOnlinePlayers();
    int getMaxPlayers();
    int broadcastMessage(String message);
    BukkitScheduler getScheduler();
    ScoreboardManager getScoreboardManager();
    World getWorld(String name);
    PluginManager getPluginManager();
    ConsoleCommandSender getConsoleSender();
    void shutdown();
}
