/*
 * Holds the static round state shared across the plugin: spieleranzahl, which SpielendeListener
 * lowers on each elimination, and isRunning, which the start countdown sets and the build command
 * reads. On each join it clears the inventory, switches to survival and teleports the player to
 * the lobby location stored under SETLOBBY in the config; the server-list ping shows a lobby MOTD.
 * The static count method runs its own 60-second countdown with separate xp and task id fields.
 */
package de.Evmerel.main;

import jdk.nashorn.internal.objects.annotations.Getter;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerListPingEvent;

public class listener implements Listener {

    public listener(Main plugin){
        plugin.getServer().getPluginManager().registerEvents(this, plugin);

    }

    /**
     * Players in the round, set when the /start countdown ends and lowered by SpielendeListener;
     * the game ends when it reaches 1.
     */
    public static int spieleranzahl = 1;
    /**
     * While true, the build command undoes every toggle.
     */
    public static boolean isRunning = false;
    /**
     * Task id of count's repeating task, kept so the task can cancel itself; a second count call
     * overwrites it with the new id.
     */
    public static int scheduler;
    /**
     * Separate from commandCountdown.xp; only count and its task change it.
     */
    public static int xp;
    public int xp2;



    @Getter
    public static boolean getRunning() {return isRunning;}

    public static void count(PlayerJoinEvent playerJoinEvent){
        Player p = playerJoinEvent.getPlayer();
            // spieleranzahl starts at 1, so this holds until the count drops below 1.
            if (spieleranzahl >= 1) {
                // The task then runs once a second: 61 runs from 60 down to 0, with broadcasts at
                // 60, 30, 10 and 5 down to 1, a bass note at 60 and a pling for 10 and below,
                // heard only by the joining player.
                xp = 60;

                scheduler = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
                    public void run() {
                        // p is the player of the event passed in; only his level bar shows the
                        // countdown.
                        p.setLevel(xp);
                        switch (xp) {
                            case 1:
                                Bukkit.broadcastMessage(Main.getInstance().getPrefix() + "§bDas Spiel beginnt in §6einer §bSekunde!");
                                p.playSound(p.getLocation(), Sound.NOTE_PLING, 1 , 1);
                                break;
                            case 2:
                                Bukkit.broadcastMessage(Main.getInstance().getPrefix() + "§bDas Spiel beginnt in §6" + xp + "§b Sekunden!");
                                p.playSound(p.getLocation(), Sound.NOTE_PLING, 1 , 1);
                                break;
                            case 3:
                                Bukkit.broadcastMessage(Main.getInstance().getPrefix() + "§bDas Spiel beginnt in §6" + xp + "§b Sekunden!");
                                p.playSound(p.getLocation(), Sound.NOTE_PLING, 1 , 1);
                                break;
                            case 4:
                                Bukkit.broadcastMessage(Main.getInstance().getPrefix() + "§bDas Spiel beginnt in §6" + xp + "§b Sekunden!");
                                p.playSound(p.getLocation(), Sound.NOTE_PLING, 1 , 1);
                                break;
                            case 5:
                                Bukkit.broadcastMessage(Main.getInstance().getPrefix() + "§bDas Spiel beginnt in §6" + xp + "§b Sekunden!");
                                p.playSound(p.getLocation(), Sound.NOTE_PLING, 1 , 1);
                                break;
                            case 10:
                                Bukkit.broadcastMessage(Main.getInstance().getPrefix() + "§bDas Spiel beginnt in §6" + xp + "§b Sekunden!");
                                p.playSound(p.getLocation(), Sound.NOTE_PLING, 1 , 1);
                                break;
                            case 30:
                                Bukkit.broadcastMessage(Main.getInstance().getPrefix() + "§bDas Spiel beginnt in §6" + xp + "§b Sekunden!");
                                break;
                                case 60:
                                Bukkit.broadcastMessage(Main.getInstance().getPrefix() + "§bDas Spiel beginnt in §6" + xp + "§b Sekunden!");
                                p.playSound(p.getLocation(), Sound.NOTE_BASS , 1 , 1);
                                break;
                                 }
                        // At zero the round runs and the task stops.
                        if(xp < 1 && !isRunning) {
                            isRunning = true;
                            Bukkit.getScheduler().cancelTask(scheduler);
                        }
                        xp--;
                    }
                }, 0L, 20L);
            }

    }

    @EventHandler
    public void onMotd(ServerListPingEvent event) {
                // The chat prefix, the server name from ScoreBoardListener and the suffix -Lobby
                // form the server list text.
                event.setMotd(Main.getInstance().getPrefix() + ScoreBoardListener.Servername + "-Lobby");
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();
        // Every joining player starts empty-handed in survival, whether or not a round is running.
        p.getInventory().clear();
        p.setGameMode(GameMode.SURVIVAL);
        // Once the /start countdown has reached zero, later joins mark the round as running.
        if (!isRunning && commandCountdown.xp <= 0) {
            isRunning = true;
        }

        FileConfiguration cfg = Main.getInstance().getConfig();
        // The lobby location is rebuilt on each join from the SETLOBBY world name, coordinates,
        // yaw and pitch in the config.
        World world = Bukkit.getWorld(cfg.getString("SETLOBBY.World"));
        double x = cfg.getDouble("SETLOBBY.x");
        double y = cfg.getDouble("SETLOBBY.y");
        double z = cfg.getDouble("SETLOBBY.z");
        float yaw = (float) cfg.getDouble("SETLOBBY.Yaw");
        float pitch = (float) cfg.getDouble("SETLOBBY.Pitch");
        Location loc = new Location(world, x, y, z, yaw, pitch);

        p.teleport(loc);

    }


}
