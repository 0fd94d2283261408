// Stand-in for the Bukkit API and a server: loads plugin.yml's plugin, ticks until `stop`.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Map;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final BukkitScheduler scheduler = new BukkitScheduler();

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /**
     * Loads only the one plugin named by plugin.yml on the classpath, unlike Bukkit, which loads
     * every plugin jar in the folder.
     */
    public JavaPlugin load(File plugins) throws Exception {
        Map<String, String> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(plugins, yml.get("name")));
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.load(new File("plugins"));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        while (!(console.ready() && console.readLine().equals("stop"))) {
            server.scheduler.tick();
            Thread.sleep(50);
        }
        plugin.onDisable();
    }
}
