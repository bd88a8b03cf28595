/*
 * Opens the settings window that /trampoline shows an admin and clicks its slots, which the server
 * prints as index, amount, material, name and lore. The height and language buttons open an
 * AnvilGUI with a named paper; "type" sets the rename text, and a click on result slot 2 hands it
 * to the handler, which saves through the same range checks as the commands.
 */
package de.miretia.trampoline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SettingsWindowTest extends PluginTest {

    @BeforeEach
    void joinAdmin() throws Exception {
        run("join Alex trampoline.admin");
    }

    @Test
    void adminGetsTheFiveButtonsWithTheCurrentValues() throws Exception {
        String out = run("Alex /trampoline");
        // The title is printed as the window opens.
        assertTrue(out.contains("[Alex] window §eTrampoline §7> Settings"), out);
        assertTrue(out.contains("0: 1 NOTE_BLOCK §7§l> §eSound [§7LEFTCLICK > §eChange Sound"), out);
        // Lore carries the current values, here the defaults.
        assertTrue(out.contains("§7Current sound: §eDIG_WOOD]"), out);
        assertTrue(out.contains("1: 1 REDSTONE §7§l> §eEffect"), out);
        assertTrue(out.contains("2: 1 SLIME_BALL §7§l> §eHeight"), out);
        assertTrue(out.contains("§7Current height: §e1]"), out);
        assertTrue(out.contains("3: 1 PAPER §7§l> §eLanguage"), out);
        assertTrue(out.contains("4: 1 BARRIER §7§l> §cClose\n"), out);
    }

    @Test
    void heightIsAskedInAnAnvilAndSavedOnlyInRange() throws Exception {
        String out = run("Alex /trampoline", "Alex click 2");
        // The anvil's input slot holds a paper named by setInputName.
        assertTrue(out.contains("[Alex] window Repair & Name\n[Alex]   0: 1 PAPER Enter Height"), out);
        // AnvilGUI cancels every click in its inventory, and the result slot stays empty until a
        // name is typed, so nothing prints.
        assertEquals("", run("Alex click 0", "Alex click 2"), "clicks are cancelled; no result before a name is typed");
        out = run("Alex type 20", "Alex click 2");
        // A saved value makes the handler return true, so the window closes after the reply.
        assertTrue(out.contains("[Alex] §aTrampoline §8> §7Changed height to §e20\n[Alex] window closed"), out);
        assertEquals(20, data("settings.yml").getInt("height"));

        // 0 is out of range: the range is printed and the height stays 20.
        out = run("Alex /trampoline", "Alex click 2", "Alex type 0", "Alex click 2");
        assertTrue(out.contains("Available heights: 1-10000"), out);
        assertEquals(20, data("settings.yml").getInt("height"));
    }

    @Test
    void languageDeTurnsRepliesAndWindowGerman() throws Exception {
        String out = run("Alex /trampoline", "Alex click 3", "Alex type de", "Alex click 2");
        assertTrue(out.contains("Sprache wurde zu §eDE §7gewechselt."), out);
        out = run("Alex /trampoline");
        // Button names and lore follow the language each time the window opens.
        assertTrue(out.contains("2: 1 SLIME_BALL §7§l> §eHöhe [§7LINKSKLICK > §eHöhe ändern"), out);
        assertTrue(out.contains("§7Momentane Sprache: §eDE]"), out);
        assertTrue(out.contains("4: 1 BARRIER §7§l> §cSchließen"), out);
    }

    @Test
    void rightClickListsValuesAndCloseCloses() throws Exception {
        // A right click lists the button's values and closes the window.
        String out = run("Alex /trampoline", "Alex click 1 right");
        assertTrue(out.contains("[Alex] ANVIL_BREAK, ANVIL_LAND"), out);
        assertTrue(out.endsWith("[Alex] window closed\n"), out);
        out = run("Alex /trampoline", "Alex click 4");
        // The close button plays a click sound before closing.
        assertTrue(out.endsWith("[Alex] sound CLICK\n[Alex] window closed\n"), out);
    }
}
