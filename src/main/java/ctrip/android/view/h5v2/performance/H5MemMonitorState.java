package ctrip.android.view.h5v2.performance;

/**
 * State of the H5 pages' memory monitor: NEED before it first starts, RUNNING while it watches,
 * STOPED after the last page closed.
 */
public class H5MemMonitorState {
    public static final int NEED = 0;
    public static final int RUNNING = 1;
    public static final int STOPED = 2;

    private static volatile int state = NEED;

    public static int getState() {
        return state;
    }

    public static void setState(int newState) {
        state = newState;
    }
}
