// Stand-in for com.classic.common:multiple-status-view (not served): a layout that shows either its
// own children (content) or one status view (loading, empty, error, no network) in their place.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public class MultipleStatusView extends RelativeLayout {

    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_LOADING = 0x01;
    public static final int STATUS_EMPTY = 0x02;
    public static final int STATUS_ERROR = 0x03;
    public static final int STATUS_NO_NETWORK = 0x04;

    private static final LayoutParams DEFAULT_LAYOUT_PARAMS =
            new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    private View mStatusView;
    private int mViewStatus = STATUS_CONTENT;
    private OnClickListener mOnRetryClickListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getViewStatus() {
        return mViewStatus;
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        mOnRetryClickListener = onRetryClickListener;
    }

    public final void showContent() {
        mViewStatus = STATUS_CONTENT;
        removeStatusView();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
    }

    public final void showLoading() {
        showStatus(STATUS_LOADING, null, DEFAULT_LAYOUT_PARAMS);
    }

    public final void showLoading(int layoutId, LayoutParams layoutParams) {
        showLoading(inflate(layoutId), layoutParams);
    }

    public final void showLoading(View view, LayoutParams layoutParams) {
        showStatus(STATUS_LOADING, view, layoutParams);
    }

    public final void showEmpty() {
        showStatus(STATUS_EMPTY, null, DEFAULT_LAYOUT_PARAMS);
    }

    public final void showEmpty(int layoutId, LayoutParams layoutParams) {
        showEmpty(inflate(layoutId), layoutParams);
    }

    public final void showEmpty(View view, LayoutParams layoutParams) {
        showStatus(STATUS_EMPTY, view, layoutParams);
    }

    public final void showError() {
        showStatus(STATUS_ERROR, null, DEFAULT_LAYOUT_PARAMS);
    }

    public final void showError(int layoutId, LayoutParams layoutParams) {
        showError(inflate(layoutId), layoutParams);
    }

    public final void showError(View view, LayoutParams layoutParams) {
        showStatus(STATUS_ERROR, view, layoutParams);
    }

    public final void showNoNetwork() {
        showStatus(STATUS_NO_NETWORK, null, DEFAULT_LAYOUT_PARAMS);
    }

    private View inflate(int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    private void showStatus(int status, View view, LayoutParams layoutParams) {
        mViewStatus = status;
        removeStatusView();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
        if (view != null) {
            if (mOnRetryClickListener != null && status != STATUS_LOADING) {
                view.setOnClickListener(mOnRetryClickListener);
            }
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
