// Stand-in for the Flutter engine's plugin API (io.flutter, which no registry serves): the activity a
// plugin is attached to.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    Activity getActivity();
}
