/*
 * A single shared EventListener2 whose onEvent discards every event and its arguments, so callers
 * can always hold a non-null listener.
 */
package analytics.tracking;

import java.util.Map;

import app.tracking2.EventListener2;

public class NoOpEventListener2 implements EventListener2 {

    private static final NoOpEventListener2 INSTANCE = new NoOpEventListener2();

    private NoOpEventListener2() {

    }

    public static NoOpEventListener2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void onEvent(String event, Map<String, Object> args) {

    }
}
