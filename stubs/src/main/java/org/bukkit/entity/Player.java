// Stand-in for the Bukkit API (host of the plug-in): a player, printing all that happens to him.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
    private final String name;
    private final Set<String> permissions;
    private final PrintStream out;
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private Inventory openInventory;

    public Player(String name, Collection<String> permissions, Location location, PrintStream out) {
        this.name = name;
        this.permissions = new HashSet<>(permissions);
        this.location = location;
        this.out = out;
    }

    private void print(String line) {
        out.println("[" + name + "] " + line);
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        // Only the exact names given at join count here, while Bukkit also grants ops and
        // permissions whose default is true.
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        print(message);
    }

    public Location getLocation() {
        return location.clone();
    }

    /** Where the server has moved the player; a teleport is the plug-in's doing. */
    public void setLocation(Location location) {
        this.location = location;
    }

    public boolean teleport(Location location) {
        this.location = location;
        print("teleport " + location);
        return true;
    }

    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
        print("velocity " + velocity);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        print("sound " + sound);
    }

    public void playEffect(Location location, Effect effect, int data) {
        print("effect " + effect);
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        print("window " + inventory.getName());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                print("  " + slot + ": " + inventory.getItem(slot));
            }
        }
    }

    /**
     * No InventoryCloseEvent is fired here, unlike Bukkit.
     */
    public void closeInventory() {
        if (openInventory != null) {
            openInventory = null;
            print("window closed");
        }
    }
}
