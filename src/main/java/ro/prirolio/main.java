/*
 * Runs a free-for-all arena on a Bukkit server: it resets each world's time on a repeating timer,
 * hands every player a fixed kit on joining and again on respawning, and empties inventories on
 * death and on quitting. Kit armour and sword materials, the join command, the chat prefix, the
 * death message and four on/off switches all come from the plugin config. Most handlers read their
 * config values each time they run, so a reload applies at once, but the chat prefix is cached in
 * a field and only rebuilt by the reload command. The three commands print help, reload the
 * config, or point admins to the update page.
 */
package ro.prirolio;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {

    // Keeps every world at daytime, loads the config and registers the listeners
    public void onEnable() {
        getLogger().info("The plugin runs successfully.");

        // Delay 0 and period 10000 ticks mean the first reset runs at once and then about every
        // 500 seconds at 20 ticks per second, and time still moves on between resets.
        Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {

            public void run() {
                for (World w : Bukkit.getServer().getWorlds()) {
                    w.setTime(0L);
                }
            }
        }, 0L, 10000L);

        // Writes the bundled default config only when no config file exists yet, so edits an admin
        // made are kept.
        saveDefaultConfig();

        // The plugin registers itself as the listener, so none of the handlers below fire until
        // this runs.
        Bukkit.getPluginManager().registerEvents(this,this);
    }
    public void onDisable() {
        getLogger().info("Plugin disable");
    }

    // The plugin prefix

    String prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("FFA Prefix"));

             // Give the FFA kit at join in the server

    @EventHandler
    public void Join(PlayerJoinEvent e) {
        Player p=e.getPlayer();
        // Clearing first makes the kit replace whatever the player logged out with instead of
        // joining it.
        p.getInventory().clear();
        // The command is run as the joining player, so it only succeeds if that player is allowed
        // to use it.
        Bukkit.dispatchCommand(p,getConfig().getString("Join-Command"));

        // Each configured name must match a Material constant exactly, or getMaterial returns null
        // and building the ItemStack fails before any of the kit is given.
        ItemStack helmet = new ItemStack(Material.getMaterial(getConfig().getString("helmet")));
        ItemStack chestplate = new ItemStack(Material.getMaterial(getConfig().getString("chestplate")));
        ItemStack legs = new ItemStack(Material.getMaterial(getConfig().getString("leggings")));
        ItemStack boots = new ItemStack(Material.getMaterial(getConfig().getString("boots")));
        ItemStack sword = new ItemStack(Material.getMaterial(getConfig().getString("sword")));
        // Rod, apples, bow and arrows are fixed and cannot be set in the config.
        ItemStack rod = new ItemStack( Material.FISHING_ROD, 1);
        ItemStack apples = new ItemStack(Material.GOLDEN_APPLE,6);
        ItemStack bow = new ItemStack(Material.BOW, 1);
        ItemStack arrows = new ItemStack(Material.ARROW, 16);

        e.getPlayer().getInventory().setHelmet(helmet);
        e.getPlayer().getInventory().setChestplate(chestplate);
        e.getPlayer().getInventory().setLeggings(legs);
        e.getPlayer().getInventory().setBoots(boots);
        // With the inventory just cleared, addItem fills free slots in call order, so the sword
        // lands in the first hotbar slot, followed by the bow, rod, apples and arrows.
        e.getPlayer().getInventory().addItem(sword);
        e.getPlayer().getInventory().addItem(bow);
        e.getPlayer().getInventory().addItem(rod);
        e.getPlayer().getInventory().addItem(apples);
        e.getPlayer().getInventory().addItem(arrows);

    }
    // At player death clear the FFA inventory.
    @EventHandler
    public void Death(PlayerDeathEvent e) {
        // Leaves the inventory empty, so the kit given on respawn does not stack onto old items.
        e.getEntity().getInventory().clear();
    }

    // Respawn in the arena
    @EventHandler
    public void Respawn(PlayerRespawnEvent e) {
        // The prefix is already translated, but the whole string is translated again so colour
        // codes inside the configured death message also take effect.
        e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&' , prefix+ getConfig().getString("Death")));
        // Builds the same kit as on join, with the same config keys and the same risk of failing
        // on an unknown material name.
        ItemStack helmet = new ItemStack(Material.getMaterial(getConfig().getString("helmet")));
        ItemStack chestplate = new ItemStack(Material.getMaterial(getConfig().getString("chestplate")));
        ItemStack legs = new ItemStack(Material.getMaterial(getConfig().getString("leggings")));
        ItemStack boots = new ItemStack(Material.getMaterial(getConfig().getString("boots")));
        ItemStack sword = new ItemStack(Material.getMaterial(getConfig().getString("sword")));
        ItemStack rod = new ItemStack( Material.FISHING_ROD, 1);
        ItemStack apples = new ItemStack(Material.GOLDEN_APPLE,6);
        ItemStack bow = new ItemStack(Material.BOW, 1);
        ItemStack arrows = new ItemStack(Material.ARROW, 16);

        e.getPlayer().getInventory().setHelmet(helmet);
        e.getPlayer().getInventory().setChestplate(chestplate);
        e.getPlayer().getInventory().setLeggings(legs);
        e.getPlayer().getInventory().setBoots(boots);
        e.getPlayer().getInventory().addItem(sword);
        e.getPlayer().getInventory().addItem(bow);
        e.getPlayer().getInventory().addItem(rod);
        e.getPlayer().getInventory().addItem(apples);
        e.getPlayer().getInventory().addItem(arrows);
    }
    // Clear inventory and level if quit from server
    @EventHandler
    public void onQuit(PlayerQuitEvent e){
        Player p= e.getPlayer();
        p.getInventory().clear();
        // Resets experience level as well, so a rejoining player starts from level 0.
        p.setLevel(0);
    }

    // Disable item drop
    @EventHandler
    public void itemdrop(PlayerDropItemEvent e) {
        // Reads the switch on every drop, so a reload changes the behaviour without a restart.
        if (getConfig().getBoolean("Disable-ItemDrop") == true) {
            e.setCancelled(true);
        } else {
            return;
        }
    }
    /**
     * HIGH priority runs after lower-priority listeners, so this cancel decision comes later than
     * theirs.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onFallDamage(EntityDamageEvent e) {
        if(e.getEntity() instanceof Player) {
            // Only fall damage to players is cancelled; every other cause and entity type is left
            // alone.
            if (e.getCause() == EntityDamageEvent.DamageCause.FALL) {
                if (getConfig().getBoolean("Disable-Fall-Damage") == true) {
                    e.setCancelled(true);
                }
            }
        }
    }
    // Disable food level
    @EventHandler
    public void hunger(FoodLevelChangeEvent e) {
        if (getConfig().getBoolean("Disable-FoodLevel-Change") == true) {
            e.setCancelled(true);
        } else {
            return;
        }
    }
    // Disable weather change
    @EventHandler
    public void weather(WeatherChangeEvent e) {
        // The key is read exactly as written here, so the config entry must use the same spelling
        // to have any effect.
        if (getConfig().getBoolean("Dislable-Weater-Change") == true) {
            e.setCancelled(true);
        } else {
            return;
        }
    }


    // The plugin commands
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    // Each branch returns true, so Bukkit never prints the command's usage text for these
    // commands.
    if (command.getName().equalsIgnoreCase("ffa")) {


                sender.sendMessage(ChatColor.GOLD + "[PRO FFA " + this.getDescription().getVersion() + "]");
                sender.sendMessage(ChatColor.GREEN + "/ffareload - Reload the config file");
                sender.sendMessage(ChatColor.GREEN + "/ffaupdate - View new update");

                return true;

            }
    else if (command.getName().equalsIgnoreCase("ffareload")) {


        // A sender without ffa.admin gets no reply, but the method still returns true.
        if (sender.hasPermission("ffa.admin")) {
            reloadConfig();
            // The cached prefix must be rebuilt here, or messages would keep using the prefix from
            // before the reload.
            prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("FFA Prefix"));
            sender.sendMessage(prefix + ChatColor.GREEN + "Configuration file reloaded!");
        }
        return true;
    }
    else if (command.getName().equalsIgnoreCase("ffaupdate")) {
        if (sender.hasPermission("ffa.admin")) {
            // Only senders with ffa.admin see the link to the update history page.
            sender.sendMessage(prefix + ChatColor.RED + "https://www.spigotmc.org/resources/pro-ffa.43256/history");
        }

        return true;

    }


        // Any other command sent to this plugin is also reported as handled.
        return true;
    }

}
