// Stand-in for the Bukkit API (host of the plug-in): kinds of window, with their slot counts.
package org.bukkit.event.inventory;

public enum InventoryType {
    HOPPER(5), ANVIL(3);

    private final int size;

    InventoryType(int size) {
        this.size = size;
    }

    public int getDefaultSize() {
        return size;
    }
}
