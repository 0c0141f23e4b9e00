// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
    String header;

    public YamlConfigurationOptions header(String header) { this.header = header; return this; }
    // addDefault keeps defaults with the values, so they are always copied.
    public YamlConfigurationOptions copyDefaults(boolean copy) { return this; }
}
