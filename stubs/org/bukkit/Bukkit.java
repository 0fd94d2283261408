// Stand-in for the Bukkit API: broadcasts go to the console.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;

public class Bukkit {

    public static ConsoleCommandSender getConsoleSender() {
        return new ConsoleCommandSender();
    }

    public static void broadcastMessage(String message) {
        getConsoleSender().sendMessage(message);
    }
}
