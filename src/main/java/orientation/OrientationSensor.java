package orientation;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

/**
 * Follows how the device is held and tells when it is turned to landscape (with the screen
 * orientation the page should take, landscape or reverse landscape) or back to portrait. Readings
 * in the first second after the start time are ignored, so the way the device happened to be held
 * when the page opened does not count as a turn.
 */
public class OrientationSensor {

    public interface OrientationListener {
        void onLandscape(int orientation);

        void onPortrait();
    }

    private static final long SETTLE_MS = 1000;
    private static final int NONE = -1;

    private OrientationEventListener eventListener;
    private long startTime;
    private int lastOrientation = NONE;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void start(Context context, final OrientationListener listener) {
        stop();
        if (context == null || listener == null) {
            return;
        }
        eventListener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN || System.currentTimeMillis() - startTime < SETTLE_MS) {
                    return;
                }
                int orientation;
                if (degrees <= 30 || degrees >= 330) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (degrees >= 60 && degrees <= 120) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else if (degrees >= 240 && degrees <= 300) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    return;
                }
                if (orientation == lastOrientation) {
                    return;
                }
                lastOrientation = orientation;
                if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    listener.onPortrait();
                } else {
                    listener.onLandscape(orientation);
                }
            }
        };
        if (eventListener.canDetectOrientation()) {
            eventListener.enable();
        }
    }

    public void stop() {
        if (eventListener != null) {
            eventListener.disable();
            eventListener = null;
        }
        lastOrientation = NONE;
    }
}
