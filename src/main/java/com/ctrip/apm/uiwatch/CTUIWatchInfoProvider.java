package com.ctrip.apm.uiwatch;

import java.util.Map;

/** A page that narrows the scanned area and adds its own values to the watch entry. */
public interface CTUIWatchInfoProvider {

    float getWatchEdgeTopIgnore();

    float getWatchEdgeBottomIgnore();

    Map getWatchPageExtUserInfo();
}
