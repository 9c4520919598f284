package com.ctrip.apm.uiwatch;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Holds the watch entries, one per activity, keyed by the activity's hash. */
public class UIWatchManager {

    private static final UIWatchManager instance = new UIWatchManager();

    private final Map<Integer, WatchEntry> entries = new ConcurrentHashMap<>();

    public static UIWatchManager getInstance() {
        return instance;
    }

    /** The entry for that activity, made when there is none yet. */
    public WatchEntry getWatchEntry(int activityHash) {
        WatchEntry entry = entries.get(activityHash);
        if (entry == null) {
            entry = new WatchEntry();
            entries.put(activityHash, entry);
        }
        return entry;
    }

    /** The entry for that activity, or null when it is not watched. */
    WatchEntry findWatchEntry(int activityHash) {
        return entries.get(activityHash);
    }

    void removeWatchEntry(int activityHash) {
        entries.remove(activityHash);
    }

    /** Starts the activity's watch over: its last result is cleared. */
    public void resetWatch(Activity activity) {
        if (activity == null) {
            return;
        }
        WatchEntry entry = getWatchEntry(activity.hashCode());
        entry.setCurrentActivityRef(new WeakReference<>(activity));
        entry.reset(System.currentTimeMillis());
    }
}
