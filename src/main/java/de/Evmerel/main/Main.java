/*
 * Plugin entry point: onEnable stores the static instance, binds the setingame, setlobby, build
 * and start commands, creates the listeners and then pings every online player. Other classes
 * reach shared state through getInstance(): the players list of build-mode players, the chat
 * prefix and the static gamehasendet flag.
 */
package de.Evmerel.main;

import cancelEvents.BlockEvents;
import cancelEvents.CraftItemListener;
import cancelEvents.EntityDamageByEntityListener;
import cancelEvents.EntityDamageListener;
import cancelEvents.FoodLevelChangeListener;
import cancelEvents.PlayerDropItemListener;
import cancelEvents.WeatherChangeListener;

import java.util.ArrayList;
import java.util.List;

import locations.Setingame;
import locations.Setlobby;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Null until onEnable runs; getInstance() returns it as is.
     */
    public static Main instance;
    /**
     * Filled and emptied by the build command and read by BlockEvents to decide who may break or
     * place blocks.
     */
    public List<Player> players = new ArrayList<>();
    public static boolean gamehasendet = false;

    static final String prefix = "§7[§4T§fN§4T§0-§7§NRun§7]";



    @Override
    public void onEnable() {
        Bukkit.getServer().getConsoleSender().sendMessage("\n§a--------------------------------\n§a|§7[§4T§fN§4T§0-§7§NRun§7]§a has been activated!|\n" +
                "§a--------------------------------");

        // Must come before the final loop, which reads the prefix through getInstance().
        instance = this;

        // getCommand returns null for a command absent from plugin.yml, which would make this call
        // throw.
        getCommand("setingame").setExecutor(new Setingame());
        getCommand("setlobby").setExecutor(new Setlobby());
        getCommand("build").setExecutor(new COMMAND_BUILD());
        new listener(this);
        new RunningListener(this);
        new SpielendeListener(this);
        new UsefullListeners(this);
        new ScoreBoardListener(this);
        new JoinAndQuitListener(this);
        new CraftItemListener(this);
        new EntityDamageByEntityListener(this);
        new EntityDamageListener(this);
        new FoodLevelChangeListener(this);
        new PlayerDropItemListener(this);
        new WeatherChangeListener(this);
        new BlockEvents(this);
        getCommand("start").setExecutor(new commandCountdown(this));

        for(Player p : Bukkit.getOnlinePlayers()) {
            p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
            p.sendMessage("§bDas Plugin " + getInstance().getPrefix() + " §bwurde geladen!");
        }
    }

    public static Main getInstance() {
        return instance;
    }

    public String getPrefix(){
        return prefix;
    }

    @Override
    public void onDisable() {
        Bukkit.getServer().getConsoleSender().sendMessage("§7[§4T§fN§4T§0-§7§NRun§7]");
    }


}
