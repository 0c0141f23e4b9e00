package org.prinetia.reCrop;

import java.util.Objects;

import org.bukkit.plugin.java.JavaPlugin;
import org.bstats.bukkit.Metrics;

public class ReCrop extends JavaPlugin {

    @Override
    public void onEnable() {
        // Writes the bundled config.yml only if none exists, before any listener reads settings.
        saveDefaultConfig();
        int pluginId = 0; // bStats plugin id placeholder

        // bStats integration
        new Metrics(this, pluginId);

        // Register Listener
        getServer().getPluginManager().registerEvents(new CropListener(this), this);

        // Register Command (Check if exists to avoid null pointer)
        if (getCommand("recrop") != null) {
            Objects.requireNonNull(getCommand("recrop")).setExecutor(new ReCropCommand(this));
        }
    }

    @Override
    public void onDisable() {
    }
}
