package de.miretia.trampoline.utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

/**
 * Asks a player for a line of text in an anvil window. The input slot holds a paper named with the
 * input name; once the player has renamed it, a click on the result slot hands the new name to the
 * handler.
 */
public class AnvilGUI implements Listener {

    public interface AnvilClickHandler {
        /**
         * Returns true when the window is done and closes.
         */
        boolean onClick(AnvilGUI menu, String text);
    }

    private static final int INPUT_SLOT = 0;
    private static final int RESULT_SLOT = 2;

    private final Plugin plugin;
    private final Player player;
    private final AnvilClickHandler handler;
    private String inputName = "";
    private Inventory inventory;

    public AnvilGUI(Plugin plugin, Player player, AnvilClickHandler handler) {
        this.plugin = plugin;
        this.player = player;
        this.handler = handler;
    }

    public AnvilGUI setInputName(String inputName) {
        this.inputName = inputName;
        return this;
    }

    public Player getPlayer() {
        return player;
    }

    public void open() {
        inventory = Bukkit.createInventory(null, InventoryType.ANVIL, "Repair & Name");
        inventory.setItem(INPUT_SLOT, new ItemAPI(inputName, null, Material.PAPER, (byte) 0, 1).build());
        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
        player.openInventory(inventory);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        if (!inventory.equals(e.getClickedInventory())) {
            return;
        }
        // Nothing can be taken out of the anvil.
        e.setCancelled(true);
        ItemStack result = e.getCurrentItem();
        // The result slot stays empty until the player has typed a name.
        if (e.getSlot() == RESULT_SLOT && result != null && result.hasItemMeta()
                && handler.onClick(this, result.getItemMeta().getDisplayName())) {
            player.closeInventory();
            HandlerList.unregisterAll(this);
        }
    }
}
