/*
 * Keeps one state per request token in a static concurrent map, so threads can set and check
 * states without locking. A request counts as cancelled when its state is cancel. Entries stay
 * until removeThreadState drops them.
 */
package ctrip.business;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The state of each running request, by its token, so a cancelled one can stop.
 */
public class ThreadStateManager {
    private static final ConcurrentHashMap<String, ThreadStateEnum> states = new ConcurrentHashMap<>();

    public static void setThreadState(String token, ThreadStateEnum state) {
        // A null token or state is ignored, since ConcurrentHashMap takes no null keys or values.
        if (token != null && state != null) {
            states.put(token, state);
        }
    }

    public static ThreadStateEnum getThreadState(String token) {
        // Null for a null or unknown token, so isThreadStateCancel is false in both cases.
        return token == null ? null : states.get(token);
    }

    public static boolean isThreadStateCancel(String token) {
        return getThreadState(token) == ThreadStateEnum.cancel;
    }

    public static void removeThreadState(String token) {
        if (token != null) {
            states.remove(token);
        }
    }
}
