/*
 * Checks that enabling the plug-in in an empty folder writes the default settings and spawns.yml,
 * and that enabling it again keeps a value changed in between.
 */
package de.miretia.trampoline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {

    @Test
    void enablingWritesMissingDefaultsAndKeepsSetValues() throws Exception {
        YamlConfiguration settings = data("settings.yml");
        assertEquals("EN", settings.getString("language"));
        assertEquals("SLIME", settings.getString("effect"));
        assertEquals(1, settings.getInt("height"));
        assertEquals("DIG_WOOD", settings.getString("sound"));
        assertEquals("SLIME_BLOCK", settings.getString("material"));
        assertTrue(new File(folder, "plugins/Trampoline/spawns.yml").isFile());

        run("join Alex trampoline.admin", "Alex /setheight 7");
        // start builds a new server over the same folder, so height 7 can only come from the file
        // written before.
        start();
        assertEquals(7, data("settings.yml").getInt("height"));
        assertEquals("EN", data("settings.yml").getString("language"));
    }
}
