package com.ctrip.ibu.crnplugin.newcrnmap;

import ctrip.android.reactnative.plugins.CRNPlugin;

/**
 * JS plugin "Map": the map plugin that CRNInitializer registers beside the map view managers.
 */
public class CRNMapModule implements CRNPlugin {
    private static final String MODULE_NAME = "Map";

    @Override
    public String getPluginName() {
        return MODULE_NAME;
    }
}
