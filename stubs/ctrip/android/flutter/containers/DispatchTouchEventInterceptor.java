// Stand-in for the Flutter container SDK (ctrip.android.flutter, built on the Flutter engine, which
// no registry serves): a hook a Flutter page offers each dispatched touch event. No Flutter page
// runs here, so nothing calls it.
package ctrip.android.flutter.containers;

import android.view.MotionEvent;

public abstract class DispatchTouchEventInterceptor {

    /** True or false consumes or refuses the event; null leaves it to the normal dispatch. */
    public Boolean dispatchTouchEvent(MotionEvent ev) {
        return null;
    }
}
