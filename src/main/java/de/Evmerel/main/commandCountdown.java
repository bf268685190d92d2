package de.Evmerel.main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Runs the /start countdown: each call resets the shared xp to 10 and schedules a task that ticks
 * once a second, shows the value on the sender's level bar and announces 10 and 5 down to 1 to
 * everyone. At zero it marks the round running in listener, stores the online count as the number
 * of round players, puts everyone into adventure mode and cancels itself. The constructor also
 * registers the object as a listener.
 */
public class commandCountdown implements CommandExecutor, Listener {
    /**
     * Static, so the countdown value is shared by every run; each /start sets it back to 10.
     */
    public static int xp = 10;
    public boolean isRunning;

    public commandCountdown(Main plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        xp = 10;
        // Each command call starts another repeating task (0 delay, 20 ticks) that stops once the
        // shared countdown has ended, so repeated calls run parallel countdowns.
        final int[] task = new int[1];
        task[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
            @Override
            public void run() {
                // The sender and argument checks run inside the task, so a rejected call is
                // cancelled on its first run, which has no delay.
                if (commandSender instanceof Player) {
                    Player p = (Player) commandSender;
                    if (args.length == 0) {
                        // Only the sender sees the level bar and hears the sounds; the messages
                        // are broadcast.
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

                        }

                        // Everyone online is in the round (adventure mode) and counted.
                        if (xp < 1) {
                            listener.isRunning = true;
                            listener.spieleranzahl = Bukkit.getOnlinePlayers().size();
                            for (Player all : Bukkit.getOnlinePlayers()) {
                                all.setGameMode(GameMode.ADVENTURE);
                            }
                            Bukkit.getScheduler().cancelTask(task[0]);
                        }

                       // Still runs after cancelling, so xp ends at -1, which listener's join
                       // handler treats as a finished countdown.
                       xp--;
                    } else {
                        // Any argument at all aborts the countdown.
                        p.sendMessage("§bBitte benutze §7/start!");
                        Bukkit.getScheduler().cancelTask(task[0]);
                    }
                } else {
                    Bukkit.getServer().getConsoleSender().sendMessage("§bDazu musst du ein Spieler sein!");
                    Bukkit.getScheduler().cancelTask(task[0]);
                }
            }
        }, 0 ,20);

        return true;
    }
}
