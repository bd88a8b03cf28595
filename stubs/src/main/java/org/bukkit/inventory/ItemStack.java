// Stand-in for the Bukkit API (host of the plug-in): a stack of items, with a copy of its meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final short damage;
    private ItemMeta meta;

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    public ItemMeta getItemMeta() {
        return meta == null ? new ItemMeta() : meta.clone();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount, damage);
        // The copy shares the meta object, where Bukkit copies it. Meta only enters or leaves as
        // copies, so nothing can change the shared object.
        copy.meta = meta;
        return copy;
    }

    @Override
    public String toString() {
        return amount + " " + type + (damage == 0 ? "" : ":" + damage) + (meta == null ? "" : " " + meta);
    }
}
