/*
 * Handles /trampoline. With no arguments, a player with trampoline.admin gets the GUI opened by
 * GuiListener.setGUI. Other players and console senders are told the plugin version. A player who
 * passes arguments gets the usage line.
 */
package de.miretia.trampoline.commands;

import de.miretia.trampoline.Main;
import de.miretia.trampoline.data.Data;
import de.miretia.trampoline.listeners.GuiListener;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TrampolineCommand implements CommandExecutor {
    /**
     * The field is static and is used only to read the version from the plugin descriptor.
     */
    private static Main main;

    public TrampolineCommand(Main main) {
        TrampolineCommand.main = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (cmd.getName().equalsIgnoreCase("trampoline")) {
                if (args.length == 0) {
                    if (player.hasPermission("trampoline.admin")) {
                        GuiListener.setGUI(player);
                    } else {
                        // The version string comes from the plugin descriptor through
                        // getDescription, not from settings.yml.
                        player.sendMessage(Data.getPrefix() + "- running on version §c" + main.getDescription().getVersion());
                    }
                } else {
                    player.sendMessage(Data.getPrefix() + "§c/trampoline");
                }

            }
        } else {
            // Console senders get the version reply no matter what arguments they pass.
            sender.sendMessage(Data.getPrefix() + "- running on version §c" + main.getDescription().getVersion());
        }
        return true;
    }
}
