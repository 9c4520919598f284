package com.ctrip.basecomponents.pic.album.filter;

import android.content.Context;

/**
 * Stand-in for the camera filter engine's orientation sensor helper (part of a device/renderer
 * engine that is not rebuilt here): it reads no sensor; start and stop only mark its state.
 */
public class Accelerometer {

    private boolean started;

    public Accelerometer(Context context) {
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }
}
