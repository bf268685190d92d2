/*
 * Builds a new sidebar scoreboard per player showing the online count against the server maximum
 * and a server-name line, and rebuilds it for every online player one tick after anyone joins or
 * quits. Score values 5 down to 1 fix the line order from top to bottom.
 */
package de.Evmerel.main;

import jdk.nashorn.internal.objects.annotations.Getter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class ScoreBoardListener implements Listener {
    public static String Servername = "§bplaynetwork.example";
    @Getter
    public String getServername() {
        return Servername;
    }

    public ScoreBoardListener(Main plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    public void setScoreBoard(Player p) {

        ScoreboardManager sm = Bukkit.getScoreboardManager();
        // A fresh board on each call means the objective name never clashes with one already
        // registered.
        Scoreboard board = sm.getNewScoreboard();
        Objective objt = board.registerNewObjective("Test", "dummy");
        objt.setDisplaySlot(DisplaySlot.SIDEBAR);
        objt.setDisplayName(Main.getInstance().getPrefix());


        Score Leerzeile1 = objt.getScore("§a ");
        Leerzeile1.setScore(5);



        Score VerbleibendeSpielerBezeichnung = objt.getScore("§bVerbleibende Spieler:");
        VerbleibendeSpielerBezeichnung.setScore(4);

        // For 3 players online and a maximum of 20 this shows 3/20, the 3 in green and the 20 in
        // dark red.
        Score Verbleibendwerte = objt.getScore("§a" + Bukkit.getOnlinePlayers().size() + "/" + "§4" + Bukkit.getMaxPlayers());
        Verbleibendwerte.setScore(3);



        // Differs from the first blank line by a space, because entries are keyed by their text
        // and two equal texts would share one line.
        Score Leerzeile2 = objt.getScore("§a");
        Leerzeile2.setScore(2);

        Score Servernamefeld = objt.getScore("§bplaynetwork.example");
        Servernamefeld.setScore(1);


        //Sichten für Spieler
        p.setScoreboard(board);

    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Bukkit.getScheduler().runTaskLater(Main.getPlugin(Main.class), () -> {
            for (Player p : Bukkit.getOnlinePlayers()) {
                setScoreBoard(p);
            }
        }, 1L);

    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // Run one tick later because during the quit event the leaving player is still counted
        // online, which would keep the count one too high.
        Bukkit.getScheduler().runTaskLater(Main.getPlugin(Main.class), () -> {
            for (Player p : Bukkit.getOnlinePlayers()) {
                setScoreBoard(p);
            }
        }, 1L);

    }
}
