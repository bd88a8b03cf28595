/*
 * Main is the plugin's entry point. On enable it fills settings.yml with default values and then
 * registers two listeners and six command executors, each given this instance. Settings and the
 * no-premium spawn live in YAML files in the plugin data folder, and the shown code loads them
 * from disk again on every access. The files on disk are therefore the state that Main and the
 * commands share. getNoPremiumSpawn reads back the spawn that NoPremiumSpawnCommand writes.
 */
package de.miretia.trampoline;

import de.miretia.trampoline.commands.EffectCommand;
import de.miretia.trampoline.commands.HeightCommand;
import de.miretia.trampoline.commands.LanguageCommand;
import de.miretia.trampoline.commands.NoPremiumSpawnCommand;
import de.miretia.trampoline.commands.SoundCommand;
import de.miretia.trampoline.commands.TrampolineCommand;
import de.miretia.trampoline.data.Data;
import de.miretia.trampoline.listeners.GuiListener;
import de.miretia.trampoline.listeners.TrampolinListener;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Converts '&' colour codes to section-sign codes before sending the text to the console. Text
     * that already uses '§' codes, as the startup lines do, passes through unchanged.
     */
    public static void logger(String s){
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', s));
    }

    @Override
    public void onEnable() {
        logger(Data.getPrefix() + "§7Enabling §a§lTrampoline§7...");
        logger(Data.getPrefix() + "§7Loading files...");
        // The settings file must be filled before register runs. The commands call
        // getString("language").equalsIgnoreCase(...) and need that key to exist.
        loadSettingsFile();
        logger(Data.getPrefix() + "§7Loading settings...");
        register();
        logger(Data.getPrefix() + "§7Completed!");
        logger(Data.getPrefix() + "§7Plugin made by @§aExampleDev");
    }

    @Override
    public void onDisable() {
        getPluginLoader().disablePlugin(this);
    }

    public void register(){
        Bukkit.getServer().getPluginManager().registerEvents(new GuiListener(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new TrampolinListener(this), this);

        // Each of these names must be declared in the plugin descriptor, because getCommand gives
        // null for an undeclared command. All six executors receive this instance.
        this.getCommand("setsound").setExecutor(new SoundCommand(this));
        this.getCommand("setheight").setExecutor(new HeightCommand(this));
        this.getCommand("seteffect").setExecutor(new EffectCommand(this));
        this.getCommand("setlanguage").setExecutor(new LanguageCommand(this));
        this.getCommand("setnopremiumspawn").setExecutor(new NoPremiumSpawnCommand(this));
        this.getCommand("trampoline").setExecutor(new TrampolineCommand(this));
    }

    /**
     * Loading a missing file gives an empty configuration, so the first run writes all four
     * defaults. On later runs only keys that are not set get filled, so values changed through the
     * commands survive a restart. The save writes the file back either way.
     */
    public void loadSettingsFile(){
        // The path is built by appending "/settings.yml" to the data folder's path string.
        File file = new File(this.getDataFolder() + "/settings.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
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
        try {
            cfg.save(file);
        } catch (Exception ex) {
            logger("&eTrampoline &7> &cError with creating the Settings-File\n" +
                            "&eTrampoline &7> Try to restart the server.\n" +
                            "&eTrampoline &7> If the problem still exists contact me on discord.");
        }
    }

    /**
     * Loads spawns.yml and saves it straight back, which writes the file when it does not exist
     * yet. No defaults are registered, so an existing file keeps its keys.
     */
    public void loadSpawns() {
        File file = new File(this.getDataFolder() + "/spawns.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        cfg.options().copyDefaults(true);
        try {
            cfg.save(file);
        } catch (IOException ex) {
        }

    }

    /**
     * Reads the spawn written by NoPremiumSpawnCommand. Missing coordinate keys read as 0, and the
     * world is looked up by its stored name. Gives null while no spawn is set or its world is not
     * loaded.
     */
    public Location getNoPremiumSpawn() {
        File file = new File(this.getDataFolder() + "/spawns.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        Location loc = null;
        String world = cfg.getString("NoPremiumSpawn.WORLD");
        double x = cfg.getDouble("NoPremiumSpawn.X");
        double y = cfg.getDouble("NoPremiumSpawn.Y");
        double z = cfg.getDouble("NoPremiumSpawn.Z");
        // YAML gives yaw and pitch back as doubles, so they are narrowed to the float type that
        // Location takes.
        float yaw = (float) cfg.getDouble("NoPremiumSpawn.YAW");
        float pitch = (float) cfg.getDouble("NoPremiumSpawn.PITCH");
        // Bukkit.getWorld gives null for a name that matches no loaded world, and in that case loc
        // stays null.
        if (world != null && Bukkit.getWorld(world) != null) {
            loc = new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
        }
        return loc;
    }
}
