package com.ctrip.apm.uiwatch;

/** Told when a watch starts checking and when an entry is finished, failed or cancelled. */
public interface WatchCallback {

    void startCheck();

    void callback(WatchEntry watchEntry);
}
