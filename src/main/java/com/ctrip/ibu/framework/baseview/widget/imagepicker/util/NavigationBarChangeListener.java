/*
 * Measures, on each global layout, how much of the window's visible frame the system navigation
 * bar takes, and reports only changes between shown and hidden. with() registers a new instance on
 * the activity's content view, and the caller then attaches a callback through setListener. The
 * shown state is updated even when no callback is set, so a callback attached later hears only the
 * next change.
 */
package com.ctrip.ibu.framework.baseview.widget.imagepicker.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches whether the system navigation bar covers the bottom (portrait) or the end (landscape)
 * of an activity's content and reports each change. The rotation passed on show is the bar's
 * size in pixels, so callers can pad by it.
 */
public class NavigationBarChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Chosen at construction: vertical watches the bottom edge in portrait, horizontal watches the
     * right edge in landscape.
     */
    public static final int ORIENTATION_VERTICAL = 1;
    public static final int ORIENTATION_HORIZONTAL = 2;

    public interface OnSoftInputStateChangeListener {
        void onNavigationBarShow(int orientation, int rotation);

        void onNavigationBarHide(int orientation);
    }

    private final View rootView;
    private final int orientation;
    /**
     * Last state seen. It starts hidden, so a bar already present at the first layout fires a
     * show.
     */
    private boolean isShowNavigationBar = false;
    private OnSoftInputStateChangeListener listener;

    public NavigationBarChangeListener(View rootView, int orientation) {
        this.rootView = rootView;
        this.orientation = orientation;
    }

    public static NavigationBarChangeListener with(Activity activity) {
        return with(activity, ORIENTATION_VERTICAL);
    }

    public static NavigationBarChangeListener with(Activity activity, int orientation) {
        View rootView = activity.findViewById(android.R.id.content);
        NavigationBarChangeListener changeListener = new NavigationBarChangeListener(rootView, orientation);
        // Registering on the tree observer makes onGlobalLayout run after each layout pass of the
        // content view.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(changeListener);
        return changeListener;
    }

    public void setListener(OnSoftInputStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int barSize = Utils.getNavigationBarHeight(rootView.getContext());
        boolean landscape = rootView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int covered;
        // The covered size is the root view's extent minus the visible frame's edge. For example,
        // a root height of 2000 with rect.bottom at 1880 gives 120. In the other orientation it is
        // 0, which reads as hidden.
        if (orientation == ORIENTATION_HORIZONTAL) {
            covered = landscape ? rootView.getRootView().getWidth() - rect.right : 0;
        } else {
            covered = landscape ? 0 : rootView.getRootView().getHeight() - rect.bottom;
        }
        // Needs a nonzero platform bar height. With a barSize of 120, a covered size of 120 or
        // more counts as shown.
        boolean show = barSize > 0 && covered >= barSize;
        if (show == isShowNavigationBar) {
            return;
        }
        // The flag is stored before the null check, so state tracking does not depend on a
        // callback being set.
        isShowNavigationBar = show;
        if (listener == null) {
            return;
        }
        if (show) {
            listener.onNavigationBarShow(orientation, covered);
        } else {
            listener.onNavigationBarHide(orientation);
        }
    }
}
