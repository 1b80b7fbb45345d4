// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    final String text;

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) {
        text = type.name() + " x" + amount;
    }

    public String toString() { return text; }
}
