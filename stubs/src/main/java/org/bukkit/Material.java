// Stand-in for the Bukkit API (host of the plug-in): block and item types, names as in 1.8.
package org.bukkit;

public enum Material {
    AIR, STONE, GRASS, DIRT, SAND, WOOL, SLIME_BLOCK, NOTE_BLOCK, REDSTONE, SLIME_BALL, PAPER, BARRIER;

    /** The constant of exactly that name, or null. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
