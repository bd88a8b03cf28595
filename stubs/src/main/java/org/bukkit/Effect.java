// Stand-in for the Bukkit API (host of the plug-in): effect names as in 1.8.
package org.bukkit;

public enum Effect {
    SLIME, HEART, FLAME, SMOKE, CLOUD, HAPPY_VILLAGER, NOTE, PORTAL, EXPLOSION
}
