// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit;

/** The plug-in's blocks, and a few to lay out a map with. */
public enum Material { AIR, SAND, TNT, EMERALD_BLOCK }
