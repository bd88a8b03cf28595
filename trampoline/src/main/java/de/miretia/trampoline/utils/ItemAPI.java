package de.miretia.trampoline.utils;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds an item stack with a display name and lore, as the buttons of the settings window need.
 */
public class ItemAPI {
    private final String name;
    private final List<String> lore;
    private final Material material;
    private final byte data;
    private final int amount;

    public ItemAPI(String name, List<String> lore, Material material, byte data, int amount) {
        this.name = name;
        this.lore = lore;
        this.material = material;
        this.data = data;
        this.amount = amount;
    }

    public ItemStack build() {
        ItemStack item = new ItemStack(material, amount, data);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }
}
