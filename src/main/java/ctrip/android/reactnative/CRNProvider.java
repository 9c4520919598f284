package ctrip.android.reactnative;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ctrip.android.reactnative.plugins.CRNPlugin;

/** Provides the plugins and business native modules that React instances get. */
public class CRNProvider {

    private static final Map<String, CRNTurboModule> turboModules = new ConcurrentHashMap<>();

    /** Registers a business module under its name; a later one of the same name replaces it. */
    public static void registerCRNTurboModule(CRNTurboModule turboModule) {
        if (turboModule != null && turboModule.getName() != null) {
            turboModules.put(turboModule.getName(), turboModule);
        }
    }

    public static CRNTurboModule getCRNTurboModule(String name) {
        return name == null ? null : turboModules.get(name);
    }

    public static List<CRNTurboModule> getCRNTurboModules() {
        return new ArrayList<>(turboModules.values());
    }

    /** Makes every registered business module for the given context. */
    public static List<NativeModule> provideTurboModules(ReactApplicationContext reactApplicationContext) {
        List<NativeModule> modules = new ArrayList<>();
        for (CRNTurboModule turboModule : turboModules.values()) {
            NativeModule module = turboModule.getModule(reactApplicationContext);
            if (module != null) {
                modules.add(module);
            }
        }
        return modules;
    }

    /** The plugins that the app's context config supplies. */
    public static List<CRNPlugin> providePlugins() {
        List<CRNPlugin> plugins = new ArrayList<>();
        CRNConfig.CRNContextConfig contextConfig = CRNConfig.getContextConfig();
        if (contextConfig != null) {
            List<CRNPlugin> ext = contextConfig.getExtCRNPlugins();
            if (ext != null) {
                plugins.addAll(ext);
            }
        }
        return plugins;
    }
}
