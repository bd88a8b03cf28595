/*
 * Builds a five-slot hopper menu of trampoline settings from settings.yml and reacts to clicks in
 * it. setGUI reads sound, effect, height and language, writes the lore and item names in English
 * when language is EN and in German otherwise, and opens the menu for the player. onInventoryClick
 * recognizes the menu by its title and each button by its display name, so those strings must
 * match exactly in both methods. A left click on a setting closes the menu and opens an AnvilGUI
 * whose handler reloads settings.yml, checks or uppercases the typed text and saves it, while
 * other clicks only show the allowed values or close the menu. Both methods use the static main
 * that the constructor sets.
 */
package de.miretia.trampoline.listeners;

import de.miretia.trampoline.Main;
import de.miretia.trampoline.commands.EffectCommand;
import de.miretia.trampoline.commands.HeightCommand;
import de.miretia.trampoline.commands.SoundCommand;
import de.miretia.trampoline.data.Data;
import de.miretia.trampoline.utils.AnvilGUI;
import de.miretia.trampoline.utils.ItemAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GuiListener implements Listener {

    /**
     * Shared by the static setGUI and the instance handlers and set only by the constructor, so a
     * GuiListener must be constructed before setGUI is called, or main.getDataFolder() throws and
     * the catch below only logs the failure.
     */
    private static Main main;

    /**
     * Writes the shared static field, so constructing a second listener replaces the Main used by
     * every instance and by setGUI.
     */
    public GuiListener(Main main) {
        this.main = main;
    }

    public static void setGUI(Player player) {
        //Create inventory
        try {
            // Read fresh on each call, so the lore always shows the values saved by the most
            // recent anvil edit.
            File file = new File(main.getDataFolder() + "/settings.yml");
            YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
            // sound and effect are shown as stored; a missing key is concatenated into the lore as
            // null.
            String sound = cfg.getString("sound");
            String effect = cfg.getString("effect");
            // getInt yields 0 when the height key is missing.
            int height = cfg.getInt("height");
            // language decides both lore and names: EN in any letter case gives English, any other
            // value German; if the key is absent, the equalsIgnoreCase call on null throws, the
            // catch logs, and no menu opens.
            String language = cfg.getString("language");

            // A hopper has exactly five slots, 0 to 4, one per button below; this title is the
            // string onInventoryClick matches on to recognize the menu.
            Inventory inventory = Bukkit.createInventory(null, InventoryType.HOPPER, "§eTrampoline §7> Settings");
            List<String> soundInfo = new ArrayList<>();
            List<String> heightInfo = new ArrayList<>();
            List<String> effectInfo = new ArrayList<>();
            List<String> languageInfo = new ArrayList<>();

            //Lores
            if (cfg.getString("language").equalsIgnoreCase("EN")) {
                soundInfo.add("§7LEFTCLICK > §eChange Sound");
                soundInfo.add("§7RIGHTCLICK > §eDisplay available Sounds");
                // Empty lore line separating the click hints from the current value.
                soundInfo.add("");
                soundInfo.add("§7Current sound: §e" + sound);
                heightInfo.add("§7LEFTCLICK > §eChange Height");
                heightInfo.add("§7RIGHTCLICK > §eDisplay available Heights");
                heightInfo.add("");
                heightInfo.add("§7Current height: §e" + height);
                effectInfo.add("§7LEFTCLICK > §eChange Effect");
                effectInfo.add("§7RIGHTCLICK > §eDisplay available Effect");
                effectInfo.add("");
                effectInfo.add("§7Current effect: §e" + effect);
                languageInfo.add("§7LEFTCLICK > §eChange Language");
                languageInfo.add("§7RIGHTCLICK > §eDisplay available languages");
                languageInfo.add("");
                languageInfo.add("§7Current language: §e" + language);
            } else {
                soundInfo.add("§7LINKSKLICK > §eTon ändern");
                soundInfo.add("§7RECHTSKLICK > §eZeige verfügbare Töne");
                soundInfo.add("");
                soundInfo.add("§7Momentaner Ton: §e" + sound);
                heightInfo.add("§7LINKSKLICK > §eHöhe ändern");
                heightInfo.add("§7RECHTSKLICK > §eZeige verfügbare Höhen");
                heightInfo.add("");
                heightInfo.add("§7Momentane Höhe: §e" + height);
                effectInfo.add("§7LINKSKLICK > §eEffekt ändern");
                effectInfo.add("§7RECHTSKLICK > §eZeige verfügbare Effekte");
                effectInfo.add("");
                effectInfo.add("§7Momentaner Effekt: §e" + effect);
                languageInfo.add("§7LINKSKLICK > §eSprache ändern");
                languageInfo.add("§7RECHTSKLICK > §eZeige verfügbare Sprachen");
                languageInfo.add("");
                languageInfo.add("§7Momentane Sprache: §e" + language);
            }

            //Items
            if (cfg.getString("language").equalsIgnoreCase("EN")) {
                // Slot order is sound, effect, height, language, close; these display names, with
                // their § prefixes, are the exact strings compared in onInventoryClick.
                inventory.setItem(0, new ItemAPI("§7§l> §eSound", soundInfo, Material.NOTE_BLOCK, (byte) 0, 1).build());
                inventory.setItem(1, new ItemAPI("§7§l> §eEffect", effectInfo, Material.REDSTONE, (byte) 0, 1).build());
                inventory.setItem(2, new ItemAPI("§7§l> §eHeight", heightInfo, Material.SLIME_BALL, (byte) 0, 1).build());
                inventory.setItem(3, new ItemAPI("§7§l> §eLanguage", languageInfo, Material.PAPER, (byte) 0, 1).build());
                inventory.setItem(4, new ItemAPI("§7§l> §cClose", null, Material.BARRIER, (byte) 0, 1).build());
            } else {
                // The German names differ from the English ones and onInventoryClick accepts both,
                // so a menu opened in either language keeps working after a language switch.
                inventory.setItem(0, new ItemAPI("§7§l> §eTon", soundInfo, Material.NOTE_BLOCK, (byte) 0, 1).build());
                inventory.setItem(1, new ItemAPI("§7§l> §eEffekt", effectInfo, Material.REDSTONE, (byte) 0, 1).build());
                inventory.setItem(2, new ItemAPI("§7§l> §eHöhe", heightInfo, Material.SLIME_BALL, (byte) 0, 1).build());
                inventory.setItem(3, new ItemAPI("§7§l> §eSprache", languageInfo, Material.PAPER, (byte) 0, 1).build());
                inventory.setItem(4, new ItemAPI("§7§l> §cSchließen", null, Material.BARRIER, (byte) 0, 1).build());
            }
            //Open inventory
            player.openInventory(inventory);
        } catch (Exception ex) {
            // Any failure while reading settings or building the menu ends here; the player gets
            // no menu and no chat message.
            Main.logger(Data.getPrefix() + "§c§lSOMETHING WENT WRONG!");
        }

    }

    //InventoryClickEvent
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        Player player = (Player) e.getWhoClicked();
        ItemStack clicked = e.getCurrentItem();

        // Clicks outside any inventory have no clicked inventory and no item
        if (e.getClickedInventory() != null && e.getClickedInventory().getName().equalsIgnoreCase("§eTrampoline §7> Settings")) {
            // Only items with meta can carry the display names the buttons are recognized by;
            // clicks in the player's own inventory below the menu fail the title test above and
            // are neither handled nor cancelled.
            if (clicked != null && clicked.hasItemMeta()) {
                // The five checks below are separate ifs, not else-ifs; since every display name
                // is distinct, at most one matches. An item with meta but no display name returns
                // null from getDisplayName, the comparison throws, and the empty catch ends
                // handling without cancelling the click.
                try {
                    //SOUND
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§l> §eSound") || e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§l> §eTon")) {
                        // isLeftClick covers plain and shift left clicks; every other click type
                        // takes the else branch that only lists values.
                        if (e.getClick().isLeftClick()) {
                            player.playSound(player.getLocation(), Sound.CLICK, 3, 3);
                            //Cancel and open new inventory
                            e.setCancelled(true);
                            e.getWhoClicked().closeInventory();
                            // The handler runs later, when the player submits text; it reloads
                            // settings.yml at that moment and stores the text uppercased, so
                            // typing click saves CLICK, the form TrampolinListener passes to
                            // Sound.valueOf. The name is not checked here; an unknown one is only
                            // reported on the console when a bounce tries to play it.
                            new AnvilGUI(main, player, new AnvilGUI.AnvilClickHandler() {
                                @Override
                                public boolean onClick(AnvilGUI menu, String text) {
                                    File file = new File(main.getDataFolder() + "/settings.yml");
                                    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
                                    cfg.set("sound", text.toUpperCase());
                                    try {
                                        cfg.save(file);
                                    } catch (Exception ignored) {
                                    }
                                    // Read from the same cfg after saving; language is unchanged
                                    // here, so the confirmation uses the current language.
                                    if (cfg.getString("language").equalsIgnoreCase("EN")) {
                                        menu.getPlayer().sendMessage(Data.getPrefix() + "Changed sound to §e" + text.toUpperCase());
                                    } else {
                                        menu.getPlayer().sendMessage(Data.getPrefix() + "Ton wurde auf §e" + text.toUpperCase() + " §7gewechselt.");
                                    }
                                    // Each anvil handler in this class returns true on every path,
                                    // rejected input included.
                                    return true;
                                }
                            }).setInputName("Enter Sound").open();
                        } else {
                            // Non-left clicks write nothing to settings.yml; they close the menu
                            // and hand the player to SoundCommand.soundlist.
                            player.playSound(player.getLocation(), Sound.CLICK, 3, 3);
                            SoundCommand.soundlist(player);
                            e.setCancelled(true);
                            e.getWhoClicked().closeInventory();
                        }
                    }
                    //Effect
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§l> §eEffect") || e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§l> §eEffekt")) {
                        if (e.getClick().isLeftClick()) {
                            player.playSound(player.getLocation(), Sound.CLICK, 3, 3);
                            //Cancel and open new inventory
                            e.setCancelled(true);
                            e.getWhoClicked().closeInventory();
                            // Same flow as the sound handler but for the effect key; the
                            // uppercased text must match an Effect constant for TrampolinListener
                            // to play it.
                            new AnvilGUI(main, player, new AnvilGUI.AnvilClickHandler() {
                                @Override
                                public boolean onClick(AnvilGUI menu, String text) {
                                    File file = new File(main.getDataFolder() + "/settings.yml");
                                    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
                                    cfg.set("effect", text.toUpperCase());
                                    try {
                                        cfg.save(file);
                                    } catch (Exception ignored) {
                                    }
                                    if (cfg.getString("language").equalsIgnoreCase("EN")) {
                                        menu.getPlayer().sendMessage(Data.getPrefix() + "Changed effect to §e" + text.toUpperCase());
                                    } else {
                                        menu.getPlayer().sendMessage(Data.getPrefix() + "Effekt wurde zu §e" + text.toUpperCase() + " §7gewechselt.");
                                    }
                                    return true;
                                }
                            }).setInputName("Enter Effect").open();
                        } else {
                            player.playSound(player.getLocation(), Sound.CLICK, 3, 3);
                            // As with sound, this path only shows the list and leaves the settings
                            // file alone.
                            EffectCommand.effectlist(player);
                            e.setCancelled(true);
                            e.getWhoClicked().closeInventory();
                        }
                    }
                    //Height
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§l> §eHeight") || e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§l> §eHöhe")) {
                        if (e.getClick().isLeftClick()) {
                            player.playSound(player.getLocation(), Sound.CLICK, 3, 3);
                            //Cancel and open new inventory
                            e.setCancelled(true);
                            e.getWhoClicked().closeInventory();
                            new AnvilGUI(main, player, new AnvilGUI.AnvilClickHandler() {
                                @Override
                                public boolean onClick(AnvilGUI menu, String text) {
                                    // Loaded when text is submitted, so settings changed while the
                                    // anvil was open are kept.
                                    File file = new File(main.getDataFolder() + "/settings.yml");
                                    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
                                    // Accepted heights are 1 to 10000. Other input, or text that is
                                    // not a whole number, gets the range hint and nothing is saved.
                                    int zahl = 0;
                                    try {
                                        // Worked cases: 250 parses and is saved; 0 or -5 parse but
                                        // fail the range; abc, 2.5 or 99999999999 (too large for
                                        // int) throw, zahl stays 0, and the hint is shown; 10001
                                        // is also rejected.
                                        zahl = Integer.parseInt(text);
                                    } catch (NumberFormatException ignored) {
                                    }
                                    if (zahl < 10001 && zahl > 0) {
                                        // Stored as an int; TrampolinListener reads it back with
                                        // getDouble and uses it directly as upward velocity.
                                        cfg.set("height", zahl);
                                        try {
                                            cfg.save(file);
                                        } catch (Exception ignored) {
                                        }
                                        if (cfg.getString("language").equalsIgnoreCase("EN")) {
                                            // Echoes the typed text rather than zahl; the two
                                            // match because parseInt accepted it.
                                            menu.getPlayer().sendMessage(Data.getPrefix() + "Changed height to §e" + text.toUpperCase());
                                        } else {
                                            menu.getPlayer().sendMessage(Data.getPrefix() + "Höhe wurde auf §e" + text.toUpperCase() + " §7gewechselt.");
                                        }
                                    } else {
                                        if (cfg.getString("language").equalsIgnoreCase("EN")) {
                                            player.sendMessage(Data.getPrefix() + "Available heights: 1-10000");
                                        } else {
                                            player.sendMessage(Data.getPrefix() + "Verfügbare Höhen: 1-10000");
                                        }
                                    }
                                    return true;
                                }
                            }).setInputName("Enter Height").open();
                        } else {
                            // Right click here only shows the height list; the click sound and
                            // cancel follow it.
                            HeightCommand.avaiableNumbers(player);
                            player.playSound(player.getLocation(), Sound.CLICK, 3, 3);
                            e.setCancelled(true);
                            e.getWhoClicked().closeInventory();
                        }
                    }

                    //Languages
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§l> §eLanguage") || e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§l> §eSprache")) {
                        // Loaded at click time for the right-click hint; the anvil handler below
                        // loads its own copy when text is submitted and shadows this one.
                        File file = new File(main.getDataFolder() + "/settings.yml");
                        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
                        if (e.getClick().isLeftClick()) {
                            player.playSound(player.getLocation(), Sound.CLICK, 3, 3);
                            //Cancel and open new inventory
                            e.setCancelled(true);
                            e.getWhoClicked().closeInventory();
                            new AnvilGUI(main, player, new AnvilGUI.AnvilClickHandler() {
                                @Override
                                public boolean onClick(AnvilGUI menu, String text) {
                                    File file = new File(main.getDataFolder() + "/settings.yml");
                                    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
                                    // Only DE and EN, in any case, are accepted and stored
                                    // uppercased; anything else gets the hint and returns before
                                    // saving, so the file keeps its old language.
                                    if (text.equalsIgnoreCase("DE") || text.equalsIgnoreCase("EN")) {
                                        cfg.set("language", text.toUpperCase());
                                    } else {
                                        if (cfg.getString("language").equalsIgnoreCase("EN")) {
                                            menu.getPlayer().sendMessage(Data.getPrefix() + "Available languages: §eDE §7and §eEN");
                                        } else {
                                            menu.getPlayer().sendMessage(Data.getPrefix() + "Verfügbare Sprachen: §eDE §7and §eEN");
                                        }
                                        return true;
                                    }
                                    try {
                                        cfg.save(file);
                                    } catch (Exception ignored) {

                                    }
                                    // Read from the updated cfg, so the confirmation is already in
                                    // the new language: typing de while set to EN stores DE and
                                    // the German message is sent.
                                    if (cfg.getString("language").equalsIgnoreCase("EN")) {
                                        menu.getPlayer().sendMessage(Data.getPrefix() + "Changed language to §e" + text.toUpperCase());
                                    } else {
                                        menu.getPlayer().sendMessage(Data.getPrefix() + "Sprache wurde zu §e" + text.toUpperCase() + " §7gewechselt.");
                                    }
                                    return true;
                                }
                            }).setInputName("Enter Language").open();
                        } else {
                            // Same hint text as the anvil handler's rejection; nothing is changed.
                            if (cfg.getString("language").equalsIgnoreCase("EN")) {
                                player.sendMessage(Data.getPrefix() + "Available languages: §eDE §7and §eEN");
                            } else {
                                player.sendMessage(Data.getPrefix() + "Verfügbare Sprachen: §eDE §7and §eEN");
                            }

                            player.playSound(player.getLocation(), Sound.CLICK, 3, 3);
                            e.setCancelled(true);
                            e.getWhoClicked().closeInventory();
                        }
                    }


                    // Close touches no settings; cancelling keeps the barrier item in the menu
                    // instead of letting it be picked up.
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§l> §cClose") || e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§l> §cSchließen")) {
                        player.playSound(player.getLocation(), Sound.CLICK, 3, 3);
                        player.closeInventory();
                        e.setCancelled(true);
                    }

                } catch (Exception ignored) {

                }

            }
        }
    }
}
