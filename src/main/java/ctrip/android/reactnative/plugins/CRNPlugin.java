package ctrip.android.reactnative.plugins;

/**
 * A native plugin that hybrid pages call by its name and the names of its
 * {@link CRNPluginMethod} methods, through {@link ctrip.android.reactnative.manager.CRNPluginManager}.
 */
public interface CRNPlugin {
    String getPluginName();
}
