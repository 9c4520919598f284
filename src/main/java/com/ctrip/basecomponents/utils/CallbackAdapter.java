package com.ctrip.basecomponents.utils;

/**
 * A callback told when a piece of work has finished; override onResult to act on it.
 */
public abstract class CallbackAdapter {

    public void onResult() {
    }
}
