/*
 * Builds a five-slot hopper settings menu and reacts to clicks on it. setGUI reads settings.yml to
 * show the current sound, effect, height and language in the item lore, with labels in English
 * when the language is EN and in German otherwise. onInventoryClick recognizes the menu by its
 * title and each item by its display name in either language. A left-click closes the menu and
 * opens an anvil prompt whose submit handler reloads settings.yml, writes the new value and
 * confirms it. Other clicks list the options through static helpers of the command classes. The
 * static main must be set by the constructor before setGUI runs.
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
	 * The field is static because setGUI is static and has no instance. It holds whatever plugin
	 * was passed to the last constructor call, which Main.register performs on enable.
	 */
	private static Main main;

	public GuiListener(Main main) {
		GuiListener.main = main;
	}

	// Builds and opens the settings gui
	public static void setGUI(Player player) {
		try {
			File file = new File(main.getDataFolder() + "/settings.yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			String sound = cfg.getString("sound");
			String effect = cfg.getString("effect");
			int height = cfg.getInt("height");
			String language = cfg.getString("language");
			// This title is also the key onInventoryClick uses to recognize the menu, so a change
			// to one must be made to the other.
			Inventory inventory = Bukkit.createInventory(null, InventoryType.HOPPER, "§eTrampoline §7> Settings");
			List<String> soundInfo = new ArrayList<>();
			List<String> heightInfo = new ArrayList<>();
			List<String> effectInfo = new ArrayList<>();
			List<String> languageInfo = new ArrayList<>();
			// Only the value EN picks English. Any other value, including DE, falls through to
			// German.
			if (cfg.getString("language").equalsIgnoreCase("EN")) {
				soundInfo.add("§7LEFTCLICK > §eChange Sound");
				soundInfo.add("§7RIGHTCLICK > §eDisplay available Sounds");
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
			if (cfg.getString("language").equalsIgnoreCase("EN")) {
				// The display names set here must match, ignoring case, the names tested in
				// onInventoryClick, or the item does nothing when clicked. The slot order is 0
				// sound, 1 effect, 2 height, 3 language, 4 close.
				inventory.setItem(0,
						new ItemAPI("§7§l> §eSound", soundInfo, Material.NOTE_BLOCK, (byte) 0, 1).build());
				inventory.setItem(1,
						new ItemAPI("§7§l> §eEffect", effectInfo, Material.REDSTONE, (byte) 0, 1).build());
				inventory.setItem(2,
						new ItemAPI("§7§l> §eHeight", heightInfo, Material.SLIME_BALL, (byte) 0, 1).build());
				inventory.setItem(3,
						new ItemAPI("§7§l> §eLanguage", languageInfo, Material.PAPER, (byte) 0, 1).build());
				// The close item gets null lore, so it shows only its name.
				inventory.setItem(4, new ItemAPI("§7§l> §cClose", null, Material.BARRIER, (byte) 0, 1).build());
			} else {
				inventory.setItem(0,
						new ItemAPI("§7§l> §eTon", soundInfo, Material.NOTE_BLOCK, (byte) 0, 1).build());
				inventory.setItem(1,
						new ItemAPI("§7§l> §eEffekt", effectInfo, Material.REDSTONE, (byte) 0, 1).build());
				inventory.setItem(2,
						new ItemAPI("§7§l> §eHöhe", heightInfo, Material.SLIME_BALL, (byte) 0, 1).build());
				inventory.setItem(3,
						new ItemAPI("§7§l> §eSprache", languageInfo, Material.PAPER, (byte) 0, 1).build());
				inventory.setItem(4, new ItemAPI("§7§l> §cSchließen", null, Material.BARRIER, (byte) 0, 1).build());
			}
			player.openInventory(inventory);
		} catch (Exception ex) {
			// Any exception raised while building the menu is logged as a generic message, and the
			// menu is not opened. One example is a null from getString("language") when the key is
			// missing.
			Main.logger(Data.getPrefix() + "§c§lSOMETHING WENT WRONG!");
		}
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		Player player = (Player) e.getWhoClicked();
		ItemStack clicked = e.getCurrentItem();
		// The title comparison ignores case. Any inventory with this same title is treated as the
		// settings menu.
		if (clicked == null || !e.getClickedInventory().getName().equalsIgnoreCase("§eTrampoline §7> Settings"))
			return;
		// Only named items are matched below, so other items return here without the click being
		// cancelled.
		if (!clicked.hasItemMeta() || !clicked.getItemMeta().hasDisplayName())
			return;
		try {
			// Each name is tested in both languages because the labels depend on the language at
			// the moment the menu was built. The five checks are separate ifs, but the names are
			// distinct, so at most one matches.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§l> §eSound")
					|| e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§l> §eTon")) {
				// isLeftClick also covers shift-left. Right, middle and other click types fall to
				// the else branch.
				if (e.getClick().isLeftClick()) {
					player.playSound(player.getLocation(), Sound.CLICK, 3.0f, 3.0f);
					// Cancelling keeps the menu item from being picked up. Closing first lets the
					// anvil window open in its place.
					e.setCancelled(true);
					e.getWhoClicked().closeInventory();
					new AnvilGUI(main, player, new AnvilGUI.AnvilClickHandler() {
						@Override
						public boolean onClick(AnvilGUI menu, String text) {
							File file = new File(main.getDataFolder() + "/settings.yml");
							YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
							// The text is stored upper-cased without checking it against Sound.
							// For example, "dig_wood" becomes DIG_WOOD.
							cfg.set("sound", text.toUpperCase());
							try {
								cfg.save(file);
							} catch (Exception exception) {
							}
							// The language is read from the configuration that was just saved, so
							// the reply follows the current setting.
							if (cfg.getString("language").equalsIgnoreCase("EN")) {
								menu.getPlayer().sendMessage(Data.getPrefix() + "Changed sound to §e" + text.toUpperCase());
							} else {
								menu.getPlayer().sendMessage(Data.getPrefix() + "Ton wurde auf §e" + text.toUpperCase()
										+ " §7gewechselt.");
							}
							return true;
						}
					}).setInputName("Enter Sound").open();
				} else {
					player.playSound(player.getLocation(), Sound.CLICK, 3.0f, 3.0f);
					SoundCommand.soundlist(player);
					e.setCancelled(true);
					e.getWhoClicked().closeInventory();
				}
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§l> §eEffect")
					|| e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§l> §eEffekt")) {
				if (e.getClick().isLeftClick()) {
					player.playSound(player.getLocation(), Sound.CLICK, 3.0f, 3.0f);
					e.setCancelled(true);
					e.getWhoClicked().closeInventory();
					new AnvilGUI(main, player, new AnvilGUI.AnvilClickHandler() {
						@Override
						public boolean onClick(AnvilGUI menu, String text) {
							File file = new File(main.getDataFolder() + "/settings.yml");
							YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
							// Works like the sound prompt: the input is upper-cased and stored
							// unchecked. For example, "slime" is saved as SLIME.
							cfg.set("effect", text.toUpperCase());
							try {
								cfg.save(file);
							} catch (Exception exception) {
							}
							if (cfg.getString("language").equalsIgnoreCase("EN")) {
								menu.getPlayer().sendMessage(
										Data.getPrefix() + "Changed effect to §e" + text.toUpperCase());
							} else {
								menu.getPlayer().sendMessage(Data.getPrefix() + "Effekt wurde zu §e"
										+ text.toUpperCase() + " §7gewechselt.");
							}
							return true;
						}
					}).setInputName("Enter Effect").open();
				} else {
					player.playSound(player.getLocation(), Sound.CLICK, 3.0f, 3.0f);
					// Shows the effect list through EffectCommand's static helper, which depends
					// on that class's own setup.
					EffectCommand.effectlist(player);
					e.setCancelled(true);
					e.getWhoClicked().closeInventory();
				}
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§l> §eHeight")
					|| e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§l> §eHöhe")) {
				if (e.getClick().isLeftClick()) {
					player.playSound(player.getLocation(), Sound.CLICK, 3.0f, 3.0f);
					e.setCancelled(true);
					e.getWhoClicked().closeInventory();
					new AnvilGUI(main, player, new AnvilGUI.AnvilClickHandler() {
						@Override
						public boolean onClick(AnvilGUI menu, String text) {
							// Loaded on submit, so settings changed while the anvil was open are kept.
							File file = new File(main.getDataFolder() + "/settings.yml");
							YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
							// The accepted range is 1 to 10000 inclusive. Text that is not a whole
							// number leaves zahl at 0 and gets the range hint.
							int zahl = 0;
							try {
								zahl = Integer.parseInt(text);
							} catch (NumberFormatException exception) {
							}
							if (zahl < 10001 && zahl > 0) {
								// An integer is stored, which matches the default height of 1
								// written by Main.
								cfg.set("height", zahl);
								try {
									cfg.save(file);
								} catch (Exception exception) {
								}
								if (cfg.getString("language").equalsIgnoreCase("EN")) {
									// The reply echoes the raw text instead of the parsed number.
									// For example, "0050" stores 50 but the message shows 0050.
									menu.getPlayer().sendMessage(
											Data.getPrefix() + "Changed height to §e" + text.toUpperCase());
								} else {
									menu.getPlayer().sendMessage(Data.getPrefix() + "Höhe wurde auf §e"
											+ text.toUpperCase() + " §7gewechselt.");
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
					// Right-clicking shows the allowed heights through HeightCommand's static
					// helper, and no prompt is opened.
					HeightCommand.avaiableNumbers(player);
					player.playSound(player.getLocation(), Sound.CLICK, 3.0f, 3.0f);
					e.setCancelled(true);
					e.getWhoClicked().closeInventory();
				}
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§l> §eLanguage")
					|| e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§l> §eSprache")) {
				File file = new File(main.getDataFolder() + "/settings.yml");
				// This copy is used only for the right-click message. The anvil handler reloads
				// its own copy on submit.
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				if (e.getClick().isLeftClick()) {
					player.playSound(player.getLocation(), Sound.CLICK, 3.0f, 3.0f);
					e.setCancelled(true);
					e.getWhoClicked().closeInventory();
					new AnvilGUI(main, player, new AnvilGUI.AnvilClickHandler() {
						@Override
						public boolean onClick(AnvilGUI menu, String text) {
							File file = new File(main.getDataFolder() + "/settings.yml");
							YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
							// Only DE and EN are accepted, ignoring case. For example, "de" is
							// stored as DE.
							if (text.equalsIgnoreCase("DE") || text.equalsIgnoreCase("EN")) {
								cfg.set("language", text.toUpperCase());
							} else {
								if (cfg.getString("language").equalsIgnoreCase("EN")) {
									menu.getPlayer().sendMessage(
											Data.getPrefix() + "Available languages: §eDE §7and §eEN");
								} else {
									menu.getPlayer().sendMessage(
											Data.getPrefix() + "Verfügbare Sprachen: §eDE §7and §eEN");
								}
								// Returning early skips the save, so the stored language stays as
								// it was.
								return true;
							}
							try {
								cfg.save(file);
							} catch (Exception exception) {
							}
							// The reply uses the language just set. Switching from EN to DE
							// therefore gives the German confirmation.
							if (cfg.getString("language").equalsIgnoreCase("EN")) {
								menu.getPlayer().sendMessage(
										Data.getPrefix() + "Changed language to §e" + text.toUpperCase());
							} else {
								menu.getPlayer().sendMessage(Data.getPrefix() + "Sprache wurde zu §e"
										+ text.toUpperCase() + " §7gewechselt.");
							}
							return true;
						}
					}).setInputName("Enter Language").open();
				} else {
					if (cfg.getString("language").equalsIgnoreCase("EN")) {
						player.sendMessage(Data.getPrefix() + "Available languages: §eDE §7and §eEN");
					} else {
						player.sendMessage(Data.getPrefix() + "Verfügbare Sprachen: §eDE §7and §eEN");
					}
					player.playSound(player.getLocation(), Sound.CLICK, 3.0f, 3.0f);
					e.setCancelled(true);
					e.getWhoClicked().closeInventory();
				}
			}
			// The close item only closes the menu and saves nothing. The click is cancelled so the
			// barrier item stays in its slot.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§l> §cClose")
					|| e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§l> §cSchließen")) {
				player.playSound(player.getLocation(), Sound.CLICK, 3.0f, 3.0f);
				player.closeInventory();
				e.setCancelled(true);
			}
		} catch (Exception exception) {
		}
	}
}
