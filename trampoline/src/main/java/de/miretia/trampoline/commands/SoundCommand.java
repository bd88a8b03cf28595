/*
 * Handles a player's sound command for the plug-in. A lone "?" lists every Sound constant, and any
 * other single word is saved as the new sound. Each call reads settings.yml afresh from the
 * plug-in's data folder and writes it back after a change, so edits to the file take effect
 * without a reload. Replies are in English when the file's "language" value is EN (any letter
 * case) and in German otherwise. Console senders get the only-players message, and players without
 * trampoline.admin get the no-permission message.
 */
package de.miretia.trampoline.commands;

import de.miretia.trampoline.Main;
import de.miretia.trampoline.data.Data;

import java.io.File;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Handles /setsound: stores a sound name, uppercased, under "sound" in settings.yml.
 */
public class SoundCommand implements CommandExecutor {
    /**
     * Static, so every new instance replaces the plug-in that all instances use for its data
     * folder.
     */
    private static Main main;

    public SoundCommand(Main main) {
        SoundCommand.main = main;
    }

    /**
     * Lists the sounds the server has.
     */
    public static void soundlist(Player player) {
        // Joins every constant name with ", ", in declaration order, into a single chat line.
        player.sendMessage(Arrays.stream(Sound.values()).map(Sound::name).collect(Collectors.joining(", ")));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        File file = new File(main.getDataFolder() + "/settings.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        if(sender instanceof Player) {
            Player player = (Player) sender;
            // The name is compared ignoring case, so "SetSound" also matches. Any other command
            // routed here does nothing and still returns true.
            if (cmd.getName().equalsIgnoreCase("setsound")) {
                if(player.hasPermission("trampoline.admin")) {
                    if (args.length == 1) {
                        if (args[0].equalsIgnoreCase("?")) {
                            soundlist(player);
                        } else {
                            // The word is stored as typed, only uppercased; for example "level_up"
                            // becomes "LEVEL_UP". It is not checked against Sound.
                            cfg.set("sound", args[0].toUpperCase());
                            try {
                                cfg.save(file);
                            } catch (Exception ex) {
                            }
                            if (cfg.getString("language").equalsIgnoreCase("EN")) {
                                player.sendMessage(Data.getPrefix() + "Changed sound to §e" + args[0].toUpperCase());
                            } else {
                                player.sendMessage(Data.getPrefix() + "Ton wurde auf §e" + args[0].toUpperCase() + " §7gewechselt.");
                            }
                        }
                    } else {
                        // Zero or several arguments both end here with the usage line.
                        if (cfg.getString("language").equalsIgnoreCase("EN")) {
                            player.sendMessage(Data.getPrefix() + "/setsound <SOUND>");
                        } else {
                            player.sendMessage(Data.getPrefix() + "/setsound <TON>");
                        }
                    }
                } else {
                    player.sendMessage(Data.getNoPerm());
                }
            }
        } else {
            sender.sendMessage(Data.getOnlyPlayers());
        }
        // Always true, so the server never adds the plugin.yml usage text to these replies.
        return true;
    }
}
