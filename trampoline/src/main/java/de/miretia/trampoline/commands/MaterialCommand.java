/*
 * Handles /setmaterial. For a player with trampoline.admin and exactly one argument, it writes the
 * upper-cased argument as "material" into settings.yml and confirms in the configured language,
 * while the argument "?" prints a help pointer instead. Console senders and players without the
 * permission get no reply, and any other argument count gets the usage line.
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

public class MaterialCommand implements CommandExecutor {

	/**
	 * The field is static, so every instance and sendMaterialHelp see the plugin passed to the
	 * most recent constructor call.
	 */
	private static Main main;

	public MaterialCommand(Main main) {
		MaterialCommand.main = main;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The file is reloaded on each command, so edits made by other handlers or by hand are
		// seen without a reload.
		File file = new File(main.getDataFolder() + "/settings.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("setmaterial")) {
				if (player.hasPermission("trampoline.admin")) {
					if (args.length == 1) {
						if (args[0].equalsIgnoreCase("?")) {
							sendMaterialHelp(player);
						} else {
							// Stored upper-cased, as Material.getMaterial matches exact constant names.
							cfg.set("material", args[0].toUpperCase());
							try {
								cfg.save(file);
							} catch (Exception exception) {
							}
							// The language is read from the same configuration that was just
							// changed. The key is expected to exist because Main writes a default
							// for it on enable.
							if (cfg.getString("language").equalsIgnoreCase("EN")) {
								player.sendMessage(Data.getPrefix() + "Changed material to §e" + args[0].toUpperCase());
							} else {
								player.sendMessage(Data.getPrefix() + "Material wurde zu §e" + args[0].toUpperCase()
										+ " §7geändert.");
							}
						}
					} else {
						player.sendMessage(Data.getPrefix() + "§c/setmaterial <MATERIAL>");
					}
				}
			}
		}
		// The method returns true on every path, so Bukkit never prints the command's own usage
		// text.
		return true;
	}

	private void sendMaterialHelp(Player player) {
		player.sendMessage(
				Data.getPrefix() + "Visit §ahttps://minecraft-ids.grahamedgecombe.com/ §7for a list of available materials.");
	}
}
