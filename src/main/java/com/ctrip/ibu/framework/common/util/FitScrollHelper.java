/*
 * Scrolls a ScrollView or NestedScrollView when the layout around it shrinks by at least a quarter
 * of its height, so that a chosen view ends up a fixed distance below the top of the scroll view.
 * The two public overloads wrap their scroll view in a ScrollHandler that calls smoothScrollBy,
 * and both pass it to the private overload. That overload picks the view to watch and registers a
 * layout-change listener on it. All measuring happens inside the listener at layout time, using
 * the global visible rectangles of the scroll view and of the target view.
 */
package com.ctrip.ibu.framework.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FitScrollHelper {
    /**
     * Every method first asks PatchProxy with this redirect; when the result is supported, the
     * method returns at once, with the proxy's result where it has one, and the rest of its body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives the vertical distance worked out by the private fitScroll; both callers here always
     * pass 0 for dx.
     */
    public interface ScrollHandler {
        void handleScrollBy(View fitScroll, int dx, int dy);
    }

    /**
     * endGlobalDeltaY is the gap in pixels to keep between the top of the scroll view and the top
     * of endClickView after scrolling; when endClickView is null, it is used directly as the
     * scroll distance instead.
     */
    public static void fitScroll(NestedScrollView nestedScrollView, View endClickView, final int endGlobalDeltaY) {
        if (PatchProxy.proxy(new Object[]{nestedScrollView, endClickView, new Integer(endGlobalDeltaY)}, null, changeQuickRedirect, true, 14801, new Class[]{NestedScrollView.class, View.class, int.class}).isSupported) {
            return;
        }

        fitScroll(nestedScrollView, endClickView, endGlobalDeltaY, new ScrollHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleScrollBy(View fitScroll, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{fitScroll, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 14804, new Class[]{View.class, int.class, int.class}).isSupported) {
                    return;
                }

                nestedScrollView.smoothScrollBy(dx, dy);
            }
        });
    }

    /**
     * Behaves like the NestedScrollView overload, but drives a plain ScrollView.
     */
    public static void fitScroll(ScrollView scrollView, View endClickView, final int endGlobalDeltaY) {
        if (PatchProxy.proxy(new Object[]{scrollView, endClickView, new Integer(endGlobalDeltaY)}, null, changeQuickRedirect, true, 14802, new Class[]{ScrollView.class, View.class, int.class}).isSupported) {
            return;
        }

        fitScroll(scrollView, endClickView, endGlobalDeltaY, new ScrollHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleScrollBy(View fitScroll, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{fitScroll, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 14805, new Class[]{View.class, int.class, int.class}).isSupported) {
                    return;
                }

                scrollView.smoothScrollBy(dx, dy);
            }
        });
    }

    private static void fitScroll(View fitScroll, final View endClickView, final int endGlobalDeltaY, @NonNull final ScrollHandler handler) {
        if (PatchProxy.proxy(new Object[]{fitScroll, endClickView, new Integer(endGlobalDeltaY), handler}, null, changeQuickRedirect, true, 14803, new Class[]{View.class, View.class, int.class, ScrollHandler.class}).isSupported) {
            return;
        }

        // With no scroll view there is nothing to watch or scroll, so no listener is registered.
        if (fitScroll == null) return;

        View content;
        // Inside an Activity the watched view is the first child of the window's content frame, so
        // a resize of the whole content is detected rather than a resize of the scroll view alone;
        // any other context falls back to watching the scroll view itself.
        if (fitScroll.getContext() instanceof Activity) {
            ViewGroup activityContent = (ViewGroup) (((Activity) fitScroll.getContext()).findViewById(android.R.id.content));
            content = activityContent.getChildAt(0);
        } else {
            content = fitScroll;
        }

        // A new listener is added on every call and none is removed here, so each later shrink
        // that qualifies scrolls again.
        content.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false, 14806, new Class[]{View.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class}).isSupported) {
                    return;
                }

                int oldHeight = oldBottom - oldTop;
                int newHeight = bottom - top;
                int deltaHeight = oldHeight - newHeight;
                // Only a shrink of at least a quarter of the old height scrolls. For example, 1600
                // to 1000 gives a delta of 600, which meets 1600 / 4 = 400, while 1600 to 1300
                // gives a delta of 300 and does not. A first layout has an old height of 0, which
                // makes the delta negative, so it never scrolls.
                if (deltaHeight > 0 && deltaHeight >= oldHeight / 4) {
                    if (endClickView == null) {
                        handler.handleScrollBy(fitScroll, 0, endGlobalDeltaY);
                    } else {
                        // Both tops are read in screen coordinates through one Rect, so the scroll
                        // view's top must be saved before the second call overwrites the Rect.
                        Rect rect = new Rect();
                        fitScroll.getGlobalVisibleRect(rect);
                        int oldTopDisplayY = rect.top;

                        endClickView.getGlobalVisibleRect(rect);
                        int endClickViewTopDisplayY = rect.top;

                        // Example: scroll view top at 200, endClickView top at 900 and
                        // endGlobalDeltaY 100 give deltaY 600; scrolling by 600 moves the view up
                        // to 300, which is 100 below the scroll view's top. A negative result
                        // scrolls up.
                        int deltaY = endClickViewTopDisplayY - oldTopDisplayY - endGlobalDeltaY;

                        handler.handleScrollBy(fitScroll, 0, deltaY);
                    }
                }
            }
        });
    }
}
