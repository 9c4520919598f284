package ctrip.android.reactnative.manager;

import android.app.Activity;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

/**
 * Holds the registered plugins and routes a page's call, by plugin name and method name, to the
 * plugin method with its arguments and callback. Also builds the status map that callbacks get
 * first: status 0 and the function name on success, a failure status and errorDesc otherwise.
 */
public class CRNPluginManager {

    private static final CRNPluginManager INSTANCE = new CRNPluginManager();

    private final Map<String, CRNPlugin> plugins = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Method>> methods = new ConcurrentHashMap<>();

    public static CRNPluginManager get() {
        return INSTANCE;
    }

    /** Registers the plugins under their names; a later plugin of the same name replaces the earlier. */
    public void registCorePulgins(List<CRNPlugin> pluginList) {
        if (pluginList == null) {
            return;
        }
        for (CRNPlugin plugin : pluginList) {
            if (plugin == null || plugin.getPluginName() == null) {
                continue;
            }
            Map<String, Method> pluginMethods = new HashMap<>();
            for (Method method : plugin.getClass().getMethods()) {
                CRNPluginMethod annotation = method.getAnnotation(CRNPluginMethod.class);
                if (annotation != null) {
                    pluginMethods.put(annotation.value(), method);
                }
            }
            plugins.put(plugin.getPluginName(), plugin);
            methods.put(plugin.getPluginName(), pluginMethods);
        }
    }

    public CRNPlugin getPlugin(String pluginName) {
        return pluginName == null ? null : plugins.get(pluginName);
    }

    /**
     * Calls the plugin method named functionName of the plugin named moduleName. Returns what the
     * method returns when sync is set (null otherwise). An unknown plugin or method answers the
     * callback with a failure map.
     */
    public Object invokeCallback(Activity activity, String moduleName, String functionName, ReadableMap params,
                                 Callback callback, boolean sync) {
        CRNPlugin plugin = getPlugin(moduleName);
        Map<String, Method> pluginMethods = moduleName == null ? null : methods.get(moduleName);
        Method method = pluginMethods == null || functionName == null ? null : pluginMethods.get(functionName);
        if (plugin == null || method == null) {
            gotoCallback(callback, buildFailedMap(functionName, "no plugin method " + moduleName + "." + functionName));
            return null;
        }
        try {
            Object result = method.invoke(plugin, activity, functionName, params, callback);
            return sync ? result : null;
        } catch (InvocationTargetException e) {
            Log.e("CRNPluginManager", "error in " + moduleName + "." + functionName, e.getCause());
            gotoCallback(callback, buildFailedMap(functionName, String.valueOf(e.getCause())));
        } catch (IllegalAccessException | IllegalArgumentException e) {
            Log.e("CRNPluginManager", "cannot call " + moduleName + "." + functionName, e);
            gotoCallback(callback, buildFailedMap(functionName, String.valueOf(e)));
        }
        return null;
    }

    /** Invokes the callback with the given arguments; a null callback is skipped. */
    public static void gotoCallback(Callback callback, Object... args) {
        if (callback == null) {
            return;
        }
        try {
            callback.invoke(args);
        } catch (Exception e) {
            Log.e("CRNPluginManager", "error when invoking callback", e);
        }
    }

    public static WritableNativeMap buildSuccessMap() {
        return buildSuccessMap("");
    }

    public static WritableNativeMap buildSuccessMap(String function) {
        WritableNativeMap map = new WritableNativeMap();
        map.putInt("status", 0);
        map.putString("function", function);
        return map;
    }

    public static WritableNativeMap buildFailedMap(String function, String desc) {
        WritableNativeMap map = buildFailedMap(-1, desc);
        map.putString("function", function);
        return map;
    }

    public static WritableNativeMap buildFailedMap(int status, String function, String desc) {
        WritableNativeMap map = buildFailedMap(status, desc);
        map.putString("function", function);
        return map;
    }

    public static WritableNativeMap buildFailedMap(int status, String desc) {
        WritableNativeMap map = new WritableNativeMap();
        map.putInt("status", status);
        map.putString("errorDesc", desc);
        return map;
    }

    /** The string under key, or null when params lack it or hold null there. */
    public static String checkValidString(ReadableMap params, String key) {
        if (params == null || key == null || !params.hasKey(key) || params.isNull(key)) {
            return null;
        }
        try {
            return params.getString(key);
        } catch (Exception e) {
            return null;
        }
    }

    /** The number under key, or null when params lack it or hold no number there. */
    public static Double checkValidDouble(ReadableMap params, String key) {
        if (params == null || key == null || !params.hasKey(key) || params.isNull(key)) {
            return null;
        }
        try {
            return params.getDouble(key);
        } catch (Exception e) {
            return null;
        }
    }
}
