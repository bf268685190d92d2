// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity {
    String getName();
    boolean hasPermission(String permission);
    Location getLocation();
    boolean teleport(Location location);
    GameMode getGameMode();
    void setGameMode(GameMode mode);
    void setLevel(int level);
    int getFoodLevel();
    void setFoodLevel(int level);
    void playSound(Location location, Sound sound, float volume, float pitch);
    PlayerInventory getInventory();
    void setScoreboard(Scoreboard scoreboard);
}
