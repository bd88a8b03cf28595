/*
 * Handles the setheight command for players with trampoline.admin, writing a new height into
 * settings.yml in the plugin's data folder. Each call reloads the file, then checks, in order,
 * sender type, command name, permission and argument count, and saves the parsed argument only
 * when it is in range. Replies are in German unless the stored language is EN. A constructor call
 * must come first, because the file path is built from the stored Main.
 */
package de.miretia.trampoline.commands;

import de.miretia.trampoline.Main;
import de.miretia.trampoline.data.Data;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Handles /setheight: stores an integer from 1 to 10000 under "height" in settings.yml.
 */
public class HeightCommand implements CommandExecutor {
    /**
     * Static, so all instances use the Main from the latest constructor call; it supplies the data
     * folder that holds settings.yml.
     */
    private static Main main;

    public HeightCommand(Main main) {
        HeightCommand.main = main;
    }

    /**
     * Reply to "/setheight ?". English only, whatever the language setting.
     */
    public static void avaiableNumbers(Player player) {
        player.sendMessage(Data.getPrefix() + "Available heights: 1-10000");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        File file = new File(main.getDataFolder() + "/settings.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        if(sender instanceof Player) {
            Player player = (Player) sender;
            // Read before the new value is set, so the "Current height" reply shows the old value;
            // getInt gives 0 when the key is missing.
            int height = cfg.getInt("height");
            // Stays 0 for "?" or a non-integer argument, so those paths also reach the range
            // message below.
            int zahl = 0;
            // Only the command name setheight is handled; any other name falls through without a
            // reply.
            if (cmd.getName().equalsIgnoreCase("setheight")) {
                if(player.hasPermission("trampoline.admin")) {
                    if (args.length == 1) {
                        if (args[0].equalsIgnoreCase("?")) {
                            avaiableNumbers(player);
                        } else {
                            try {
                                // Integer.parseInt accepts a sign, so "+5" is stored as 5 and "-5"
                                // reaches the range message; a number beyond int range throws just
                                // like text does.
                                zahl = Integer.parseInt(args[0]);
                            } catch (NumberFormatException ex) {
                                // Execution continues to the range check with zahl still 0, so an
                                // argument such as "abc" gets this line and then the range
                                // message.
                                sender.sendMessage(Data.getPrefix() + "§c§lONLY INTEGERS");
                            }
                        }
                        // The accepted range is 1 to 10000 inclusive; any other value gets the
                        // range message.
                        if (zahl < 10001 && zahl > 0) {
                            if (cfg.getString("language").equalsIgnoreCase("EN"))
                                player.sendMessage(Data.getPrefix() + "Current height: " + height);
                            else
                                player.sendMessage(Data.getPrefix() + "Momentane Höhe: §e" + height);
                            // Stored as an int, so "250" saves height: 250.
                            cfg.set("height", zahl);
                            try {
                                cfg.save(file);
                            } catch (Exception ex) {
                            }
                            // The language is read from the copy loaded at the start of
                            // this call.
                            if (cfg.getString("language").equalsIgnoreCase("EN"))
                                player.sendMessage(Data.getPrefix() + "Changed height to §e" + zahl);
                            else
                                player.sendMessage(Data.getPrefix() + "Höhe wurde auf §e" + zahl + " §7gewechselt.");
                        } else {
                            if (cfg.getString("language").equalsIgnoreCase("EN"))
                                player.sendMessage(Data.getPrefix() + "Available heights: 1-10000");
                            else{
                                player.sendMessage(Data.getPrefix() + "Verfügbare Höhen: 1-10000");
                            }
                        }
                    } else {
                        if (cfg.getString("language").equalsIgnoreCase("EN")) {
                            player.sendMessage(Data.getPrefix() + "§c/setheight <HEIGHT>");
                        } else {
                            player.sendMessage(Data.getPrefix() + "§c/setheight <HÖHE>");
                        }
                    }
                } else {
                    player.sendMessage(Data.getNoPerm());
                }
            }
        } else {
            sender.sendMessage(Data.getOnlyPlayers());
        }
        // Returning true on every path keeps Bukkit from sending the command's usage text.
        return true;
    }
}
