/*
 * Callback receiving the new visibility each time foreground/background state changes.
 */
package com.ctrip.ibu.utility.appvisibility;

public interface AppVisibilityChangeObserver {
    void onAppVisibilityChange(boolean visible);
}
