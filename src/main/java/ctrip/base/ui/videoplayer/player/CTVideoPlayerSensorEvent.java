/*
 * Wraps the platform orientation sensor. Registering enables it, each reading is sorted into a
 * portrait or landscape band, and only a change of band reaches the listener set here.
 * Unregistering disables the sensor and forgets the last band.
 */
package ctrip.base.ui.videoplayer.player;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Follows how the device is held and tells its listener when it turns between portrait and
 * landscape. Near-diagonal angles change nothing, so the page does not flip back and forth.
 */
public class CTVideoPlayerSensorEvent {

    public interface ScreenOrientationListener {
        void onPortrait();

        void onHorizontal();
    }

    private static final int ORIENTATION_NONE = 0;
    private static final int ORIENTATION_PORTRAIT = 1;
    private static final int ORIENTATION_HORIZONTAL = 2;

    private OrientationEventListener orientationEventListener;
    private ScreenOrientationListener screenOrientationListener;
    private int lastOrientation = ORIENTATION_NONE;

    public void registerSensorEventListener(Context context) {
        // A null context or an existing sensor listener makes this a no-op, so repeated calls
        // never stack listeners.
        if (context == null || orientationEventListener != null) {
            return;
        }
        orientationEventListener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                int orientation;
                // Example: 345 or 190 count as portrait, 100 or 250 as landscape, and 45 matches
                // neither, so it is ignored.
                if (degrees <= 30 || degrees >= 330 || (degrees >= 150 && degrees <= 210)) {
                    orientation = ORIENTATION_PORTRAIT;
                } else if ((degrees >= 60 && degrees <= 120) || (degrees >= 240 && degrees <= 300)) {
                    orientation = ORIENTATION_HORIZONTAL;
                } else {
                    return;
                }
                if (orientation == lastOrientation) {
                    return;
                }
                // This is recorded even with no listener set, so a listener added later hears only
                // the next change.
                lastOrientation = orientation;
                if (screenOrientationListener == null) {
                    return;
                }
                if (orientation == ORIENTATION_PORTRAIT) {
                    screenOrientationListener.onPortrait();
                } else {
                    screenOrientationListener.onHorizontal();
                }
            }
        };
        // Without a usable sensor the listener stays created but disabled, so no callbacks come
        // and later registrations still return early.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
    }

    public void unregisterSensorEventListener() {
        if (orientationEventListener != null) {
            orientationEventListener.disable();
            orientationEventListener = null;
        }
        // Cleared so that the first reading after the next registration is reported.
        lastOrientation = ORIENTATION_NONE;
    }

    public void setScreenOrientationListener(ScreenOrientationListener listener) {
        this.screenOrientationListener = listener;
    }
}
