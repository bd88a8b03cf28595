/*
 * Bounces players standing on a configured block. Each move event reloads settings.yml, checks the
 * block one unit below the player's feet, and either launches players with the premium permission
 * upward with effects or sends others to a spawn with a notice.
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

public class TrampolineListener implements Listener {

    /**
     * Static, so every new listener replaces the plugin reference for all of them; it must be set
     * before any move event arrives.
     */
    private static Main main;

    public TrampolineListener(Main main) {
        TrampolineListener.main = main;
    }

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Player player = e.getPlayer();
        Location location = player.getLocation().clone().subtract(0, 1 ,0);
        Block block = location.getBlock();
        // The file is read from disk on every move, so edits apply without a restart.
        File file = new File(main.getDataFolder() + "/settings.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        double height = cfg.getDouble("height");
        String sound = cfg.getString("sound");
        String effect = cfg.getString("effect");
        String material = cfg.getString("material");

        // An unknown material name yields null from getMaterial, which never equals a block type,
        // so nothing happens.
        if (block.getType().equals(Material.getMaterial(material))) {
            if (player.hasPermission("trampoline.premium")) {
                // Keeps horizontal speed and replaces vertical speed with the height value, e.g.
                // 1.5 launches upward at 1.5.
                player.setVelocity(new Vector(player.getVelocity().getX(), height, player.getVelocity().getZ()));
                block.getWorld().playEffect(block.getLocation(), Effect.SLIME, 10);

                try {
                    // An unknown sound name makes valueOf throw; the error is logged and the
                    // effect is still tried.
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
                // Without a no-premium spawn the player stays where he is.
                Location spawn = main.getNoPremiumSpawn();
                if (spawn != null)
                    player.teleport(spawn);
                // Any language other than EN, in any letter case, gets the German text.
                if (cfg.getString("language").equalsIgnoreCase("EN"))
                    player.sendMessage(Data.getPrefix() + "This is a §6premium §7only feature.");
                else
                    player.sendMessage(Data.getPrefix() + "Dieses Feature steht nur §6Premiums §7zur Verfügung.");
            }
        }
    }
}
