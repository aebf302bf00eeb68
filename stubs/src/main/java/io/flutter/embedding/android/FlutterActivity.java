/*
 * Stand-in for Flutter's FlutterActivity (the Flutter host is not on the package registries).
 * onCreate creates the engine, calls configureFlutterEngine, then attaches the activity to the
 * ActivityAware plugins, as the real host does.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
        ActivityPluginBinding binding = new ActivityPluginBinding(this);
        // Only plugins registered by this point get the activity; Flutter also attaches plugins
        // added later, but this stub never does.
        for (FlutterPlugin plugin : flutterEngine.getPlugins().getPlugins()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(binding);
            }
        }
    }

    /**
     * This stub registers nothing here; Flutter's default registers the app's generated plugins
     * unless the engine came from the host.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public Context getContext() {
        return this;
    }
}
