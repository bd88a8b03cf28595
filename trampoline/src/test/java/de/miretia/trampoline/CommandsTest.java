/*
 * Drives the plug-in's commands through console lines and checks both the exact replies and what
 * lands in settings.yml or spawns.yml. Before every test Alex joins with the admin and premium
 * permissions and Bob with none. Replies carry the coloured prefix, so most assertions compare
 * whole strings down to the trailing newline.
 */
package de.miretia.trampoline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTest {

    @BeforeEach
    void joinPlayers() throws Exception {
        // Words after the name are permissions; Bob has none, which the permission refusal in the
        // seteffect test depends on.
        run("join Alex trampoline.admin trampoline.premium", "join Bob");
    }

    @Test
    void setsoundStoresTheSoundTheBounceThenPlays() throws Exception {
        // Input is lower case, while both the reply and the stored value are upper case.
        assertEquals("[Alex] §aTrampoline §8> §7Changed sound to §eLEVEL_UP\n", run("Alex /setsound level_up"));
        assertEquals("LEVEL_UP", data("settings.yml").getString("sound"));
        // A player moved to y 64 stands on the slime block at y 63, so the bounce plays the sound
        // just stored.
        String out = run("setblock 0 63 0 SLIME_BLOCK", "Alex move 0 64 0");
        assertTrue(out.contains("[Alex] sound LEVEL_UP"), out);

        // A question mark lists the sounds instead of setting one.
        out = run("Alex /setsound ?");
        assertTrue(out.startsWith("[Alex] CLICK, DIG_WOOD, LEVEL_UP, "), out);
    }

    @Test
    void trampolineShowsTheVersionToOthersAndUsageWithArguments() throws Exception {
        // Bob, who lacks permission, and the console both get the version line; an extra argument
        // gives Alex the usage line instead.
        assertEquals("[Bob] §aTrampoline §8> §7- running on version §c1.0\n"
                + "§aTrampoline §8> §7- running on version §c1.0\n"
                + "[Alex] §aTrampoline §8> §7§c/trampoline\n", run("Bob /trampoline", "/trampoline", "Alex /trampoline x"));
    }

    @Test
    void seteffectStoresUpperCasedForAdminPlayersOnly() throws Exception {
        // The reply echoes the value as typed, while the file holds it upper-cased.
        assertEquals("[Alex] §aTrampoline §8> §7Changed effect to §eheart\n", run("Alex /seteffect heart"));
        assertEquals("HEART", data("settings.yml").getString("effect"));
        assertTrue(run("Alex /seteffect ?").contains(", SLIME, "));
        // Bob is refused for the missing permission and the console because it is no player; the
        // following check shows neither call changed the stored effect.
        assertEquals("[Bob] §aTrampoline §8> §7§cNo permission!\n"
                + "§aTrampoline §8> §7§c§lOnly players can perform this command.\n", run("Bob /seteffect heart", "/seteffect heart"));
        assertEquals("HEART", data("settings.yml").getString("effect"));
    }

    @Test
    void setheightStoresOnlyWholeNumbersInRange() throws Exception {
        // The reply first names the old height, 1 being the default, then the new one.
        assertEquals("[Alex] §aTrampoline §8> §7Current height: 1\n"
                + "[Alex] §aTrampoline §8> §7Changed height to §e20\n", run("Alex /setheight 20"));
        assertTrue(run("Alex /setheight 5").contains("Current height: 20"));
        // 0 lies below 1-10000 and "high" is no integer; both only print a message, so the stored
        // height stays 5.
        assertEquals("[Alex] §aTrampoline §8> §7Available heights: 1-10000\n", run("Alex /setheight 0"));
        assertTrue(run("Alex /setheight high").startsWith("[Alex] §aTrampoline §8> §7§c§lONLY INTEGERS\n"));
        assertEquals(5, data("settings.yml").getInt("height"));
    }

    @Test
    void setlanguageDeTurnsLaterRepliesGerman() throws Exception {
        // The reply already comes in German, and the file stores the language upper-cased.
        assertEquals("[Alex] §aTrampoline §8> §7Sprache wurde zu §eDE §7gewechselt.\n", run("Alex /setlanguage de"));
        assertEquals("DE", data("settings.yml").getString("language"));
        // fr is rejected with the list of languages; DE stays set, so the later setheight reply is
        // German.
        assertEquals("[Alex] §aTrampoline §8> §7Verfügbare Sprachen: §cDE §7und §cEN\n", run("Alex /setlanguage fr"));
        assertTrue(run("Alex /setheight 3").contains("Höhe wurde auf §e3 §7gewechselt."));
        assertEquals("DE", data("settings.yml").getString("language"));
    }

    @Test
    void setnopremiumspawnStoresThePlayersPlace() throws Exception {
        // The spawn is taken from where Alex stands.
        assertEquals("[Alex] §aTrampoline §8> §7Spawnpoint set.\n", run("Alex move 10 70.5 -5", "Alex /setnopremiumspawn"));
        YamlConfiguration spawns = data("spawns.yml");
        assertEquals("world", spawns.getString("NoPremiumSpawn.WORLD"));
        assertEquals(10, spawns.getDouble("NoPremiumSpawn.X"));
        assertEquals(70.5, spawns.getDouble("NoPremiumSpawn.Y"));
        assertEquals(-5, spawns.getDouble("NoPremiumSpawn.Z"));
        // Only the presence of yaw and pitch is checked.
        assertTrue(spawns.isSet("NoPremiumSpawn.YAW") && spawns.isSet("NoPremiumSpawn.PITCH"));
        // Any argument makes the command print its usage instead of saving.
        assertEquals("[Alex] §aTrampoline §8> §7§c/setnopremiumspawn\n", run("Alex /setnopremiumspawn here"));
    }

    @Test
    void setmaterialQuestionMarkPointsToTheMaterialList() throws Exception {
        // Unlike setsound, the question mark here points to a list rather than listing materials.
        assertTrue(run("Alex /setmaterial ?").contains("for a list of available materials."));
    }
}
