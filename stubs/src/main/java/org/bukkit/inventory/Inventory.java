// Stand-in for the Bukkit API (host of the plug-in): a window's slots and title.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {
    private final String name;
    private final ItemStack[] items;

    public Inventory(InventoryType type, String name) {
        this.name = name;
        this.items = new ItemStack[type.getDefaultSize()];
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }
}
