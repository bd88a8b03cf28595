// Stand-in for the Bukkit API (host of the plug-in): sound names as in 1.8.
package org.bukkit;

public enum Sound {
    CLICK, DIG_WOOD, LEVEL_UP, ORB_PICKUP, NOTE_PLING, SLIME_WALK, EXPLODE, CHICKEN_EGG_POP
}
