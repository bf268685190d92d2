// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit;

public enum GameMode { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }
