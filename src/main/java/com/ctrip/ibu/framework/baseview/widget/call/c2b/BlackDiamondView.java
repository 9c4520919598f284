/*
 * Builds a fixed-height horizontal badge: a dark gradient rounded background, a diamond icon
 * chosen by locale, then one line of localized service-phone text painted with a gold gradient
 * shader. All of the work happens in init, which each of the three constructors calls after the
 * superclass is set up, so every instance gets the same children. The text shader is sized to the
 * measured width of the text, so the gradient spans the visible text instead of the whole view.
 */
package com.ctrip.ibu.framework.baseview.widget.call.c2b;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.ibu.framework.baseview.widget.calendar.IBUCalendarUtil;
import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager;
import com.ctrip.ibu.framework.util.DimenUtil;
import com.ctrip.ibu.localization.Shark;
import com.eltatro.train.R;

public class BlackDiamondView extends LinearLayout {

    /**
     * Stops for the text shader: the first color sits at the start, the second at half the shader
     * width and the third at its end.
     */
    private float[] positions = new float[]{0, 0.5f, 1};
    /**
     * Field initializers run after super() but before init(), so getContext() is already usable
     * here and these colors are ready when init builds the text shader.
     */
    private int[] defaultColors = new int[]{getContext().getColor(R.color.color_EEDDC3), getContext().getColor(R.color.color_F5EBDC), getContext().getColor(R.color.color_EEDDC3)};
    private TextView textView;

    public BlackDiamondView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Height is 18sp, the same as the icon's height below, so the icon fills the badge
        // vertically.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.sp2px(getContext(), 18)));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // This local shadows the field of the same name; it is the light-theme background, while
        // the field holds the text gradient used further down.
        int[] defaultColors = new int[]{0xFF1C1A23, 0xFF2E242A};
        int[] colors;
        // Only the exact theme id "IBUThemeDark" switches to the lighter dark-mode background; any
        // other value keeps the default colors.
        if ("IBUThemeDark".equals(IBUThemeManager.getInstance().getCurrentTheme()))
            colors = new int[]{0xFF403E46, 0xFF4F474C};
        else
            colors = defaultColors;
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(DimenUtil.dp2px(getContext(), 2));
        setBackground(gradientDrawable);

        ImageView diamond = new ImageView(getContext());
        final boolean isArab = IBUCalendarUtil.INSTANCE.isArabLocale();
        if (isArab) {
            diamond.setImageResource(R.drawable.ibu_black_diamond_ar);
        } else {
            diamond.setImageResource(R.drawable.ibu_black_diamond);
        }
        diamond.setScaleType(ImageView.ScaleType.FIT_XY);
        // Icon is 21sp by 18sp and FIT_XY stretches the drawable to exactly that box.
        addView(diamond, new LinearLayout.LayoutParams(DimenUtil.sp2px(getContext(), 21), DimenUtil.sp2px(getContext(), 18)));

        textView = new TextView(getContext());
        textView.setSingleLine();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setTextColor(getContext().getColor(R.color.color_content_white));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        final String serviceTel = Shark.getStringWithAppid("37066", "key.servicetel.black.diamond.service");
        float shaderWidth;
        // The text size is set to 11sp above before measuring, so measureText returns the real
        // pixel width to compare against this 297dp pixel cap.
        final float maxWidth = DimenUtil.dp2px(getContext(), 297);
        // Example: text measuring 150px gives a 150px gradient, while text measuring 900px against
        // a 891px cap (density 3) gives 891px; with CLAMP, any text past the cap keeps the last
        // color.
        if (textView.getPaint().measureText(serviceTel) > maxWidth)
            shaderWidth = DimenUtil.dp2px(getContext(), 297);
        else
            shaderWidth = textView.getPaint().measureText(serviceTel);

        LinearGradient linearGradient = new LinearGradient(0F, 0, shaderWidth, 0, this.defaultColors, positions, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        textView.setText(serviceTel);
        textView.setContentDescription(serviceTel);

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginStart(DimenUtil.dp2px(getContext(), 2));
        params.setMarginEnd(DimenUtil.dp2px(getContext(), 4));
        addView(textView, params);
    }

    public BlackDiamondView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BlackDiamondView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
