// Stand-in for the Flutter engine's dart-native bridge (not served by any registry): a plugin whose
// @SyncPluginMethod methods Dart calls synchronously by plugin name. No Flutter engine runs here.
package com.dartnative.callnative;

public interface DartNativeBasePlugin {
    String getPluginName();
}
