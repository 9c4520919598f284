// Stand-in for com.classic.common:multiple-status-view (not served): a layout that shows either its
// own children (content) or one status view (loading, empty, error) in their place.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class MultipleStatusView extends RelativeLayout {

    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_LOADING = 0x01;
    public static final int STATUS_EMPTY = 0x02;
    public static final int STATUS_ERROR = 0x03;

    private static final LayoutParams DEFAULT_LAYOUT_PARAMS =
            new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    private View mStatusView;
    private int mViewStatus = STATUS_CONTENT;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getViewStatus() {
        return mViewStatus;
    }

    public final void showContent() {
        mViewStatus = STATUS_CONTENT;
        removeStatusView();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
    }

    public final void showLoading(View view, LayoutParams layoutParams) {
        showStatus(STATUS_LOADING, view, layoutParams);
    }

    public final void showEmpty(View view, LayoutParams layoutParams) {
        showStatus(STATUS_EMPTY, view, layoutParams);
    }

    public final void showError(View view, LayoutParams layoutParams) {
        showStatus(STATUS_ERROR, view, layoutParams);
    }

    /**
     * When view is null, the children are hidden and nothing is shown in their place. The
     * library's showLoading, showEmpty and showError instead throw on a null view.
     */
    private void showStatus(int status, View view, LayoutParams layoutParams) {
        mViewStatus = status;
        removeStatusView();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
        if (view != null) {
            mStatusView = view;
            addView(view, 0, layoutParams != null ? layoutParams : DEFAULT_LAYOUT_PARAMS);
        }
    }

    private void removeStatusView() {
        if (mStatusView != null) {
            removeView(mStatusView);
            mStatusView = null;
        }
    }
}
