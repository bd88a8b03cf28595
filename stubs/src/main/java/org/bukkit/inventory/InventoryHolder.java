// Stand-in for the Bukkit API (host of the plug-in): the owner of a window.
package org.bukkit.inventory;

public interface InventoryHolder {
}
