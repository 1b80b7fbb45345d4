// Bukkit API stand-in: the items the plugin and config.yml name.
package org.bukkit;

/**
 * Only nine materials, unlike Bukkit's full list.
 */
public enum Material {
    IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS, IRON_SWORD,
    FISHING_ROD, GOLDEN_APPLE, BOW, ARROW;

    public static Material getMaterial(String name) {
        return java.util.Arrays.stream(values()).filter(m -> m.name().equals(name)).findFirst().orElse(null);
    }
}
