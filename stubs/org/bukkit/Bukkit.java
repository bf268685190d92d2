// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
    private static Server server;

    public static Server getServer() { return server; }

    /**
     * This stub replaces any earlier server, unlike Bukkit, which throws once a server is already
     * set.
     */
    public static void setServer(Server running) { server = running; }

    public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

    public static int getMaxPlayers() { return server.getMaxPlayers(); }

    public static int broadcastMessage(String message) { return server.broadcastMessage(message); }

    public static BukkitScheduler getScheduler() { return server.getScheduler(); }

    public static ScoreboardManager getScoreboardManager() { return server.getScoreboardManager(); }

    public static World getWorld(String name) { return server.getWorld(name); }
}
