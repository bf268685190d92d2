// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

/** A YAML file of nested sections; a path such as "SETLOBBY.x" names a key in a section. */
public class FileConfiguration {
    private final File file;
    private Map<String, Object> root = new LinkedHashMap<>();

    /** Reads the file when it exists; otherwise the configuration starts empty. */
    public FileConfiguration(File file) {
        this.file = file;
        try (Reader in = new FileReader(file)) {
            Map<String, Object> read = new Yaml().load(in);
            if (read != null) {
                root = read;
            }
        } catch (FileNotFoundException e) {
            // nothing saved yet
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
        }
        // A null value is stored as null here; Bukkit removes the key instead.
        section.put(keys[keys.length - 1], value);
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public void save() {
        file.getParentFile().mkdirs();
        try (Writer out = new FileWriter(file)) {
            new Yaml().dump(root, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
