// Bukkit API stand-in: the config.yml in plugins/<name>/ is read over the plugin's own.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    public static class Config extends HashMap<String, Object> {
        public Config(InputStream in) { putAll(new Yaml().load(in)); }
        /**
         * Keys are flat: a dotted path isn't followed into sections as in Bukkit.
         */
        public String getString(String key) { return containsKey(key) ? "" + get(key) : null; }
        public boolean getBoolean(String key) { return Boolean.TRUE.equals(get(key)); }
        public String getVersion() { return getString("version"); }
    }

    final Config description = new Config(resource("plugin.yml"));
    final File file = new File("plugins/" + description.get("name"), "config.yml");
    Config config;

    InputStream resource(String name) { return getClass().getClassLoader().getResourceAsStream(name); }

    public void onEnable() {}
    public void onDisable() {}
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
    /**
     * Bukkit instead gives each plugin its own logger, prefixing messages with the plugin name.
     */
    public Logger getLogger() { return Logger.getGlobal(); }
    public Config getDescription() { return description; }

    public Config getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = new Config(resource("config.yml"));
        try (InputStream in = new FileInputStream(file)) {
            config.putAll(new Config(in));
        } catch (IOException none) {
        }
    }

    public void saveDefaultConfig() {
        file.getParentFile().mkdirs();
        try {
            Files.copy(resource("config.yml"), file.toPath());
        } catch (IOException alreadySaved) {
        }
    }
}
