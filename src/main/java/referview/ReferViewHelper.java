package referview;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import analytics.tracking.DataReportInner;
import app.tracking2.BridgeHandler;

/**
 * Reports a click that happened inside a React Native view as a click on the tracked native view
 * that holds it, so that the refer of the page it opens points at that view.
 */
public class ReferViewHelper {
    static final String EVENT_CLICK = "_ec";

    private static WeakReference<View> clickView;

    /**
     * Remembers the view as the one being clicked; performReferClick reports it.
     */
    public static void prepareReferClick(View view) {
        clickView = view == null ? null : new WeakReference<>(view);
    }

    /**
     * Reports the click on the nearest tracked view at or above the view, with its spm path, when
     * reporting is on and a handler takes clicks.
     */
    public static void performReferClick(View view) {
        View clicked = clickView == null ? null : clickView.get();
        clickView = null;
        if (clicked == null) {
            clicked = view;
        }
        if (clicked == null) {
            return;
        }
        DataReportInner inner = DataReportInner.getInstance();
        if (!inner.isEnabled()) {
            return;
        }
        View target = inner.findTrackedParent(clicked);
        if (target == null) {
            target = clicked;
        }
        BridgeHandler tracker = inner.getTracker();
        if (tracker == null || !tracker.canHandle(EVENT_CLICK)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("_spm", inner.getPageIdentity(target));
        tracker.handleView(EVENT_CLICK, params, target);
    }
}
