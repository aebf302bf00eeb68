/* Stand-in for Flutter's plugin registry (the Flutter host is not on the package registries). */
package io.flutter.embedding.engine.plugins;

import java.util.ArrayList;
import java.util.List;

public class PluginRegistry {
    private final List<FlutterPlugin> plugins = new ArrayList<>();
    private final FlutterPlugin.FlutterPluginBinding binding;

    public PluginRegistry(FlutterPlugin.FlutterPluginBinding binding) {
        this.binding = binding;
    }

    /** Attaches the plugin to the engine, as the real registry does. */
    public void add(FlutterPlugin plugin) {
        // Unlike Flutter, a second plugin of the same class is listed and attached again, and no
        // current activity is attached.
        plugins.add(plugin);
        plugin.onAttachedToEngine(binding);
    }

    public List<FlutterPlugin> getPlugins() {
        return plugins;
    }
}
