// Bukkit stand-in.
package org.bukkit.configuration.file;

// No comments are written; defaults are always copied.
public class YamlConfigurationOptions {
    public YamlConfigurationOptions header(String header) { return this; }
    public YamlConfigurationOptions copyDefaults(boolean copy) { return this; }
}
