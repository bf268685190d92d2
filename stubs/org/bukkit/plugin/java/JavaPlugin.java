// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private static final Map<Class<?>, JavaPlugin> loaded = new HashMap<>();
    private Server server;
    private File dataFolder;
    private Map<String, PluginCommand> commands;
    private FileConfiguration config;

    protected JavaPlugin() {
        loaded.put(getClass(), this);
    }

    /** Called by the server that loads the plug-in, before onEnable. */
    public void init(Server server, File dataFolder, Map<String, PluginCommand> commands) {
        this.server = server;
        this.dataFolder = dataFolder;
        this.commands = commands;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * This stub gives null when no instance of exactly that class was built, unlike Bukkit, which
     * throws.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        return type.cast(loaded.get(type));
    }

    public Server getServer() { return server; }

    public PluginCommand getCommand(String name) { return commands.get(name); }

    /** config.yml in the plug-in's data folder, read once. */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }

    /**
     * A failed write throws here, unlike Bukkit, which logs it.
     */
    public void saveConfig() { getConfig().save(); }
}
