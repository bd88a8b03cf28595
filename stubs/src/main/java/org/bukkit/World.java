// Stand-in for the Bukkit API (host of the plug-in): a world that only holds the blocks set in it.
package org.bukkit;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    private final String name;
    private final PrintStream out;
    private final Map<String, Material> blocks = new HashMap<>();

    public World(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Material getType(int x, int y, int z) {
        return blocks.getOrDefault(x + " " + y + " " + z, Material.AIR);
    }

    public void setType(int x, int y, int z, Material type) {
        blocks.put(x + " " + y + " " + z, type);
    }

    public void playEffect(Location location, Effect effect, int data) {
        out.println("[" + name + "] effect " + effect + " at " + location);
    }
}
