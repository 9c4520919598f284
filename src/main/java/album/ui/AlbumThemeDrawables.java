/*
 * Builds Android drawables and text colors for the album picker's styling. applyRadioButtonStyle
 * makes two rounded rectangles with createRoundedBackground, one for the normal state and one for
 * the checked state. It wraps them in a state list with createCheckableBackground and sets a
 * state-dependent text color on the button. applyCircleBackground gives a view a solid oval. Every
 * method is static and there is no shared state.
 */
package album.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.RadioButton;

import com.ctrip.basecomponents.pic.album.core.AlbumThemeColor;
import com.ctrip.basecomponents.utils.DensityUtil;

/**
 * 选图主题相关的样式构建工具类。
 *
 * <p>统一代码中硬编码的颜色和 drawable（圆角背景、选中态背景、文字颜色），
 * 配色引用 {@link AlbumThemeColor} 保持风格一致。
 */
public class AlbumThemeDrawables {

    /**
     * 创建 RadioButton 的文字颜色。
     *
     * @param color 未使用，文字颜色固定取自 {@link AlbumThemeColor}
     * @return 文字颜色列表
     */
    private static ColorStateList createTextColorStateList(int color) {
        // Colors pair with the states array by index: checked and enabled gives THEME_BG_COLOR,
        // enabled gives THEME_COLOR, and anything else gives THEME_COLOR.
        int[] pressedAndChecked = new int[]{
                AlbumThemeColor.THEME_BG_COLOR,
                AlbumThemeColor.THEME_COLOR,
                AlbumThemeColor.THEME_COLOR
        };

        // ColorStateList takes the first entry whose states all match. The empty set must stay
        // last as the catch-all, or it would shadow the checked entry.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked, android.R.attr.state_enabled},
                new int[]{android.R.attr.state_enabled},
                new int[]{},
        };
        return new ColorStateList(states, pressedAndChecked);
    }

    /**
     * 创建纯圆角背景 drawable（单一矩形渐变形状）。
     *
     * @return 圆角背景 drawable
     */
    private static GradientDrawable createRoundedBackground(Context context, float topLeft, float topRight, float bottomRight, float bottomLeft,
                                                            int color, int strokeWidth, int strokeColor) {
        // setCornerRadii needs eight values, an x and a y radius for each corner in the order
        // top-left, top-right, bottom-right, bottom-left. Each corner's value is written twice so
        // the corner is circular.
        float[] outerR = new float[]{topLeft, topLeft, topRight, topRight, bottomRight,
                bottomRight, bottomLeft, bottomLeft};
        for (int i = 0, len = outerR.length; i < len; i++) {
            // Radii are given in dp and converted to pixels here. The stroke width at setStroke is
            // not converted, so a width of 1 means one pixel.
            outerR[i] = DensityUtil.dp2px(outerR[i]);
        }
        GradientDrawable cornerDrawable = new GradientDrawable();
        cornerDrawable.setCornerRadii(outerR);
        cornerDrawable.setColor(color);
        cornerDrawable.setStroke(strokeWidth, strokeColor);
        return cornerDrawable;
    }

    /**
     * 创建可选中状态的背景 drawable。
     *
     * @return 选中/非选中背景 drawable
     */
    //创建可选中状态的背景
    private static StateListDrawable createCheckableBackground(Context context, Drawable normalCornerDrawable, Drawable checkedCornerDrawable) {
        StateListDrawable bg = new StateListDrawable();
        // The checked entry must come before the empty wildcard, because StateListDrawable uses
        // the first match and the wildcard matches every state.
        bg.addState(new int[]{android.R.attr.state_checked}, checkedCornerDrawable);
        bg.addState(new int[]{}, normalCornerDrawable);
        return bg;
    }

    /**
     * 设置 RadioButton 的样式，包括圆角背景和文字颜色。
     *
     * @param view         当前的 RadioButton
     * @param isLeftRadius 为 true 时右侧两角为圆角，否则左侧两角为圆角
     * @param primaryColor 描边颜色及选中时的背景颜色
     */
    public static void applyRadioButtonStyle(Context context, RadioButton view, boolean isLeftRadius, int primaryColor) {
        GradientDrawable bgDrawable;
        GradientDrawable bg_checkedDrawable;
        // Both drawables share the same corners and the same one-pixel primaryColor stroke. They
        // differ only in fill: THEME_BG_COLOR when unchecked and primaryColor when checked.
        if (isLeftRadius) {
            bgDrawable = createRoundedBackground(context, 0, 5, 5, 0, AlbumThemeColor.THEME_BG_COLOR, 1, primaryColor);
            bg_checkedDrawable = createRoundedBackground(context, 0, 5, 5, 0, primaryColor, 1, primaryColor);
        } else {
            bgDrawable = createRoundedBackground(context, 5, 0, 0, 5, AlbumThemeColor.THEME_BG_COLOR, 1, primaryColor);
            bg_checkedDrawable = createRoundedBackground(context, 5, 0, 0, 5, primaryColor, 1, primaryColor);
        }
        view.setBackground(createCheckableBackground(context, bgDrawable, bg_checkedDrawable));
        // Checked text takes THEME_BG_COLOR, the unchecked fill color, drawn over the primaryColor
        // checked fill.
        view.setTextColor(createTextColorStateList(primaryColor));
    }

    /**
     * 将指定 View 的背景设置为实心圆形。
     *
     * @param color  圆形背景颜色
     * @param target 目标 View
     */
    public static void applyCircleBackground(int color, final View target) {
        final GradientDrawable drawable = new GradientDrawable();
        // An OVAL fills the view's bounds, so the result is a circle only when the view is square.
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        target.setBackground(drawable);
    }

}
