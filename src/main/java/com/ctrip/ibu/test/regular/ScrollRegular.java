/*
 * Scrolls one randomly chosen scrollable view in the current activity to a random position, unless
 * RandomUtil.randomScroll() says to skip this turn. The chosen view is dispatched by type.
 * RecyclerView and ListView go to a random adapter position; NestedScrollView and ScrollView go to
 * a random vertical offset bounded by their content height. It returns true only when a supported
 * view type was scrolled, and false on any failure.
 */
package com.ctrip.ibu.test.regular;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.test.RandomUtil;
import com.ctrip.ibu.test.Util;
import com.ctrip.ibu.utility.CTLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ScrollRegular implements IRegular {
    public static boolean isScroll = false;

    @Override
    public boolean executeRegular() {
        // A true result here means no scroll this turn, so the caller gets false and adds no extra
        // delay.
        if (RandomUtil.randomScroll()) return false;

        try {

            List<View> allScrollViews = new ArrayList<>();

            Activity currentActivity = Util.getCurrentActivity();
            // A null activity throws NullPointerException here, which the catch below turns into
            // false.
            Objects.requireNonNull(currentActivity);
            View decorView = currentActivity.getWindow().getDecorView();

            Util.getAllScrollViews(decorView, allScrollViews);

            if (allScrollViews.size() == 0) return false;

            // Same [0, size) pick as in DialogRegular; with 3 views, a draw of 0.5 gives 1.5, so
            // index 1.
            View view = allScrollViews.get((int) (Math.random() * allScrollViews.size()));

            return randomScroll(view);
        } catch (Exception e) {
            CTLog.e(e.toString());
        }

        return false;
    }

    /**
     * @param view Scroll View
     * @return whether the view was scrolled
     */
    private boolean randomScroll(View view) {
        try {
            if (view instanceof RecyclerView) {
                scrollRecyclerView((RecyclerView) view);
                return true;
            }

            if (view instanceof ListView) {
                scrollListView((ListView) view);
                return true;
            }

            // NestedScrollView extends FrameLayout, not ScrollView, so it needs its own branch and
            // its own parseFullHeight overload.
            if (view instanceof NestedScrollView) {
                scrollNestedScrollView((NestedScrollView) view);
                return true;
            }

            if (view instanceof ScrollView) {
                scrollScrollView((ScrollView) view);
                return true;
            }
        } catch (Throwable ignore) {
        }

        // Reached for any other view type, or after a Throwable such as a RecyclerView or ListView
        // with no adapter.
        return false;
    }

    private void scrollRecyclerView(RecyclerView scrollView) {

        // The range is bounded by the adapter's item count, so the target is an item position, not
        // a pixel offset.
        int randomScrollIndex = RandomUtil.getRandomWithExclusion(0, scrollView.getAdapter().getItemCount());

        scrollView.smoothScrollToPosition(randomScrollIndex);
    }

    private void scrollListView(ListView scrollView) {

        int randomScrollIndex = RandomUtil.getRandomWithExclusion(0, scrollView.getAdapter().getCount());

        scrollView.smoothScrollToPosition(randomScrollIndex);
    }

    private void scrollNestedScrollView(NestedScrollView scrollView) {

        int randomScrollIndex = RandomUtil.getRandomWithExclusion(0, parseFullHeight(scrollView));

        scrollView.smoothScrollTo(0, randomScrollIndex);
    }

    private void scrollScrollView(ScrollView scrollView) {

        int randomScrollIndex = RandomUtil.getRandomWithExclusion(0, parseFullHeight(scrollView));

        scrollView.smoothScrollTo(0, randomScrollIndex);
    }

    /**
     * Returns the content bottom: the last child's bottom plus bottom padding, or the view's own
     * height when it has no child. A 1000 px view whose child ends at 3000 with 24 px padding
     * gives 3024. The Rect only carries this value, and top is never read.
     */
    private int parseFullHeight(ScrollView scrollView) {
        int height = scrollView.getHeight();

        Rect rect = new Rect();
        rect.top = 0;
        rect.bottom = height;

        // A ScrollView holds at most one direct child, so the last child is the whole content.
        int internalCounts = scrollView.getChildCount();

        if (internalCounts > 0) {
            View totalScrollView = scrollView.getChildAt(internalCounts - 1);

            rect.bottom = totalScrollView.getBottom() + scrollView.getPaddingBottom();
        }

        return rect.bottom;
    }

    /**
     * Same bound as the ScrollView overload, repeated because NestedScrollView does not share that
     * type.
     */
    private int parseFullHeight(NestedScrollView scrollView) {
        int height = scrollView.getHeight();

        Rect rect = new Rect();
        rect.top = 0;
        rect.bottom = height;

        int internalCounts = scrollView.getChildCount();

        if (internalCounts > 0) {
            View totalScrollView = scrollView.getChildAt(internalCounts - 1);

            rect.bottom = totalScrollView.getBottom() + scrollView.getPaddingBottom();
        }

        return rect.bottom;
    }
}
