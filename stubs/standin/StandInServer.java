// Stand-in for a Minecraft 1.8 server running the Bukkit API (see README); no part of the plug-in.
// It loads the plug-in from its plugin.yml as a server does, then takes one action a line from
// standard input and prints what players, the console and the world see.
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.hanging.HangingBreakEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.*;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;
import org.bukkit.scoreboard.*;
import org.yaml.snakeyaml.Yaml;

/** The server, its one world "world", its scheduler, plug-in manager, scoreboards and console. */
public class StandInServer implements Server, World, BukkitScheduler, PluginManager, ScoreboardManager, ConsoleCommandSender {
    final PrintStream out;
    private final File dir;
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final Map<String, Material> blocks = new HashMap<>();
    private final List<Object[]> handlers = new ArrayList<>();
    private final Map<Integer, Task> tasks = new TreeMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private JavaPlugin plugin;
    private long currentTick;
    private int lastTaskId;
    private boolean running = true;

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; server.running && (line = in.readLine()) != null; ) {
            server.run(line);
        }
        server.shutdown();
    }

    /** Starts with the plug-in enabled; its data folder is plugins/NAME/ under dir. */
    public StandInServer(File dir, PrintStream out) throws Exception {
        this.dir = dir;
        this.out = out;
        Bukkit.setServer(this);
        enable();
    }

    /** Loads the plug-in's classes anew, as a server does on each load, and enables it. */
    private void enable() throws Exception {
        URL yml = getClass().getClassLoader().getResource("plugin.yml");
        Map<String, Object> description;
        try (InputStream in = yml.openStream()) {
            description = new Yaml().load(in);
        }
        URL root = new URL(yml, ".");
        ClassLoader loader = new URLClassLoader(new URL[] {root}, getClass().getClassLoader()) {
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> type = findLoadedClass(name);
                    try {
                        if (type == null && !name.startsWith("org.bukkit.") && !name.startsWith("jdk.")) {
                            type = findClass(name);
                        }
                    } catch (ClassNotFoundException e) {
                        // not the plug-in's own
                    }
                    return type != null ? type : super.loadClass(name, resolve);
                }
            }
        };
        commands.clear();
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new PluginCommand());
        }
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(dir, "plugins/" + description.get("name")), commands);
        plugin.onEnable();
    }

    private void disable() {
        plugin.onDisable();
        handlers.clear();
        tasks.clear();
    }

    /** Runs one action line; a mistake in it is printed, and the server goes on. */
    public void run(String line) {
        String[] w = line.trim().split("\\s+");
        try {
            switch (w[0]) {
                case "join": join(w[1], w.length > 2 && w[2].equals("op")); break;
                case "quit":
                    PlayerQuitEvent quit = fire(new PlayerQuitEvent(player(w[1]), "§e" + w[1] + " left the game"));
                    players.remove(w[1]);
                    if (quit.getQuitMessage() != null) {
                        broadcastMessage(quit.getQuitMessage());
                    }
                    break;
                case "cmd": dispatch(player(w[1]), w, 2); break;
                case "console": dispatch(this, w, 1); break;
                case "move":
                    player(w[1]).location = new Location(this, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), 0, 0);
                    report(new PlayerMoveEvent(player(w[1])));
                    break;
                case "setblock": block(w, 1).setType(Material.valueOf(w[4])); break;
                case "break":
                    if (!report(new BlockBreakEvent(player(w[1])))) {
                        block(w, 2).setType(Material.AIR);
                    }
                    break;
                case "place":
                    if (!report(new BlockPlaceEvent(player(w[1])))) {
                        block(w, 2).setType(Material.valueOf(w[5]));
                    }
                    break;
                case "craft": report(new CraftItemEvent(player(w[1]))); break;
                case "drop": report(new PlayerDropItemEvent(player(w[1]))); break;
                case "damage": player(w[1]); report(w.length > 2 ? new EntityDamageByEntityEvent() : new EntityDamageEvent()); break;
                case "hunger":
                    if (!report(new FoodLevelChangeEvent())) {
                        player(w[1]).setFoodLevel(Integer.parseInt(w[2]));
                    }
                    break;
                case "rain": report(new WeatherChangeEvent()); break;
                case "hangingbreak": report(new HangingBreakEvent()); break;
                case "entityinteract": block(w, 1); report(new EntityInteractEvent()); break;
                case "ping": out.println("[motd] " + fire(new ServerListPingEvent("A Minecraft Server")).getMotd()); break;
                case "tick":
                    for (int i = Integer.parseInt(w[1]); i > 0 && running; i--) {
                        tick();
                    }
                    break;
                case "reload": disable(); enable(); break;
                case "stop": shutdown(); break;
                default: out.println("unknown action: " + line);
            }
        } catch (Exception e) {
            out.println("[error] " + line + ": " + e);
        }
    }

    public StandInPlayer player(String name) {
        StandInPlayer player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " online");
        }
        return player;
    }

    private void join(String name, boolean op) {
        StandInPlayer player = new StandInPlayer(this, name, op, new Location(this, 0.5, 64, 0.5, 0, 0));
        players.put(name, player);
        PlayerJoinEvent join = fire(new PlayerJoinEvent(player, "§e" + name + " joined the game"));
        if (join.getJoinMessage() != null) {
            broadcastMessage(join.getJoinMessage());
        }
    }

    private void dispatch(CommandSender sender, String[] w, int labelAt) {
        PluginCommand command = commands.get(w[labelAt].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            command.execute(sender, w[labelAt], Arrays.copyOfRange(w, labelAt + 1, w.length));
        }
    }

    private Block block(String[] w, int xAt) {
        return getBlockAt(Integer.parseInt(w[xAt]), Integer.parseInt(w[xAt + 1]), Integer.parseInt(w[xAt + 2]));
    }

    /** Calls each handler whose parameter type the event is; one that throws is logged. */
    private <T extends Event> T fire(T event) {
        // Handlers run in the order they were registered, and every one runs even after the event
        // is cancelled, where Bukkit orders them by EventPriority and skips ignoreCancelled
        // handlers on a cancelled event.
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (ReflectiveOperationException e) {
                    out.println("[console] Could not pass event " + event.getClass().getSimpleName() + " to the plug-in: "
                            + (e.getCause() != null ? e.getCause() : e));
                }
            }
        }
        return event;
    }

    /** Fires a cancellable event and prints whether it was cancelled. */
    private boolean report(Event event) {
        boolean cancelled = fire(event).isCancelled();
        out.println("[event] " + event.getClass().getSimpleName() + (cancelled ? " cancelled" : " allowed"));
        return cancelled;
    }

    private void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks.values())) {
            if (task.nextRun > currentTick || !tasks.containsKey(task.id)) {
                continue;
            }
            if (task.period > 0) {
                task.nextRun += task.period;
            } else {
                tasks.remove(task.id);
            }
            try {
                task.runnable.run();
            } catch (RuntimeException e) {
                out.println("[console] Task #" + task.id + " generated an exception: " + e);
            }
        }
    }

    public Collection<StandInPlayer> getOnlinePlayers() { return new ArrayList<>(players.values()); }

    /**
     * The limit is fixed at 20, where Bukkit returns the limit set in the server's configuration.
     */
    public int getMaxPlayers() { return 20; }

    public int broadcastMessage(String message) {
        out.println("[broadcast] " + message);
        return players.size();
    }

    public BukkitScheduler getScheduler() { return this; }

    public ScoreboardManager getScoreboardManager() { return this; }

    public World getWorld(String name) { return name.equals(getName()) ? this : null; }

    public PluginManager getPluginManager() { return this; }

    public ConsoleCommandSender getConsoleSender() { return this; }

    public void shutdown() {
        if (running) {
            running = false;
            disable();
            out.println("[console] server stopped");
        }
    }

    public String getName() { return "world"; }

    /** A view of the block at a place: reads and changes the world itself. */
    public Block getBlockAt(int x, int y, int z) {
        String place = x + " " + y + " " + z;
        return new Block() {
            public Material getType() { return blocks.getOrDefault(place, Material.AIR); }

            public void setType(Material type) {
                if (getType() != type) {
                    blocks.put(place, type);
                    out.println("[world] block " + place + " " + type);
                }
            }
        };
    }

    public void registerEvents(Listener listener, Plugin owner) {
        // The owner is ignored, so a plug-in that is not enabled can still register here, where
        // Bukkit throws IllegalPluginAccessException. Only public methods are found, where Bukkit
        // also picks up non-public handler methods that the listener class declares itself.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    public int scheduleSyncDelayedTask(Plugin owner, Runnable runnable, long delay) {
        return scheduleSyncRepeatingTask(owner, runnable, delay, 0);
    }

    /**
     * The owner is ignored here too, where Bukkit's scheduler refuses tasks from a plug-in that is
     * not enabled.
     */
    public int scheduleSyncRepeatingTask(Plugin owner, Runnable runnable, long delay, long period) {
        Task task = new Task();
        task.id = ++lastTaskId;
        task.runnable = runnable;
        task.nextRun = currentTick + Math.max(delay, 1);
        task.period = period;
        tasks.put(task.id, task);
        return task.id;
    }

    public BukkitTask runTaskLater(Plugin owner, Runnable runnable, long delay) {
        return tasks.get(scheduleSyncDelayedTask(owner, runnable, delay));
    }

    public void cancelTask(int taskId) { tasks.remove(taskId); }

    public Scoreboard getNewScoreboard() { return new Board(); }

    public void sendMessage(String message) { out.println("[console] " + message); }

    private static class Task implements BukkitTask {
        int id;
        Runnable runnable;
        long nextRun, period;
    }

    /** A scoreboard with its one objective; printed as the sidebar a player sees. */
    private static class Board implements Scoreboard, Objective {
        private final Map<String, Integer> scores = new LinkedHashMap<>();
        private String displayName = "";
        private DisplaySlot slot;

        /**
         * The name and criteria are ignored, and every call returns this same objective, where
         * Bukkit throws IllegalArgumentException for a name already registered on the scoreboard.
         */
        public Objective registerNewObjective(String name, String criteria) { return this; }

        public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }

        public void setDisplayName(String displayName) { this.displayName = displayName; }

        public Score getScore(String entry) { return score -> scores.put(entry, score); }

        public String toString() {
            StringBuilder text = new StringBuilder(slot + " " + displayName);
            scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(line -> text.append(" | ").append(line.getKey()));
            return text.toString();
        }
    }
}
