// Bukkit API stand-in, serving as the server, its scheduler and plugin manager too.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    static Bukkit server;
    final World world = new World();
    final List<Listener> listeners = new ArrayList<>();
    final Map<Runnable, long[]> tasks = new HashMap<>();
    long ticks;
    JavaPlugin plugin;

    public Bukkit() { server = this; }
    public static Bukkit getServer() { return server; }
    public static Bukkit getPluginManager() { return server; }

    // Enables the plugin in a jar or classes folder.
    public void load(File jar) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        String main = new JavaPlugin.Config(loader.getResourceAsStream("plugin.yml")).getString("main");
        plugin = (JavaPlugin) loader.loadClass(main).getConstructor().newInstance();
        plugin.onEnable();
    }

    public List<World> getWorlds() { return List.of(world); }
    public Bukkit getScheduler() { return this; }

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.put(task, new long[] {ticks + delay, period});
        return tasks.size();
    }

    // Runs the tasks due, then moves the time on.
    public void tick(int count) {
        for (; count > 0; count--, ticks++, world.time++) {
            tasks.forEach((task, at) -> {
                if (ticks >= at[0] && (ticks - at[0]) % at[1] == 0) {
                    task.run();
                }
            });
        }
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                try {
                    // Every handler runs in listener and method order whatever its priority,
                    // unlike Bukkit, which calls handlers by EventPriority, lowest first.
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                    }
                } catch (ReflectiveOperationException e) {
                    e.getCause().printStackTrace();
                }
            }
        }
    }

    public static boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        // The line always goes to the loaded plugin's onCommand, unlike Bukkit, which first looks
        // the command up among those registered.
        return server.plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    // Plays and prints each step: an event (x: cancelled), a command or ticks. Gives the x's, then the player.
    public String play(Player player, Object... steps) {
        String marks = "";
        for (Object step : steps) {
            String mark = "";
            if (step instanceof Event event) {
                callEvent(event);
                mark = event.isCancelled() ? "x" : "-";
            } else if (step instanceof Integer ticks) {
                tick(ticks);
            } else {
                dispatchCommand(player, (String) step);
            }
            marks += mark;
            System.out.println(step + ": " + mark + " " + player + ", world time " + world.time);
        }
        return marks + " " + player;
    }

    // Usage: Bukkit <plugin jar> <player name>
    public static void main(String[] args) throws Exception {
        new Bukkit().load(new File(args[0]));
        Player player = new Player(args[1]);
        player.setLevel(30);
        server.play(player, new PlayerJoinEvent(player), "ffa", "ffaupdate", "ffareload");
        player.setOp(true);
        server.play(player, "ffaupdate", "ffareload", new PlayerDropItemEvent(player), new FoodLevelChangeEvent(),
                new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL), new WeatherChangeEvent(),
                new PlayerDeathEvent(player), new PlayerRespawnEvent(player), 10000, 1, new PlayerQuitEvent(player));
        server.plugin.onDisable();
    }
}
