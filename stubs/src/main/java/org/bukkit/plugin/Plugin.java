// Stand-in for the Bukkit API (host of the plug-in): a loaded plug-in.
package org.bukkit.plugin;

public interface Plugin {
}
