package ctrip.android.view.h5.util;

/**
 * Guards taps against a second one in quick succession.
 */
public class CheckDoubleClick {
    private static final long INTERVAL_MS = 500;
    private static long lastClickTime;

    /**
     * True when this tap comes within half a second of the last one that got through.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < INTERVAL_MS && now > lastClickTime) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
