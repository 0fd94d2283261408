// Stand-in for the Bukkit API: a YAML config over the plugin's defaults.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> defaults;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final File file;
    private boolean copyDefaults;

    public FileConfiguration(InputStream defaults, File file) throws IOException {
        this.defaults = new Yaml().load(defaults);
        this.file = file;
        if (file.exists()) {
            try (Reader in = new FileReader(file)) {
                values.putAll(new Yaml().load(in));
            }
        }
    }

    public String getString(String path) {
        Object value = get(values, path);
        // A non-string value throws ClassCastException here, whereas Bukkit's getString returns
        // the value's toString().
        return (String) (value != null ? value : get(defaults, path));
    }

    private static Object get(Object node, String path) {
        for (String key : path.split("\\.")) {
            node = node instanceof Map map ? map.get(key) : null;
        }
        return node;
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
    }

    public void save() {
        if (copyDefaults) {
            merge(values, defaults);
        }
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = new FileWriter(file)) {
            new Yaml(options).dump(values, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void merge(Map<String, Object> into, Map<String, Object> from) {
        from.forEach((key, value) -> {
            if (into.get(key) instanceof Map own && value instanceof Map defaults) {
                merge(own, defaults);
            } else {
                into.putIfAbsent(key, value);
            }
        });
    }
}
