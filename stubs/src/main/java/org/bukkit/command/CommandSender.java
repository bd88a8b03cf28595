// Stand-in for the Bukkit API (host of the plug-in): whoever runs a command.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
