package de.miretia.trampoline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTest {

    @BeforeEach
    void joinPlayers() throws Exception {
        run("join Alex trampoline.admin trampoline.premium", "join Bob");
    }

    @Test
    void setsoundStoresTheSoundTheBounceThenPlays() throws Exception {
        assertEquals("[Alex] §aTrampoline §8> §7Changed sound to §eLEVEL_UP\n", run("Alex /setsound level_up"));
        assertEquals("LEVEL_UP", data("settings.yml").getString("sound"));
        String out = run("setblock 0 63 0 SLIME_BLOCK", "Alex move 0 64 0");
        assertTrue(out.contains("[Alex] sound LEVEL_UP"), out);

        out = run("Alex /setsound ?");
        assertTrue(out.startsWith("[Alex] CLICK, DIG_WOOD, LEVEL_UP, "), out);
    }
}
