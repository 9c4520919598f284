package com.eltatro.train.material.utils;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.miderel.patchdispatcher.ASMUtils;

import java.lang.reflect.Field;

/**
 * Material Design TabLayout工具类
 */
public class MaterialTabLayoutUtils {

    /**
     * the indicator (underline) of tab layout, offset by DP
     * indicator左右的偏移量
     * @param tabLayout
     * @param leftDip
     * @param rightDip
     */
    public static void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        if (ASMUtils.getInterface("86b17edc913c45e9fcec8cdcb0156ff9", 1) != null) {//static 修饰
            ASMUtils.getInterface("86b17edc913c45e9fcec8cdcb0156ff9", 1).accessFunc(1, new Object[]{tabLayout, leftDip, rightDip}, null);
            return;
        }
        // getDeclaredField searches only this exact class, so tabLayout's own class must declare
        // mTabStrip. Without it the strip is taken as the first child of tabLayout.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }



        LinearLayout ll_tab = null;
        if (tabStrip == null) {
            ll_tab = (LinearLayout) tabLayout.getChildAt(0);
        } else {
            tabStrip.setAccessible(true);
            try {
                ll_tab = (LinearLayout) tabStrip.get(tabLayout);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }



        // This converts dp to pixels with the system density and truncates. For example, 10 dp at
        // density 2.75 is 27.5, stored as 27.
        int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics()));
        int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics()));



        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip equally among tabs. The margins then narrow
            // each tab by left and right, and with it the underline drawn beneath.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }



}
