// Stand-in for the Bukkit API: a plugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

    private Server server;
    private FileConfiguration config;

    /**
     * Public here; Bukkit's own init is package-private and run by its loader.
     */
    public void init(Server server, File dataFolder) throws IOException {
        this.server = server;
        config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"), new File(dataFolder, "config.yml"));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        config.save();
    }
}
