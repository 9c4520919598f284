package ctrip.business.performance;

import android.app.Activity;
import android.view.MotionEvent;

/** Receives every touch that reaches a CtripBaseActivity (see CtripBaseActivity.setTouchEventHandlerClz). */
public interface TouchEventHandler {
    void onTouchEvent(int action, MotionEvent ev, Activity touchActivity);
}
