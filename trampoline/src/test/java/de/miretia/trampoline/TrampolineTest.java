/*
 * Moves players onto blocks and checks the bounce. Setup places a slime block at 0 63 0 and stone
 * at 5 63 0; Alex has premium, Carl has not. A premium player above the configured material gets
 * an upward velocity, an effect at the block, the sound and an effect on himself, while others get
 * a message and are teleported to the no-premium spawn once one is saved.
 */
package de.miretia.trampoline;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TrampolineTest extends PluginTest {

    @BeforeEach
    void slimeBlockAndPlayers() throws Exception {
        run("setblock 0 63 0 SLIME_BLOCK", "setblock 5 63 0 STONE",
                "join Alex trampoline.admin trampoline.premium", "join Carl");
    }

    @Test
    void premiumPlayerOnTheMaterialIsLaunchedWithSoundAndEffect() throws Exception {
        // Velocity 1.0 goes with the default height 1; position 0.5 64 0.9 still lies above the
        // block at 0 63 0, where the effect is played.
        assertEquals("[Alex] velocity 0.0 1.0 0.0\n"
                + "[world] effect SLIME at world 0.0 63.0 0.0 0.0 0.0\n"
                + "[Alex] sound DIG_WOOD\n"
                + "[Alex] effect SLIME\n", run("Alex move 0.5 64 0.9"));
        assertEquals("", run("Alex move 5 64 0"), "stone is no trampoline");
    }

    @Test
    void setmaterialInLowerCaseMakesThatBlockBounce() throws Exception {
        assertEquals("[Alex] §aTrampoline §8> §7Changed material to §eSTONE\n", run("Alex /setmaterial stone"));
        assertEquals("STONE", data("settings.yml").getString("material"));
        // Only the velocity line is compared.
        assertEquals("[Alex] velocity 0.0 1.0 0.0", run("Alex move 5 64 0").split("\n")[0]);
        assertEquals("", run("Alex move 0 64 0"));
    }

    @Test
    void playerWithoutPremiumIsSentToTheNoPremiumSpawn() throws Exception {
        // With no spawn saved Carl gets only the message.
        assertEquals("[Carl] §aTrampoline §8> §7This is a §6premium §7only feature.\n", run("Carl move 0 64 0"),
                "no spawn set yet: Carl stays");
        run("Alex move 10 70 -5", "Alex /setnopremiumspawn");
        assertEquals("[Carl] teleport world 10.0 70.0 -5.0 0.0 0.0\n"
                + "[Carl] §aTrampoline §8> §7This is a §6premium §7only feature.\n", run("Carl move 0 64 0"));
        run("Alex /setlanguage de");
        // The message is the second line, after the teleport.
        assertEquals("[Carl] §aTrampoline §8> §7Dieses Feature steht nur §6Premiums §7zur Verfügung.",
                run("Carl move 0 64 0").split("\n")[1]);
    }

    @Test
    void unknownSoundIsReportedAndTheEffectStillPlays() throws Exception {
        run("Alex /setsound nosuch");
        String[] out = run("Alex move 0 64 0").split("\n");
        // The unknown sound is reported on a line without a player prefix, and the effect after it
        // shows the bounce carried on.
        assertEquals("§aTrampoline §8> §7§c§lUnknown sound. Try /trampoline §7(Alex§7)", out[2]);
        assertEquals("[Alex] effect SLIME", out[3]);
    }
}
