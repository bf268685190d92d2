// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.scoreboard;

public interface Objective {
    void setDisplaySlot(DisplaySlot slot);
    void setDisplayName(String displayName);
    Score getScore(String entry);
}
