// Stand-in for the Bukkit API (host of the plug-in): enables and disables plug-ins.
package org.bukkit.plugin;

public interface PluginLoader {
    void disablePlugin(Plugin plugin);
}
