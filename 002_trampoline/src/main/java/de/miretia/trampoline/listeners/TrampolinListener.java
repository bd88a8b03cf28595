/*
 * Bounces players standing on a slime block, using settings.yml for the launch strength and for
 * the sound and effect played. Each move event reloads the file, so values saved from the settings
 * menu apply on the next step. Players without trampoline.premium are not bounced; they are sent
 * to the no-premium spawn if one exists and told the feature is premium only.
 */
package de.miretia.trampoline.listeners;

import de.miretia.trampoline.Main;
import de.miretia.trampoline.data.Data;

import java.io.File;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class TrampolinListener implements Listener {

    /**
     * Static, set by the constructor; onMove needs it for the data folder and the no-premium
     * spawn.
     */
    private static Main main;

    public TrampolinListener(Main main) {
        this.main = main;
    }

    //Move on slime
    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Player player = e.getPlayer();
        // One block below the player's feet location is the block they are standing on.
        Location location = player.getLocation().clone().subtract(0, 1, 0);
        Block block = location.getBlock();
        File file = new File(main.getDataFolder() + "/settings.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        // The saved int read as a double and used unchanged as the new vertical velocity, with
        // horizontal velocity kept; height 2 gives an upward speed of 2.0.
        double height = cfg.getDouble("height");
        String sound = cfg.getString("sound");
        String effect = cfg.getString("effect");
        if (block.getType().equals(Material.SLIME_BLOCK)) {
            if (player.hasPermission("trampoline.premium")) {
                player.setVelocity(new Vector(player.getVelocity().getX(), height, player.getVelocity().getZ()));
                block.getWorld().playEffect(block.getLocation(), Effect.SLIME, 10);


                try {
                    // valueOf needs the exact constant name; an unknown or missing name throws and
                    // is only logged, so the bounce itself still happens.
                    player.playSound(player.getLocation(), Sound.valueOf(sound), 2, 2);
                } catch (Exception ex) {
                    Main.logger(Data.getPrefix() + "§c§lUnknown sound. Try /trampoline §7(" + player.getName() + "§7)");
                }

                try {
                    player.playEffect(player.getLocation(), Effect.valueOf(effect), 4);
                } catch (Exception ex) {
                    Main.logger(Data.getPrefix() + "§c§lUnknown effect. Try /trampoline §7(" + player.getName() + "§7)");
                }
            } else {
                // Players without trampoline.premium are moved to the no-premium spawn instead of
                // bouncing, once one is set.
                Location spawn = main.getNoPremiumSpawn();
                if (spawn != null) {
                    player.teleport(spawn);
                }
                // Runs on every move over slime, so without a spawn the message repeats while the
                // player stays there.
                if (cfg.getString("language").equalsIgnoreCase("EN")) {
                    player.sendMessage(Data.getPrefix() + "This is a §6premium §7only feature.");
                } else {
                    player.sendMessage(Data.getPrefix() + "Dieses Feature steht nur §6Premiums §7zur Verfügung.");
                }

            }
        }

    }


}
