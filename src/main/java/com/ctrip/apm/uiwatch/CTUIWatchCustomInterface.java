package com.ctrip.apm.uiwatch;

/** A page that ends its watch itself through CTUIWatch.customWatchEnd. */
public interface CTUIWatchCustomInterface {

    default boolean enableAutoUIWatch() {
        return false;
    }
}
