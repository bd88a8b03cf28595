/*
 * Handles /setnopremiumspawn. With no arguments it stores the admin player's current world name,
 * coordinates, yaw and pitch under the NoPremiumSpawn keys in spawns.yml. Main.getNoPremiumSpawn
 * reads those same keys. Whether the reply is English or German is decided by the language in
 * settings.yml.
 */
package de.miretia.trampoline.commands;

import de.miretia.trampoline.Main;
import de.miretia.trampoline.data.Data;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class NoPremiumSpawnCommand implements CommandExecutor {
    private static Main main;

    public NoPremiumSpawnCommand(Main main) {
        NoPremiumSpawnCommand.main = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Both files are loaded before the sender is checked. spawns.yml receives the location,
        // and settings.yml only supplies the reply language.
        File file = new File(main.getDataFolder() + "/spawns.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        File lFile = new File(main.getDataFolder() + "/settings.yml");
        YamlConfiguration lCfg = YamlConfiguration.loadConfiguration(lFile);
        if(sender instanceof Player){
            Player player = (Player) sender;
            if(cmd.getName().equalsIgnoreCase("setnopremiumspawn")){
                if(player.hasPermission("trampoline.admin")){
                    if(args.length == 0){
                        Location loc = player.getLocation();
                        // The world is stored by name, so on reading the spawn resolves only while
                        // a world with that name is loaded.
                        cfg.set("NoPremiumSpawn.WORLD", loc.getWorld().getName());
                        cfg.set("NoPremiumSpawn.X", loc.getX());
                        cfg.set("NoPremiumSpawn.Y", loc.getY());
                        cfg.set("NoPremiumSpawn.Z", loc.getZ());
                        // Yaw and pitch are floats here and are read back as doubles, then
                        // narrowed to float again.
                        cfg.set("NoPremiumSpawn.YAW", loc.getYaw());
                        cfg.set("NoPremiumSpawn.PITCH", loc.getPitch());
                        try {
                            cfg.save(file);
                        } catch (IOException ex) {

                        }
                        if(lCfg.getString("language").equalsIgnoreCase("EN")){
                            player.sendMessage(Data.getPrefix() + "Spawnpoint set.");
                        } else {
                            player.sendMessage(Data.getPrefix() + "Spawnpunkt gesetzt.");
                        }
                    } else {
                        player.sendMessage(Data.getPrefix() + "§c/setnopremiumspawn");
                    }
                } else {
                    player.sendMessage(Data.getNoPerm());
                }
            }
        }
        return true;
    }
}
