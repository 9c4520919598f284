/*
 * Shows a horizontal row of dot ImageViews, and the selected state of each dot marks the current
 * page. setup builds the row, dropping any earlier dots and selecting the first. indicate then
 * moves the selection to a single dot, setting the state that the dot's background drawable reacts
 * to.
 */
package com.ctrip.ibu.framework.common.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

/**
 * 页面指示器
 */
public class CircleIndicator extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15257, new Class[0]).isSupported) {
            return;
        }

        // Both the three- and four-argument constructors call init, and the shorter ones chain
        // into them, so the row is horizontal however the view is created.
        setOrientation(HORIZONTAL);
    }

    private LinearLayout.LayoutParams getDefaultLp() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15260, new Class[0]);
        if (proxyResult.isSupported) {
            return (LinearLayout.LayoutParams) proxyResult.result;
        }

        // Each dot gets its own params object with left and right margins of R.dimen.dp_5 and none
        // above or below, so neighbouring dots sit twice that far apart.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int maginHr = getContext().getResources().getDimensionPixelSize(R.dimen.dp_5);
        lp.setMargins(maginHr, 0, maginHr, 0);
        return lp;
    }

    public void setup(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 15258, new Class[]{int.class}).isSupported) {
            return;
        }

        // Clearing the old dots first makes a repeated setup replace the row instead of adding to
        // it; a count of 0 or less leaves the row empty.
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(getContext());
            view.setBackgroundResource(R.drawable.selector_bg_indicator_circle);
            // Only the first dot starts selected.
            view.setSelected(i == 0);
            addView(view, getDefaultLp());
        }
    }

    public void indicate(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 15259, new Class[]{int.class}).isSupported) {
            return;
        }

        // An index past the last dot is ignored and the current selection is kept; for example,
        // with 3 dots indicate(3) returns at once because 3 > 2.
        if (index > getChildCount() - 1) return;

        // Every dot is cleared first so that exactly one ends up selected.
        for (int i = 0; i < getChildCount(); i++) {
            this.getChildAt(i).setSelected(false);
        }
        View indicator = this.getChildAt(index);
        indicator.setSelected(true);
    }
}
