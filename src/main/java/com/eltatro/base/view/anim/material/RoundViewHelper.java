/*
 * Gives views a solid, rounded-rectangle background by building a new GradientDrawable on each
 * call, setting it as the view's background, and returning the same view for chaining. The
 * overloads differ in how the corners are given, as one radius or a per-corner array, and in how
 * the colour is read. Most of them pass bgColor through CommonUtils.getResColor, while
 * setRoundColorText uses it as a colour value. The two Common methods defer the work to a pre-draw
 * listener, so that the radius can come from the measured height.
 */
package com.eltatro.base.view.anim.material;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.base.util.util.CommonUtils;

/**
 * ClassName:RoundViewHelper
 */
public class RoundViewHelper {
    /**
     * yuanjiao goes to setCornerRadius, which applies the same radius, in pixels, to all four
     * corners. Each call builds its own drawable, so no two views share background state.
     */
    public static View setRoundView(View view, float yuanjiao, int bgColor){
        GradientDrawable drawable = new GradientDrawable();
        //设置对象类型
        drawable.setShape(GradientDrawable.RECTANGLE);
        //设置矩形的填充类型
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        //设置矩形的圆角
        drawable.setCornerRadius(yuanjiao);
        //设置矩形的填充颜色
        drawable.setColor(CommonUtils.getResColor(bgColor));
        view.setBackground(drawable);
        return view;
    }

    /**
     * The body is the same as the View overload, but a caller holding a RelativeLayout-typed
     * reference binds to this one at compile time.
     */
    public static View setRoundView(RelativeLayout view, float yuanjiao, int bgColor){
        GradientDrawable drawable = new GradientDrawable();
        //设置对象类型
        drawable.setShape(GradientDrawable.RECTANGLE);
        //设置矩形的填充类型
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        //设置矩形的圆角
        drawable.setCornerRadius(yuanjiao);
        //设置矩形的填充颜色
        drawable.setColor(CommonUtils.getResColor(bgColor));
        view.setBackground(drawable);
        return view;
    }

    public static TextView setRoundTextView(TextView view, float yuanjiao, int bgColor){
        GradientDrawable drawable = new GradientDrawable();
        //设置对象类型
        drawable.setShape(GradientDrawable.RECTANGLE);
        //设置矩形的填充类型
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        //设置矩形的圆角
        drawable.setCornerRadius(yuanjiao);
        //设置矩形的填充颜色
        drawable.setColor(CommonUtils.getResColor(bgColor));
        view.setBackground(drawable);
        return view;
    }

    /**
     * corners must hold at least eight values, an x and a y radius for each corner, in the order
     * top-left, top-right, bottom-right, bottom-left. For example, {12,12,12,12,0,0,0,0} rounds
     * only the top edge.
     */
    public static TextView setRoundTextView(TextView view, float[] corners, int bgColor){
        GradientDrawable drawable = new GradientDrawable();
        //设置对象类型
        drawable.setShape(GradientDrawable.RECTANGLE);
        //设置矩形的填充类型
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        //设置矩形的圆角
        drawable.setCornerRadii(corners);
        //设置矩形的填充颜色
        drawable.setColor(CommonUtils.getResColor(bgColor));
        view.setBackground(drawable);
        return view;
    }

    /**
     * bgColor is set as it is, without going through getResColor, so it must already be a packed
     * ARGB colour.
     */
    public static TextView setRoundColorText(TextView view, float yuanjiao, int bgColor){
        GradientDrawable drawable = new GradientDrawable();
        //设置对象类型
        drawable.setShape(GradientDrawable.RECTANGLE);
        //设置矩形的填充类型
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        //设置矩形的圆角
        drawable.setCornerRadius(yuanjiao);
        //设置矩形的填充颜色
        drawable.setColor(bgColor);
        view.setBackground(drawable);
        return view;
    }

    public static TextView setRoundColorText(TextView view, float[] corners, int bgColor){
        GradientDrawable drawable = new GradientDrawable();
        //设置对象类型
        drawable.setShape(GradientDrawable.RECTANGLE);
        //设置矩形的填充类型
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        //设置矩形的圆角
        drawable.setCornerRadii(corners);
        //设置矩形的填充颜色
        drawable.setColor(bgColor);
        view.setBackground(drawable);
        return view;
    }

    /**
     * Button extends TextView, which is why the Button comes back typed as TextView.
     */
    public static TextView setRoundButton(Button view, float yuanjiao, int bgColor){
        GradientDrawable drawable=new GradientDrawable();
        //设置对象类型
        drawable.setShape(GradientDrawable.RECTANGLE);
        //设置矩形的填充类型
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        //设置矩形的圆角
        drawable.setCornerRadius(yuanjiao);
        //设置矩形的填充颜色
        drawable.setColor(CommonUtils.getResColor(bgColor));
        view.setBackground(drawable);
        return view;
    }

    /**
     * The view is returned at once, but the background appears only at the first pre-draw pass,
     * after layout has given the view a measured height.
     */
    public static TextView setRoundCommonTextView(final TextView view, final int bgColor){
        ViewTreeObserver vto2 = view.getViewTreeObserver();
        // The listener is never removed, so it runs before every draw, replacing the background
        // each time and keeping the radius matched to the current height.
        vto2.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int width = view.getMeasuredWidth();
                // The radius is height/2, using integer division. For example, a 41 px tall view
                // gets a 20 px radius, which rounds each short end into a half circle and gives a
                // pill shape.
                int height = view.getMeasuredHeight();
                GradientDrawable drawable = new GradientDrawable();
                //设置对象类型
                drawable.setShape(GradientDrawable.RECTANGLE);
                //设置矩形的填充类型
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                //设置矩形的圆角
                drawable.setCornerRadius(height/2);
                //设置矩形的填充颜色
                drawable.setColor(CommonUtils.getResColor(bgColor));
                view.setBackground(drawable);
                // Returning true lets the current draw go ahead with the new background.
                return true;
            }
        });
        return view;
    }

    /**
     * This has the same pre-draw behaviour as setRoundCommonTextView, applied to a Button.
     */
    public static TextView setRoundCommonButton(final Button view, final int bgColor){
        ViewTreeObserver vto2 = view.getViewTreeObserver();
        vto2.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                GradientDrawable drawable = new GradientDrawable();
                //设置对象类型
                drawable.setShape(GradientDrawable.RECTANGLE);
                //设置矩形的填充类型
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                //设置矩形的圆角
                drawable.setCornerRadius(height/2);
                //设置矩形的填充颜色
                drawable.setColor(CommonUtils.getResColor(bgColor));
                view.setBackground(drawable);
                return true;
            }
        });
        return view;
    }
}
