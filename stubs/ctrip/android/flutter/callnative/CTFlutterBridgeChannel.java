// Stand-in for the Flutter bridge channel (ctrip.android.flutter, built on the Flutter engine, which no
// registry serves): keeps the registered native plugins by name; no Dart side runs here to call them.
package ctrip.android.flutter.callnative;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CTFlutterBridgeChannel {
    private static final CTFlutterBridgeChannel instance = new CTFlutterBridgeChannel();

    private final Map<String, CTBaseFlutterPlugin> plugins = new LinkedHashMap<>();

    public static CTFlutterBridgeChannel INSTANCE() {
        return instance;
    }

    public synchronized void registerPlugins(List<? extends CTBaseFlutterPlugin> list) {
        if (list == null) {
            return;
        }
        for (CTBaseFlutterPlugin plugin : list) {
            if (plugin != null) {
                plugins.put(plugin.getPluginName(), plugin);
            }
        }
    }
}
