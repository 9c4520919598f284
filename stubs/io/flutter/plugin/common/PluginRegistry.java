// Stand-in for the Flutter engine's old plugin registry (io.flutter, which no registry serves): what a
// v1 plugin registers with. No Flutter engine runs here.
package io.flutter.plugin.common;

import android.app.Activity;

public interface PluginRegistry {
    interface Registrar {
        Activity activity();

        BinaryMessenger messenger();
    }
}
