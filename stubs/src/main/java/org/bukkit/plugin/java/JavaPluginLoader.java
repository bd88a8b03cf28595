// Stand-in for the Bukkit API (host of the plug-in): loads a plug-in from its jar or classes folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;
import org.yaml.snakeyaml.Yaml;

public class JavaPluginLoader implements PluginLoader {

    /** Reads plugin.yml, creates the main class and gives it the data folder pluginsFolder/NAME. */
    @SuppressWarnings("resource")
    public JavaPlugin loadPlugin(File file, File pluginsFolder) throws Exception {
        URLClassLoader classLoader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
        PluginDescriptionFile description;
        try (InputStream in = classLoader.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(new Yaml().load(in));
        }
        JavaPlugin plugin = (JavaPlugin) classLoader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.description = description;
        plugin.dataFolder = new File(pluginsFolder, description.getName());
        plugin.loader = this;
        for (String name : description.getCommands().keySet()) {
            plugin.commands.put(name, new PluginCommand(name));
        }
        return plugin;
    }

    public void enablePlugin(JavaPlugin plugin) {
        if (!plugin.enabled) {
            plugin.enabled = true;
            plugin.onEnable();
        }
    }

    /** Calls onDisable once, so a plug-in that disables itself from there does not loop. */
    @Override
    public void disablePlugin(Plugin plugin) {
        JavaPlugin javaPlugin = (JavaPlugin) plugin;
        if (javaPlugin.enabled) {
            javaPlugin.enabled = false;
            javaPlugin.onDisable();
        }
    }
}
