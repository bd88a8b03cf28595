// Stand-in for the Bukkit API (host of the plug-in): a class whose @EventHandler methods get events.
package org.bukkit.event;

public interface Listener {
}
