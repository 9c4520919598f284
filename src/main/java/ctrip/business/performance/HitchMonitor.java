package ctrip.business.performance;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * The hitch monitor, fed with the app's touches and clicks.
 */
public interface HitchMonitor extends CTMonitorModule {
    void onTouchEvent(int action, MotionEvent ev, Activity activity);

    void onClickEvent(String xPath, Rect bound);
}
