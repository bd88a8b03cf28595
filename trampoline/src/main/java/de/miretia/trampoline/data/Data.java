/*
 * Holds the shared chat prefix and two messages built from it.
 */
package de.miretia.trampoline.data;

import de.miretia.trampoline.Main;

public class Data {

    private static Main main;


    private static String prefix = "§aTrampoline §8> §7";

    /**
     * Concatenated when the class loads, so prefix must be declared above this line.
     */
    private static String noPerm = prefix + "§cNo permission!";

    private static String onlyPlayers = prefix + "§c§lOnly players can perform this command.";

    public static String getPrefix() {
        return prefix;
    }

    public static String getNoPerm() {
        return noPerm;
    }

    public static String getOnlyPlayers() {
        return onlyPlayers;
    }
}
