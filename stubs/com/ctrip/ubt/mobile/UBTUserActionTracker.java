// Stand-in for the UBT (user behaviour tracking) SDK's touch tracker, which no registry serves. There is no
// tracking back end here, so a touch is recorded nowhere: before hands back no state and after does nothing.
package com.ctrip.ubt.mobile;

import android.app.Activity;
import android.view.MotionEvent;

import java.util.Map;

public class UBTUserActionTracker {
    private static final UBTUserActionTracker INSTANCE = new UBTUserActionTracker();

    public static UBTUserActionTracker getInstance() {
        return INSTANCE;
    }

    /** Called before the activity dispatches the touch; returns the state that after receives. */
    public Map<String, Object> before(Activity activity, MotionEvent ev) {
        return null;
    }

    /** Called after dispatch, with whether the touch was consumed. */
    public void after(Map<String, Object> state, boolean consumed, Activity activity, MotionEvent ev) {
    }
}
