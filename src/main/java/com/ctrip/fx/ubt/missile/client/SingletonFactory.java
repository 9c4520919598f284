package com.ctrip.fx.ubt.missile.client;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public class SingletonFactory {
    /**
     * Maps each class to its one shared instance; entries are only added, never removed.
     */
    private static final Map<Class<?>, Object> singletonMap = new ConcurrentHashMap<>();

    /**
     * Returns the shared instance of the given class, creating it on first use.
     *
     * @param clazz class to instantiate
     * @param <T> type of the instance
     * @return instance with class, or null if it could not be created
     */
    public static <T> T getInjectLogic(Class<T> clazz) {
        T obj = (T) singletonMap.get(clazz);
        if (obj == null) {
            synchronized (singletonMap) {
                // Re-read under the lock so threads that both missed the first check end up with a
                // single instance.
                obj = (T) singletonMap.get(clazz);
                if (obj == null) {
                    try {
                        // Needs an accessible no-argument constructor. Any failure is swallowed
                        // and nothing is cached, so null is returned and the next call tries
                        // again.
                        obj = clazz.newInstance();
                        singletonMap.put(clazz, obj);
                    } catch (Exception e) { }
                }
            }
        }
        return obj;
    }
}
