// Bukkit stand-in.
package org.bukkit.plugin;

import java.util.*;

public class PluginDescriptionFile {
    private final Map<String, ?> yml;

    public PluginDescriptionFile(Map<String, ?> yml) { this.yml = yml; }
    /**
     * A missing key gives the text "null"; Bukkit rejects descriptions lacking name, version or
     * main.
     */
    public String getName() { return String.valueOf(yml.get("name")); }
    public String getVersion() { return String.valueOf(yml.get("version")); }
    public String getMain() { return String.valueOf(yml.get("main")); }
}
