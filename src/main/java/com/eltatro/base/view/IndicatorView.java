/*
 * Builds a horizontal row of page indicators, one inflated item per page, and highlights the
 * selected one. Callers set the count with setIndicators, then call create, which rebuilds every
 * child from scratch and highlights index 0; setIndicatorSelect later moves the highlight. The
 * count is only read inside create, so changing it shows nothing until create runs again. Each
 * method first asks PatchProxy whether a patch takes the call and returns early if it does, and
 * AppMethodBeat calls bracket entry and every exit.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class IndicatorView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    private int indicatorCount;
    /**
     * Holds the ImageView of each inflated item in the order added, so a list index is the same as
     * a page index in setIndicatorSelect.
     */
    private final List<ImageView> indicatorViews;

    public IndicatorView(Context context) {
        super(context);
        AppMethodBeat.i(71257);
        indicatorViews = new ArrayList<>();
        this.context = context;
        setOrientation();
        AppMethodBeat.o(71257);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(71258);
        indicatorViews = new ArrayList<>();
        this.context = context;
        setOrientation();
        AppMethodBeat.o(71258);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(71259);
        indicatorViews = new ArrayList<>();
        this.context = context;
        setOrientation();
        AppMethodBeat.o(71259);
    }

    private void setIndicatorLayout() {
        AppMethodBeat.i(71262);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10082, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71262);
            return;
        }
        // Clearing the children and the list together keeps them in step; without the list clear,
        // a second create would keep stale images that are no longer on screen.
        removeAllViews();
        indicatorViews.clear();
        int i = 0;
        while (true) {
            int i2 = this.indicatorCount;
            // Only a count of exactly 1 hides the row; a count of 0 or less adds no items but
            // still leaves the view VISIBLE.
            if (i < i2) {
                // Inflated with no parent, so addView below attaches it with this LinearLayout's
                // default layout params.
                View inflate = View.inflate(this.context, 2131427848, null);
                indicatorViews.add((ImageView) inflate.findViewById(2131232120));
                addView(inflate);
                i++;
            } else {
                // A single page needs no indicator
                if (i2 == 1) {
                    setVisibility(View.GONE);
                } else {
                    setVisibility(View.VISIBLE);
                }
                AppMethodBeat.o(71262);
                return;
            }
        }
    }

    private void setOrientation() {
        AppMethodBeat.i(71260);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10080, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71260);
        } else {
            setOrientation(LinearLayout.HORIZONTAL);
            AppMethodBeat.o(71260);
        }
    }

    public void create() {
        AppMethodBeat.i(71261);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10081, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71261);
        } else {
            setIndicatorLayout();
            setIndicatorSelect(0);
            AppMethodBeat.o(71261);
        }
    }

    public void setIndicatorSelect(int index) {
        AppMethodBeat.i(71263);
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 10083, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71263);
            return;
        }
        for (int i = 0; i < indicatorViews.size(); i++) {
            // Every item gets one of two drawables, so an index outside 0..size-1 leaves none
            // highlighted; for example, index 5 with 3 items shows all three unselected.
            indicatorViews.get(i).setImageResource(index == i ? 2131166533 : 2131166532);
        }
        AppMethodBeat.o(71263);
    }

    public void setIndicators(int size) {
        // Only stores the count; create must be called afterwards to rebuild the items.
        this.indicatorCount = size;
    }
}
