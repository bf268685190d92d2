// Stand-in for a player on a Minecraft 1.8 server (see README); it prints what the player sees.
package standin;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    private final boolean op;
    Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private int foodLevel = 20;

    StandInPlayer(StandInServer server, String name, boolean op, Location location) {
        this.server = server;
        this.name = name;
        this.op = op;
        this.location = location;
    }

    private void show(String what) { server.out.println("[" + name + "] " + what); }

    public void sendMessage(String message) { show(message); }

    public String getName() { return name; }

    /** An op has every permission, as on a server; others have none the plug-in asks for. */
    public boolean hasPermission(String permission) { return op; }

    public Location getLocation() { return location.clone(); }

    public boolean teleport(Location to) {
        location = to.clone();
        show("teleport " + to);
        return true;
    }

    public GameMode getGameMode() { return gameMode; }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
        show("gamemode " + mode);
    }

    /**
     * Only prints the level and keeps nothing, unlike Bukkit, which sets the experience level.
     */
    public void setLevel(int level) { show("level " + level); }

    public int getFoodLevel() { return foodLevel; }

    public void setFoodLevel(int level) { foodLevel = level; }

    public void playSound(Location at, Sound sound, float volume, float pitch) { show("sound " + sound); }

    /**
     * Each call gives a new inventory whose clear only prints; unlike a Bukkit inventory, it holds
     * no items.
     */
    public PlayerInventory getInventory() { return () -> show("inventory cleared"); }

    public void setScoreboard(Scoreboard scoreboard) { show("sidebar " + scoreboard); }
}
