package ctrip.android.service.exposure;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * One tracked view under its key: it is exposed from the first resume until end, may be paused
 * and resumed in between (the paused time does not count), and tells the listener when the
 * exposure starts and when it ends.
 */
public class ExposureItem {

    public final String key;
    public final Map<String, String> tripDics;
    private final WeakReference<View> viewRef;
    private final ViewExposureWeapon.ExposureListener listener;

    private boolean started;
    private boolean exposing;
    private long resumeTime;
    private long exposedMillis;

    public ExposureItem(String key, View view, Map<String, String> tripDics,
                        ViewExposureWeapon.ExposureListener listener) {
        this.key = key;
        this.viewRef = new WeakReference<>(view);
        this.tripDics = tripDics;
        this.listener = listener;
    }

    public View getView() {
        return viewRef.get();
    }

    public boolean isExposing() {
        return exposing;
    }

    public boolean isPaused() {
        return started && !exposing;
    }

    /** Milliseconds exposed so far. */
    public long getExposedMillis() {
        return exposing ? exposedMillis + System.currentTimeMillis() - resumeTime : exposedMillis;
    }

    public void resume() {
        if (exposing) {
            return;
        }
        exposing = true;
        resumeTime = System.currentTimeMillis();
        if (!started) {
            started = true;
            exposedMillis = 0;
            if (listener != null) {
                listener.onItemExposed(this);
            }
        }
    }

    public void pause() {
        if (!exposing) {
            return;
        }
        exposedMillis += System.currentTimeMillis() - resumeTime;
        exposing = false;
    }

    public void end() {
        if (!started) {
            return;
        }
        pause();
        started = false;
        if (listener != null) {
            listener.onItemUnexposed(this);
        }
    }
}
