/*
 * Handles /setlanguage for players with trampoline.admin. DE or EN, in any case, is stored
 * uppercased as "language" in settings.yml. Any other single argument lists the two choices, and a
 * wrong argument count shows the usage line. Consoles get the only-players message.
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

public class LanguageCommand implements CommandExecutor {
    private static Main main;

    public LanguageCommand(Main main) {
        LanguageCommand.main = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            Player player = (Player) sender;
            // The settings file is loaded only after the sender is known to be a player.
            File file = new File(main.getDataFolder() + "/settings.yml");
            YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
            if (cmd.getName().equalsIgnoreCase("setlanguage")) {
                if(player.hasPermission("trampoline.admin")) {
                    if (args.length == 1) {
                        // The comparison ignores case, so "en" and "De" are accepted and then
                        // stored as "EN" and "DE".
                        if (args[0].equalsIgnoreCase("DE") || args[0].equalsIgnoreCase("EN")) {
                            cfg.set("language", args[0].toUpperCase());
                            try {
                                cfg.save(file);
                            } catch (Exception ex) {
                            }
                            // This reads back the value that was just set, so the confirmation
                            // uses the newly chosen language. Example: "/setlanguage de" while the
                            // setting is EN stores DE and answers in German.
                            if (cfg.getString("language").equalsIgnoreCase("EN")) {
                                player.sendMessage(Data.getPrefix() + "Changed language to §e" + args[0].toUpperCase());
                            } else {
                                player.sendMessage(Data.getPrefix() + "Sprache wurde zu §e" + args[0].toUpperCase() + " §7gewechselt.");
                            }
                        } else {
                            // The error text uses the language stored before this call, because
                            // nothing was changed.
                            if (cfg.getString("language").equalsIgnoreCase("EN")) {
                                player.sendMessage(Data.getPrefix() + "Available languages: §cDE §7and §cEN");
                            } else {
                                player.sendMessage(Data.getPrefix() + "Verfügbare Sprachen: §cDE §7und §cEN");
                            }
                        }
                    } else {
                        if (cfg.getString("language").equalsIgnoreCase("EN")) {
                            player.sendMessage(Data.getPrefix() + "§c/setlanguage <LANGUAGE>");
                        } else {
                            player.sendMessage(Data.getPrefix() + "§c/setlanguage <SPRACHE>");
                        }
                    }
                }
            }
        } else {
            sender.sendMessage(Data.getOnlyPlayers());
        }
        return true;
    }
}
