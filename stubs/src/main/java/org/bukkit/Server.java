// Stand-in for the Bukkit server that hosts the plug-in: one world, the joined players, the plug-in
// and a console that reads lines, acts them out and prints all that happens, one line each.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

public class Server {
    private final File folder;
    private final PrintStream out;
    private final World world;
    private final PluginManager pluginManager;
    private final JavaPluginLoader loader = new JavaPluginLoader();
    private final Map<String, Player> players = new HashMap<>();
    private final CommandSender console;
    private JavaPlugin plugin;

    /** A server whose plug-ins keep their data under folder/plugins. */
    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        this.world = new World("world", out);
        this.pluginManager = new PluginManager(out);
        this.console = out::println;
        Bukkit.setServer(this);
    }

    /** java -jar server.jar PLUGIN_JAR, then console lines from standard input until stop. */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        Server server = new Server(new File("."), out);
        server.enable(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.execute(line);
            } catch (RuntimeException ex) {
                out.println("Cannot do: " + line + " (" + ex + ")");
            }
        }
        server.disable();
    }

    public void enable(File pluginFile) throws Exception {
        plugin = loader.loadPlugin(pluginFile, new File(folder, "plugins"));
        loader.enablePlugin(plugin);
    }

    public void disable() {
        loader.disablePlugin(plugin);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    /** Acts out one console line; the README lists them. */
    public void execute(String line) {
        String[] words = line.trim().split(" +");
        Player player = players.get(words[0]);
        if (words[0].equals("join")) {
            players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length),
                    new Location(world, 0, 64, 0, 0, 0), out));
        } else if (words[0].startsWith("/")) {
            dispatchCommand(console, line.trim().substring(1));
        } else if (words[0].equals("setblock")) {
            world.setType(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]),
                    Material.valueOf(words[4]));
        } else if (player != null && words[1].startsWith("/")) {
            dispatchCommand(player, line.trim().split(" +", 2)[1].substring(1));
        } else if (player != null && words[1].equals("move")) {
            player.setLocation(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                    Double.parseDouble(words[4]), 0, 0));
            // Unlike Bukkit's PlayerMoveEvent, this one has no from or to and cannot be cancelled.
            // The player is moved before it fires, so a listener sees the new location and cannot
            // undo the move.
            pluginManager.callEvent(new PlayerMoveEvent(player));
        } else if (player != null && words[1].equals("click")) {
            click(player, Integer.parseInt(words[2]), words.length > 3 && words[3].equals("right") ? ClickType.RIGHT : ClickType.LEFT);
        } else if (player != null && words[1].equals("type")) {
            // As the game does when an item is renamed in an anvil: the result is the input, renamed.
            Inventory anvil = player.getOpenInventory();
            ItemStack result = anvil.getItem(0).clone();
            ItemMeta meta = result.getItemMeta();
            meta.setDisplayName(line.trim().split(" +", 3)[2]);
            result.setItemMeta(meta);
            anvil.setItem(2, result);
        } else {
            out.println("Unknown line: " + line);
        }
    }

    /** An item a click did not cancel goes to the player's cursor, out of the window. */
    private void click(Player player, int slot, ClickType type) {
        Inventory window = player.getOpenInventory();
        InventoryClickEvent event = new InventoryClickEvent(player, window, slot, type);
        pluginManager.callEvent(event);
        if (!event.isCancelled() && window.getItem(slot) != null) {
            // Bukkit puts the taken item on the cursor; this stub only prints it and empties the
            // slot.
            out.println("[" + player.getName() + "] took " + window.getItem(slot));
            window.setItem(slot, null);
        }
    }

    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" +");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            // The executor's boolean is ignored here, where Bukkit sends the plugin.yml usage text
            // on false. An executor never set is null here and lands in the catch, where Bukkit
            // falls back to the plug-in itself.
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException ex) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            ex.printStackTrace(out);
        }
    }
}
