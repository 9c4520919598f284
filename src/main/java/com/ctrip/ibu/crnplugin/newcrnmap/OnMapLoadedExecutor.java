package com.ctrip.ibu.crnplugin.newcrnmap;

/**
 * A command from the page that needs a loaded map. The map view managers keep these until the map
 * reports that it has loaded, then call execute on each.
 */
public interface OnMapLoadedExecutor {
    void execute();
}
