// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private Map<String, Object> root = new LinkedHashMap<>();
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = new FileReader(file)) {
            Map<String, Object> map = new Yaml().load(reader);
            if (map != null) config.root = map;
        } catch (IOException e) {
            // no file yet: an empty configuration
        }
        return config;
    }

    @SuppressWarnings("unchecked")
    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
        return value;
    }

    @SuppressWarnings("unchecked")
    public void addDefault(String path, Object value) {
        if (isSet(path)) return;
        Map<String, Object> map = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) map = (Map<String, Object>) map.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
        map.put(keys[keys.length - 1], value);
    }

    public boolean isSet(String path) { return get(path) != null; }
    public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean value ? value : def; }
    public String getString(String path) { return getString(path, null); }
    public String getString(String path, String def) { return get(path) != null ? get(path).toString() : def; }
    public List<String> getStringList(String path) { return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of(); }
    public YamlConfigurationOptions options() { return options; }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            if (options.header != null) writer.write(("# " + options.header).replace("\n", "\n# ") + "\n");
            new Yaml().dump(root, writer);
        }
    }
}
