/*
 * Broadcasts configured chat messages to every player on a repeating schedule, rotating through
 * five two-message groups. onEnable writes a console banner, writes the config with its defaults
 * to disk, resets the rotation index and schedules a synchronous task that calls counter. The task
 * id is kept so onDisable can cancel the schedule. counter looks up each message in the config on
 * every run rather than caching it.
 */
package me.Evrodor.automessage;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class AutoMessage extends JavaPlugin {

    /**
     * Scheduler id returned when the task is scheduled in onEnable; onDisable passes it to
     * cancelTask.
     */
    private int task;
    /**
     * Number of the group sent last: 0 before the first run, 1 to 5 afterwards.
     */
    private int bcNumber;


    @Override
    public void onEnable() {
        Bukkit.getConsoleSender().sendMessage("\n \n§l§b-------------------------------\n " +
                "\n §6AutoMessage §7>> §aDas Plugin wurde aktiviert!" +
                " \n \n §6AutoMessage §fvon §bSample_Dev" +
                " \n \n §fVersion 1.0" +
                " \n \n§l§b-------------------------------");
        // Runs before scheduling, so the config with its defaults is written before any broadcast
        // reads from it.
        loadConfig();
        this.bcNumber = 0;
        // Delay and period are both 1200 ticks, which at the usual 20 ticks per second means the
        // first group goes out one minute after enable and then one group per minute, on the main
        // server thread.
        this.task = this.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            @Override
            public void run() {
                counter();
            }
        }, 1200L, 1200L);

    }
    // Cycles through five message groups, one group per run
    private void counter() {
        // Wraps before incrementing, so after group 5 the index drops to 0 and becomes 1, giving
        // the order 1, 2, 3, 4, 5, 1.
        if (this.bcNumber == 5){
            this.bcNumber = 0;
        }
        this.bcNumber ++;
        switch (this.bcNumber) {
            case 1:
                // Each group frames its two messages with the Platzhalter line before and after,
                // and the '&' codes are turned into color codes.
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Platzhalter")));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Message1")));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Message2")));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Platzhalter")));
                break;
            case 2:
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Platzhalter")));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Message3")));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Message4")));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Platzhalter")));
                break;
            case 3:
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Platzhalter")));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Message5")));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Message6")));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Platzhalter")));
                break;
            case 4:
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Platzhalter")));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Message7")));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Message8")));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Platzhalter")));
                break;
            case 5:
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Platzhalter")));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Message9")));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Message10")));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.Platzhalter")));
                break;
        }
    }
    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage("\n \n§l§b-------------------------------\n " +
                "\n §6AutoMessage §7>> §cDas Plugin wurde gestoppt!" +
                " \n \n §6AutoMessage §fvon §bSample_Dev" +
                " \n \n §fVersion 1.0" +
                " \n \n§l§b-------------------------------");
        // Without this the repeating task would keep calling counter.
        this.getServer().getScheduler().cancelTask(this.task);

    }
    public void loadConfig(){
        // Merges the default values into the loaded config, so the save that follows writes a file
        // containing every default key.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }
}
