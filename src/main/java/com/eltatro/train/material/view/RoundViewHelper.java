/*
 * Gives views rounded, solid-color backgrounds. Each method builds a new rectangular
 * GradientDrawable with one corner radius or per-corner radii and a fill color, then sets it as
 * the view's background. setRoundCommonTextView and setRoundCommonButton instead register a
 * pre-draw listener that uses half the measured height as the radius, which makes both short ends
 * fully round. The setRoundColorText methods take a color int, while the rest take a color
 * resource id resolved through CommonUtils.getResColor. Each method returns the view it was given.
 * Each first forwards its arguments to an ASMUtils handler when one exists for this class key and
 * index, and returns that handler's result instead.
 */
package com.eltatro.train.material.view;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.utils.CommonUtils;

/**
 * Material Design 通用圆角View、Button、TextView 工具类
 */
public class RoundViewHelper {

    /**
     * 圆角View
     * @param view
     * @param radius
     * @param colorRes
     * @return
     */
    public static View setRoundView(View view, float radius, final int colorRes) {
        if (ASMUtils.getInterface("18caf93e5f80498135581cf12ea3f172", 1) != null) {//static 修饰
            return (View) ASMUtils.getInterface("18caf93e5f80498135581cf12ea3f172", 1).accessFunc(1, new Object[]{view, radius, colorRes}, null);
        }
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setGradientType(GradientDrawable.RECTANGLE);
        // radius is in pixels and is applied to all four corners.
        background.setCornerRadius(radius);
        background.setColor(CommonUtils.getResColor(colorRes));
        // This replaces any background the view already had, including one set in XML.
        view.setBackground(background);
        return view;
    }

