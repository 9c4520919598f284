/*
 * Callback that reports whether the last level has been reached.
 */
package com.ctrip.ibu.framework.baseview.widget.location;

public interface ILastLevelSelect {
    void onLastLevelReached(boolean isLastLevel);
}
