/*
 * Plugin entry point. On enable it fills settings.yml with a default for each missing key, makes
 * sure spawns.yml exists, and then registers two listeners and seven command executors, each
 * handed this plugin instance. Nothing is cached in memory: the listeners, the commands and
 * getNoPremiumSpawn reopen the YAML files in the data folder each time they need a value, so those
 * files are the state they share.
 */
package de.miretia.trampoline;

import de.miretia.trampoline.commands.EffectCommand;
import de.miretia.trampoline.commands.HeightCommand;
import de.miretia.trampoline.commands.LanguageCommand;
import de.miretia.trampoline.commands.MaterialCommand;
import de.miretia.trampoline.commands.NoPremiumSpawnCommand;
import de.miretia.trampoline.commands.SoundCommand;
import de.miretia.trampoline.commands.TrampolineCommand;
import de.miretia.trampoline.data.Data;
import de.miretia.trampoline.listeners.GuiListener;
import de.miretia.trampoline.listeners.TrampolineListener;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	// Translates '&' color codes and sends the text to the console
	public static void logger(String s) {
		// The text is translated with '&' as the color marker. Strings that already use '§' codes,
		// such as the ones built in this plugin, pass through unchanged.
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', s));
	}

	// Enabling the plugin
	@Override
	public void onEnable() {
		logger(Data.getPrefix() + "§7Enabling §a§lTrampoline§7...");
		logger(Data.getPrefix() + "§7Loading files...");
		// The settings defaults are written before register(). Handlers call
		// getString("language").equalsIgnoreCase(...) directly, and that call throws if the key is
		// absent.
		loadSettingsFile();
		loadSpawns();
		logger(Data.getPrefix() + "§7Loading settings...");
		register();
		logger(Data.getPrefix() + "§7Completed! Current version: §a" + getDescription().getVersion());
		logger(Data.getPrefix() + "§7Plugin made by @§e§lNorthwind");
	}

	// Disabling the plugin
	@Override
	public void onDisable() {
		getPluginLoader().disablePlugin(this);
	}

	// Registering listeners and commands
	public void register() {
		Bukkit.getServer().getPluginManager().registerEvents(new GuiListener(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new TrampolineListener(this), this);
		// getCommand only finds commands declared in the plugin description. For a name that is
		// not declared it returns null, and setExecutor then throws.
		getCommand("setsound").setExecutor(new SoundCommand(this));
		getCommand("setheight").setExecutor(new HeightCommand(this));
		getCommand("seteffect").setExecutor(new EffectCommand(this));
		getCommand("setlanguage").setExecutor(new LanguageCommand(this));
		getCommand("setnopremiumspawn").setExecutor(new NoPremiumSpawnCommand(this));
		getCommand("setmaterial").setExecutor(new MaterialCommand(this));
		getCommand("trampoline").setExecutor(new TrampolineCommand(this));
	}

	// Loading the settings file
	public void loadSettingsFile() {
		File file = new File(this.getDataFolder() + "/settings.yml");
		// loadConfiguration gives an empty configuration when the file does not exist yet. On a
		// first start every default below is therefore added.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Only keys that are missing are filled, so values an admin has changed survive a restart.
		// For example, a file holding only height: 5 keeps 5 and gains the other four keys.
		if (!cfg.isSet("language")) {
			cfg.set("language", "EN");
		}
		if (!cfg.isSet("effect")) {
			cfg.set("effect", "SLIME");
		}
		if (!cfg.isSet("height")) {
			cfg.set("height", 1);
		}
		if (!cfg.isSet("sound")) {
			cfg.set("sound", "DIG_WOOD");
		}
		if (!cfg.isSet("material")) {
			cfg.set("material", "SLIME_BLOCK");
		}
		try {
			// The save runs on every enable. It creates settings.yml on first start and adds any
			// defaults that were newly filled.
			cfg.save(file);
		} catch (Exception ex) {
			Main.logger(
					"&eTrampoline &7> &cError with creating the Settings-File\n&eTrampoline &7> Try to restart the server.\n&eTrampoline &7> If the problem still exists contact me on discord.");
		}
	}

	// Loading spawns file
	public void loadSpawns() {
		File file = new File(getDataFolder() + "/spawns.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.options().copyDefaults(true);
		try {
			// Saving creates spawns.yml if it is absent, so later reads and writes of the
			// NoPremiumSpawn keys find the file in place.
			cfg.save(file);
		} catch (Exception ex) {
		}
	}

	// Returns the NoPremiumSpawn location
	public Location getNoPremiumSpawn() {
		// Read fresh on every call, so a newly set spawn is picked up without a reload. Missing
		// coordinates and angles read as 0. Gives null while no spawn is set or its world is not
		// loaded.
		File file = new File(getDataFolder() + "/spawns.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		Location loc = null;
		String world = cfg.getString("NoPremiumSpawn.WORLD");
		double x = cfg.getDouble("NoPremiumSpawn.X");
		double y = cfg.getDouble("NoPremiumSpawn.Y");
		double z = cfg.getDouble("NoPremiumSpawn.Z");
		float yaw = (float) cfg.getDouble("NoPremiumSpawn.YAW");
		float pitch = (float) cfg.getDouble("NoPremiumSpawn.PITCH");
		if (world != null && Bukkit.getWorld(world) != null) {
			loc = new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
		}
		return loc;
	}
}
