// Bukkit API stand-in, serving as its inventory too; it prints and keeps what it is sent; an operator may do all.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.inventory.ItemStack;

public class Player implements org.bukkit.command.CommandSender {
    final String name;
    final List<String> messages = new ArrayList<>();
    final ItemStack[] armour = new ItemStack[4];
    final List<ItemStack> items = new ArrayList<>();
    boolean op;
    int level;

    public Player(String name) { this.name = name; }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("  to " + name + ": " + message);
    }

    public List<String> getMessages() { return messages; }
    /**
     * Any permission is granted exactly when op, unlike Bukkit, where each permission's default
     * and attachments decide.
     */
    public boolean hasPermission(String permission) { return op; }
    public void setOp(boolean op) { this.op = op; }
    public void setLevel(int level) { this.level = level; }
    public Player getInventory() { return this; }

    public void clear() {
        Arrays.fill(armour, null);
        items.clear();
    }

    public void setHelmet(ItemStack item) { armour[0] = item; }
    public void setChestplate(ItemStack item) { armour[1] = item; }
    public void setLeggings(ItemStack item) { armour[2] = item; }
    public void setBoots(ItemStack item) { armour[3] = item; }
    public void addItem(ItemStack item) { items.add(item); }
    public String toString() { return Arrays.toString(armour) + " " + items + ", level " + level; }
}
