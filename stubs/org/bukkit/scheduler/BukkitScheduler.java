// Stand-in for the Bukkit API: runs tasks on ticks.
package org.bukkit.scheduler;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private record Task(Runnable runnable, long first, long period) {}

    private final Map<Integer, Task> tasks = new HashMap<>();
    private long ticks;
    private int lastId;

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
        tasks.put(++lastId, new Task(runnable, ticks + delay, period));
        return lastId;
    }

    public void cancelTask(int id) {
        tasks.remove(id);
    }

    public void tick() {
        ticks++;
        for (Task task : tasks.values()) {
            // With delay 0 the first run comes after a full period here, while Bukkit runs it on
            // the next tick.
            if (ticks >= task.first && (ticks - task.first) % task.period == 0) {
                task.runnable.run();
            }
        }
    }
}
