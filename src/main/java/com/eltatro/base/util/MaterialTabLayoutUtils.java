/*
 * Gives every tab in a Material TabLayout an equal share of the width, with the given left and
 * right margins. It finds the LinearLayout that holds the tab views, converts the dip margins to
 * pixels, and replaces each tab's padding and layout params.
 */
package com.eltatro.base.util;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.lang.reflect.Field;

public class MaterialTabLayoutUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        AppMethodBeat.i(69494);
        if (PatchProxy.proxy(new Object[]{tabs, new Integer(leftDip), new Integer(rightDip)}, null, changeQuickRedirect, true, 8392, new Class[]{TabLayout.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69494);
            return;
        }
        // The tab views are read from the private mTabStrip field when present, otherwise from the
        // first child of tabs. getDeclaredField looks only at the runtime class of tabs, not its superclasses.
        Field tabStrip;
        Class<?> tabLayout = tabs.getClass();
        LinearLayout llTab = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            tabStrip = null;
        }
        if (tabStrip == null) {
            llTab = (LinearLayout) tabs.getChildAt(0);
        } else {
            tabStrip.setAccessible(true);
            try {
                llTab = (LinearLayout) tabStrip.get(tabs);
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
            }
        }
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, converted with the system display metrics; 8 dip
        // at density 2.0 gives 16 px, and the cast truncates any fraction.
        int left = (int) TypedValue.applyDimension(1, (float) leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(1, (float) rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is zeroed. Width 0 with weight 1 and MATCH_PARENT height splits the width
            // left after margins equally, so four tabs get a quarter each.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1, 1.0f);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            // Redraws the tab with its new params.
            child.invalidate();
        }
        AppMethodBeat.o(69494);
    }
}
