package ctrip.android.ibu.widget;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide cache of widget callbacks; screens drop it when memory runs low.
 */
public class CallbackAdapter {
    private static final CallbackAdapter INSTANCE = new CallbackAdapter();

    private final Map<String, Object> cache = new HashMap<>();

    public static CallbackAdapter getInstance() {
        return INSTANCE;
    }

    public synchronized void clearCache() {
        cache.clear();
    }
}
