/*
 * Handles /seteffect for players who hold trampoline.admin. A single argument "?" lists the effect
 * names. Any other single argument is stored, uppercased, as "effect" in settings.yml and is not
 * compared with that list. Replies use English when the stored language is EN and German for any
 * other value.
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

public class EffectCommand implements CommandExecutor {
    /**
     * The field is static, so each constructor call replaces it for every instance. register
     * creates exactly one instance.
     */
    private static Main main;

    public EffectCommand(Main main) {
        EffectCommand.main = main;
    }

    /**
     * Sends the whole fixed list of effect names as one chat message. The method is static and
     * needs no instance.
     */
    public static void effectlist(Player player) {
        player.sendMessage("ANVIL_BREAK, ANVIL_LAND, ANVIL_USE, BAT_TAKEOFF, BLAZE_SHOOT, BOW_FIRE, BREWING_STAND_BREW, CHORUS_FLOWER_DEATH, CHORUS_FLOWER_GROW, CLICK1, CLICK2, CLOUD, COLOURED_DUST, CRIT, DOOR_CLOSE, DOOR_TOGGLE, DRAGON_BREATH, END_GATEWAY_SPAWN, ENDER_SIGNAL, ENDERDRAGON_GROWL, ENDERDRAGON_SHOOT, ENDEREYE_LAUNCH, EXPLOSION, EXPLOSION_HUGE, EXPLOSION_LARGE, EXTINGUISH, FENCE_GATE_CLOSE, FENCE_GATE_TOGGLE, FIREWORK_SHOOT, FIREWORKS_SPARK, FLAME, FLYING_GLYPH, FOOTSTEP, GHAST_SHOOT, GHAST_SHRIEK, HAPPY_VILLAGER, HEART, INSTANT_SPELL, IRON_DOOR_CLOSE, IRON_DOOR_TOGGLE, IRON_TRAPDOOR_CLOSE, IRON_TRAPDOOR_TOGGLE, ITEM_BREAK, LARGE_SMOKE, LAVA_POP, LAVADRIP, MAGIC_CRIT, MOBSPAWNER_FLAMES, NOTE, PARTICLE_SMOKE, PORTAL, PORTAL_TRAVEL, POTION_BREAK, POTION_SWIRL, POTION_SWIRL_TRANSPARENT, RECORD_PLAY, SLIME, SMALL_SMOKE, SMOKE, SNOW_SHOVEL, SNOWBALL_BREAK, SPELL, SPLASH, STEP_SOUND, TILE_BREAK, TILE_DUST, TRAPDOOR_CLOSE, TRAPDOOR_TOGGLE, VILLAGER_PLANT_GROW, VILLAGER_THUNDERCLOUD, VOID_FOG, WATERDRIP, WITCH_MAGIC, WITHER_BREAK_BLOCK, WITHER_SHOOT, ZOMBIE_CHEW_IRON_DOOR, ZOMBIE_CHEW_WOODEN_DOOR, ZOMBIE_CONVERTED_VILLAGER, ZOMBIE_DESTROY_DOOR, ZOMBIE_INFECT");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Settings are loaded again on every call, before the sender is checked, so changes made
        // to the file on disk take effect at once.
        File file = new File(main.getDataFolder() + "/settings.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        if(sender instanceof Player) {
            Player player = (Player) sender;
            if (cmd.getName().equalsIgnoreCase("seteffect")) {
                if(player.hasPermission("trampoline.admin")) {
                    if (args.length == 1) {
                        if (args[0].equalsIgnoreCase("?")) {
                            effectlist(player);
                        } else {
                            // Example: "/seteffect slime" stores "SLIME". The confirmation below
                            // echoes args[0] as typed, here "slime".
                            cfg.set("effect", args[0].toUpperCase());
                            // The language is read from the same freshly loaded configuration.
                            // Anything other than EN, ignoring case, selects the German text.
                            if (cfg.getString("language").equalsIgnoreCase("EN")) {
                                player.sendMessage(Data.getPrefix() + "Changed effect to §e" + args[0]); }
                            else {
                                player.sendMessage(Data.getPrefix() + "Effekt wurde zu §e" + args[0] + " §7gewechselt.");
                            }
                            // The confirmation has already been sent before the file is written.
                            try {
                                cfg.save(file);
                            } catch (Exception ex) {
                            }
                        }
                    } else {
                        // Zero or several arguments lead here and only show the usage line.
                        if (cfg.getString("language").equalsIgnoreCase("EN")) {
                            player.sendMessage(Data.getPrefix() + "/seteffect <EFFECT>");
                        } else {
                            player.sendMessage(Data.getPrefix() + "/seteffect <EFFEKT>");
                        }
                    }
                }else {
                    player.sendMessage(Data.getNoPerm());
                }
            }
        } else {
            sender.sendMessage(Data.getOnlyPlayers());
        }
        // Returning true on every path keeps Bukkit from printing the command's usage text from
        // the plugin descriptor.
        return true;
    }
}
