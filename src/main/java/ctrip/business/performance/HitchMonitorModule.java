package ctrip.business.performance;

import android.app.Activity;
import android.view.MotionEvent;

/**
 * The hitch monitor as a module that screens hand their touch events to.
 */
public interface HitchMonitorModule extends HitchMonitor {
    default void handleTouchEvent(int action, MotionEvent ev, Activity activity) {
        if (ev != null && activity != null) {
            onTouchEvent(action, ev, activity);
        }
    }
}