    /**
     * 圆角TextView
     * @param view
     * @param colorRes
     * @return
     */
    public static TextView setRoundCommonTextView(final TextView view, final int colorRes) {
        if (ASMUtils.getInterface("18caf93e5f80498135581cf12ea3f172", 2) != null) {//static 修饰
            return (TextView) ASMUtils.getInterface("18caf93e5f80498135581cf12ea3f172", 2).accessFunc(2, new Object[]{view, colorRes}, null);
        }
        // The height is not known until layout, so the radius is computed in a pre-draw listener
        // rather than here.
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (ASMUtils.getInterface("8aa3227f3383dd2d7001e9f7953a9c7b", 1) != null) {
                    return (boolean) ASMUtils.getInterface("8aa3227f3383dd2d7001e9f7953a9c7b", 1).accessFunc(1, new Object[]{}, this);
                }
                // The listener stays registered, so this runs before every draw and rebuilds the
                // background from the current height. Returning true lets the draw proceed.
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                GradientDrawable background = new GradientDrawable();
                background.setShape(GradientDrawable.RECTANGLE);
                background.setGradientType(GradientDrawable.RECTANGLE);
                // height / 2 uses integer division. For example, a 45-pixel-tall view gets radius
                // 22, which still makes its ends fully round.
                background.setCornerRadius(height / 2);
                background.setColor(CommonUtils.getResColor(colorRes));
                view.setBackground(background);
                return true;
            }
        });
        return view;
    }

    /**
     * 圆角TextView
     * @param view
     * @param radius
     * @param colorRes
     * @return
     */
    public static TextView setRoundTextView(TextView view, float radius, final int colorRes) {
        if (ASMUtils.getInterface("18caf93e5f80498135581cf12ea3f172", 3) != null) {//static 修饰
            return (TextView) ASMUtils.getInterface("18caf93e5f80498135581cf12ea3f172", 3).accessFunc(3, new Object[]{view, radius, colorRes}, null);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(CommonUtils.getResColor(colorRes));
        view.setBackground(drawable);
        return view;
    }

    /**
     * 圆角TextView
     * @param view
     * @param radii
     * @param colorRes
     * @return
     */
    public static TextView setRoundTextView(TextView view, float[] radii, final int colorRes) {
        if (ASMUtils.getInterface("18caf93e5f80498135581cf12ea3f172", 4) != null) {//static 修饰
            return (TextView) ASMUtils.getInterface("18caf93e5f80498135581cf12ea3f172", 4).accessFunc(4, new Object[]{view, radii, colorRes}, null);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        // setCornerRadii takes eight values, an x and a y radius for each corner in the order
        // top-left, top-right, bottom-right, bottom-left. For example, {10,10,10,10,0,0,0,0}
        // rounds only the top corners.
        drawable.setCornerRadii(radii);
        drawable.setColor(CommonUtils.getResColor(colorRes));
        view.setBackground(drawable);
        return view;
    }

    /**
     * 圆角TextView
     * @param view
     * @param radius
     * @param color
     * @return
     */
    public static TextView setRoundColorText(TextView view, float radius, final int color) {
        if (ASMUtils.getInterface("18caf93e5f80498135581cf12ea3f172", 5) != null) {//static 修饰
            return (TextView) ASMUtils.getInterface("18caf93e5f80498135581cf12ea3f172", 5).accessFunc(5, new Object[]{view, radius, color}, null);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        // color is used as given, as an ARGB int such as 0xFFFF0000, not as a resource id.
        drawable.setColor(color);
        view.setBackground(drawable);
        return view;
    }

    /**
     * 圆角TextView
     * @param view
     * @param radii
     * @param color
     * @return
     */
    public static TextView setRoundColorText(TextView view, float[] radii, final int color) {
        if (ASMUtils.getInterface("18caf93e5f80498135581cf12ea3f172", 6) != null) {//static 修饰
            return (TextView) ASMUtils.getInterface("18caf93e5f80498135581cf12ea3f172", 6).accessFunc(6, new Object[]{view, radii, color}, null);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        // Uses the same eight-value corner layout as setRoundTextView(TextView, float[], int), but
        // with a direct color int.
        drawable.setCornerRadii(radii);
        drawable.setColor(color);
        view.setBackground(drawable);
        return view;
    }

    /**
     * 圆角Button
     * @param view
     * @param colorRes
     * @return
     */
    public static TextView setRoundCommonButton(final Button view, final int colorRes) {
        // Returns the same Button, typed as its TextView superclass.
        if (ASMUtils.getInterface("18caf93e5f80498135581cf12ea3f172", 7) != null) {//static 修饰
            return (TextView) ASMUtils.getInterface("18caf93e5f80498135581cf12ea3f172", 7).accessFunc(7, new Object[]{view, colorRes}, null);
        }
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (ASMUtils.getInterface("981a5061dc5ca1ece080c10046bee58e", 1) != null) {
                    return (boolean) ASMUtils.getInterface("981a5061dc5ca1ece080c10046bee58e", 1).accessFunc(1, new Object[]{}, this);
                }
                // Uses the same pre-draw approach as setRoundCommonTextView: on each draw, the
                // radius is half the measured height.
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                GradientDrawable background = new GradientDrawable();
                background.setShape(GradientDrawable.RECTANGLE);
                background.setGradientType(GradientDrawable.RECTANGLE);
                background.setCornerRadius(height / 2);
                background.setColor(CommonUtils.getResColor(colorRes));
                view.setBackground(background);
                return true;
            }
        });
        return view;
    }

    /**
     * 圆角Button
     * @param view
     * @param radius
     * @param colorRes
     * @return
     */
    public static TextView setRoundButton(Button view, float radius, final int colorRes) {
        if (ASMUtils.getInterface("18caf93e5f80498135581cf12ea3f172", 8) != null) {//static 修饰
            return (TextView) ASMUtils.getInterface("18caf93e5f80498135581cf12ea3f172", 8).accessFunc(8, new Object[]{view, radius, colorRes}, null);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        // Fixed radius in pixels, with the color taken from a resource id.
        drawable.setCornerRadius(radius);
        drawable.setColor(CommonUtils.getResColor(colorRes));
        view.setBackground(drawable);
        return view;
    }



}
