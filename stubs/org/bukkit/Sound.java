// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit;

public enum Sound { NOTE_PLING, NOTE_BASS }
