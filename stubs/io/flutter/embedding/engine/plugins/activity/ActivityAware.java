// Stand-in for the Flutter engine's plugin API (io.flutter, which no registry serves): a plugin told
// of the activity its engine is attached to. No Flutter engine runs here.
package io.flutter.embedding.engine.plugins.activity;

public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
