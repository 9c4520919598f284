/*
 * A text view that keeps a base font size in sp and rescales both that size and maxLines by the
 * system font scale, which can be capped. It can also act as a Checkable and can cut spanned text
 * to a line limit with an ellipsis. init seeds the base size, bold style and maxLines from styled
 * attributes, then sets line spacing, break strategy, direction and the text filter. setTextSize
 * records the base size and applyCurrentFontScale turns it into pixels. Attach and configuration
 * changes repeat that when the scale has moved. setText wraps emoji unless that is disabled.
 */
package ctrip.android.kit.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.text.DynamicLayout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Checkable;

import androidx.annotation.ColorInt;

import com.ctrip.imkit.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imdomain.IMFontStyle;
import ctrip.android.imdomain.i18n.I18nValetBaseTextView;
import ctrip.android.imdomain.utils.IMTextFilterUtil;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.widget.IMAutoFitTextView;
import ctrip.android.imkit.widget.emoji.EmoUtils;
import ctrip.android.imlib.sdk.utils.APPUtil;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;

import java.lang.reflect.Field;

import accessibility.AccessibilityHelper;

@SuppressLint("AppCompatCustomView")
public class IMTextView extends I18nValetBaseTextView implements Checkable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This state is merged in while the view is checked; onCreateDrawableState reserves one slot
     * for it.
     */
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
    /**
     * 是否支持emoji表情显示，默认支持
     */
    private boolean emojiEnable = true;
    private boolean mChecked = false;
    /**
     * 是否在测量时对span文本应用maxLines限制
     */
    private boolean enableEllipseWithSpan = false;

    /**
     * 是否支持系统字体缩放
     */
    private boolean enableFontScale = true;

    /**
     * A sentinel meaning no cap on the font scale; applyCurrentFontScale compares against it by
     * exact equality.
     */
    private static final float DEF_MAX_FONT_SCALE = -99f;
    /**
     * The base text size in sp. A negative value means none is known yet, and
     * applyCurrentFontScale does nothing until init or setTextSize records one.
     */
    private float mOriginalTextSizeSp = -1;
    /**
     * The scale used by the last apply, or read in init, so that checkAndApplyFontScale can skip
     * the work when the system scale has not changed.
     */
    private float mLastFontScale = 1F;
    private float mMaxFontScale = DEF_MAX_FONT_SCALE;


    public IMTextView(Context context) {
        super(context);
        init(context, null);
    }

    public IMTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IMTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Sets the pixel size to base sp × density × font scale, with the scale capped at
     * mMaxFontScale when a cap is set. For 14 sp, density 3, system scale 1.3 and a cap of 1.2,
     * the size becomes 14 × 3 × 1.2 = 50.4 px and mLastFontScale becomes 1.2.
     */
    private void applyCurrentFontScale() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43349, new Class[0]).isSupported) {
            return;
        }
        if (mOriginalTextSizeSp < 0) {
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float scale = AccessibilityHelper.getFontScale(getContext());
        if (mMaxFontScale != DEF_MAX_FONT_SCALE && scale > mMaxFontScale) {
            scale = mMaxFontScale;
        }
        // This calls super directly, so the setTextSize override below cannot overwrite the
        // recorded base size.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, mOriginalTextSizeSp * dm.density * scale);
        mLastFontScale = scale;
    }

    /**
     * Called from onAttachedToWindow and onConfigurationChanged. It rescales only when scaling is
     * enabled and the system scale differs from the last applied value.
     */
    private void checkAndApplyFontScale() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43347, new Class[0]).isSupported) {
            return;
        }
        float newScale = AccessibilityHelper.getFontScale(getContext());
        if (!enableFontScale || newScale == mLastFontScale) {
            return;
        }
        applyCurrentFontScale();
    }

    private void init(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 43334, new Class[]{Context.class, AttributeSet.class}).isSupported) {
            return;
        }
        // IMAutoFitTextView instances never take part in font scaling. This is decided before the
        // edit-mode return, so it holds in previews too.
        if ((this instanceof IMAutoFitTextView)) {
            enableFontScale = false;
        }

        // In layout previews, attribute reading and all styling below are skipped.
        if (isInEditMode()) {
            return;
        }
        if (attrs != null) {
            // Attributes are read by styleable index. A value of 1 at index 1 selects bold, and
            // index 4 gives maxLines, applied through the scaling override. Index 0 gives a size
            // in px that is converted to sp as the base size; without it, the current text size is
            // used. With no attrs, the base size stays unset.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IMTextView);
            if (typedArray.getInt(1, -1) == 1) {
                setTextBold(IMFontStyle.BOLD);
            }
            int maxLines = typedArray.getInt(4, -1);
            if (maxLines != -1)
                setMaxLines(maxLines);
            float textSize = typedArray.getDimension(0, 0);
            if (textSize != 0) {
                mOriginalTextSizeSp = DensityUtils.px2sp(textSize);
            } else {
                mOriginalTextSizeSp = DensityUtils.px2sp(getTextSize());
            }
            typedArray.recycle();
        }
        if (APPUtil.isIBUAPP()) {
            setLineSpacing(0, 1.2f);
        } else {
            setLineSpacing(0, 1.1f);
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE);
        }
        setTextDirection(IMLocaleUtil.isRTLOpen() ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LOCALE);
        IMTextFilterUtil.addSpecialFilter(this);
        // Records the scale at construction, so the first attach rescales only if the system scale
        // has changed since then.
        mLastFontScale = AccessibilityHelper.getFontScale(getContext());
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43345, new Class[0]).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        checkAndApplyFontScale();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 43346, new Class[]{Configuration.class}).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        checkAndApplyFontScale();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(extraSpace)}, this, changeQuickRedirect, false, 43335, new Class[]{Integer.TYPE});
        if (proxyResult.isSupported) {
            return (int[]) proxyResult.result;
        }
        // Asks for one extra slot so that merging state_checked into the array has room.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 43341, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        if (isInEditMode()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (!enableEllipseWithSpan) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // With enableEllipseWithSpan on, reflection finds the static StaticLayout shared by
            // DynamicLayout. Its visible line count is set to this view's maxLines for the
            // superclass measure, then reset to Integer.MAX_VALUE. If any reflective step throws,
            // the exception is dropped and measuring goes ahead without the cap.
            StaticLayout staticLayout = null;
            Field maxFiled = null;
            try {
                Field staticField = DynamicLayout.class.getDeclaredField("sStaticLayout");
                staticField.setAccessible(true);
                staticLayout = (StaticLayout) staticField.get(DynamicLayout.class);
            } catch (Exception e) {
            }
            if (staticLayout != null) {
                try {
                    maxFiled = StaticLayout.class.getDeclaredField("mMaximumVisibleLineCount");
                    maxFiled.setAccessible(true);
                    maxFiled.setInt(staticLayout, this.getMaxLines());
                } catch (Exception e) {
                }
            }

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            if (staticLayout != null && maxFiled != null) {
                try {
                    maxFiled.setInt(staticLayout, Integer.MAX_VALUE);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void setChecked(boolean checked) {
        if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 43339, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        // The drawable state is refreshed only on a real change, which makes onCreateDrawableState
        // add or drop state_checked.
        if (checked != mChecked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    /**
     * 使用span添加省略号'…'，超过maxLines的文本会被截断
     *
     * @param text
     * @param maxLines
     */
    public void setEllipseWithSpan(SpannableStringBuilder text, int maxLines) {
        if (PatchProxy.proxy(new Object[]{text, new Integer(maxLines)}, this, changeQuickRedirect, false, 43342, new Class[]{SpannableStringBuilder.class, Integer.TYPE}).isSupported) {
            return;
        }
        // Lifts the line limit so the first layout holds every line and getLineCount reports the
        // full count.
        setMaxLines(Integer.MAX_VALUE);
        // The listener runs before the next draw, after the text set at the end of this method has
        // been laid out.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43350, new Class[0]);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                // The listener is removed first so that the setText call inside this callback does
                // not run it again.
                getViewTreeObserver().removeOnPreDrawListener(this);
                final boolean isNeedShowSuffix = IMTextView.this.getLineCount() > maxLines;
                SpannableStringBuilder subSequence = null;
                CharSequence content = getText();
                SpannableStringBuilder sequence = text;
                if (!TextUtils.isEmpty(content) && isNeedShowSuffix) {
                    int index = getLayout().getLineEnd(maxLines - 1);
                    APPUtil.isMainAPP();
                    if (index > 1) {
                        index -= 1;
                    }
                    // subSequence returns a new builder, so appending the ellipsis leaves the
                    // caller's text unchanged.
                    subSequence = (SpannableStringBuilder) text.subSequence(0, index);
                    sequence = subSequence.append("\u2026");
                }

                IMTextView.this.setText(sequence);
                if (isNeedShowSuffix) {
                    // This goes through the override, so maxLines is multiplied by the font scale
                    // again when scaling is enabled.
                    IMTextView.this.setMaxLines(maxLines);
                }
                // Returning false cancels this draw pass, and the next pass shows the truncated
                // text.
                return false;
            }
        });
        // Setting the text triggers the layout that the pre-draw listener inspects.
        setText(text);
    }

    /**
     * 设置是否展示表情 true:展示 false:不展示
     */
    public void setEmojiEnable(boolean enable) {
        emojiEnable = enable;
    }

    public void setEnableEllipseWithSpan(boolean enable) {
        enableEllipseWithSpan = enable;
    }

    /**
     * 设置是否支持系统字体缩放功能
     *
     * @param enableFontScale
     */
    public void setEnableFontScale(boolean enableFontScale) {
        this.enableFontScale = enableFontScale;
    }

    public void setEnabled(boolean enabled, @ColorInt int disabledTextColor, @ColorInt int enableTextColor) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0), new Integer(disabledTextColor), new Integer(enableTextColor)}, this, changeQuickRedirect, false, 43338, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        super.setEnabled(enabled);
        setTextColor(enabled ? enableTextColor : disabledTextColor);
    }


    /**
     * 大于该倍数时不再随系统字体增大
     * 默认-99f表示不限制倍数
     * @param maxFontScale
     */
    public void setMaxFontScale(Float maxFontScale) {
        if (PatchProxy.proxy(new Object[]{maxFontScale}, this, changeQuickRedirect, false, 43348, new Class[]{Float.class}).isSupported) {
            return;
        }
        // Unboxing makes a null argument throw. The new cap takes effect right away when font
        // scaling is on.
        mMaxFontScale = maxFontScale;
        if (enableFontScale) {
            applyCurrentFontScale();
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        if (PatchProxy.proxy(new Object[]{new Integer(maxLines)}, this, changeQuickRedirect, false, 43343, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        // Integer.MAX_VALUE means unlimited and is never scaled. Other limits are rounded up after
        // scaling: 2 lines at scale 1.3 give ceil(2.6) = 3.
        if (maxLines != Integer.MAX_VALUE && enableFontScale) {
            super.setMaxLines((int) Math.ceil(maxLines * AccessibilityHelper.getFontScale(getContext())));
        } else {
            super.setMaxLines(maxLines);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (PatchProxy.proxy(new Object[]{text, type}, this, changeQuickRedirect, false, 43336, new Class[]{CharSequence.class, BufferType.class}).isSupported) {
            return;
        }
        // In edit mode the text is dropped entirely. Any setText made from within the superclass
        // constructor sees emojiEnable still false, because its initializer runs only after
        // super() returns.
        if (isInEditMode()) {
            return;
        }
        CharSequence result = emojiEnable ? EmoUtils.wrapTextEmoji(getContext(), text) : text;
        super.setText(result, type);
    }

    @Override
    public void setTextBold(IMFontStyle fontStyle) {
        if (PatchProxy.proxy(new Object[]{fontStyle}, this, changeQuickRedirect, false, 43337, new Class[]{IMFontStyle.class}).isSupported) {
            return;
        }
        super.setTextBold(fontStyle);
    }

    @Override
    public void setTextSize(int unit, float size) {
        if (PatchProxy.proxy(new Object[]{new Integer(unit), new Float(size)}, this, changeQuickRedirect, false, 43344, new Class[]{Integer.TYPE, Float.TYPE}).isSupported) {
            return;
        }
        // 记录以sp为单位的原始字号
        if (unit == TypedValue.COMPLEX_UNIT_SP) {
            mOriginalTextSizeSp = size;
        } else {
            // Other units are converted to px and then to sp through scaledDensity. For 42 px with
            // scaledDensity 3, the base becomes 14 sp.
            DisplayMetrics dm = getResources().getDisplayMetrics();
            mOriginalTextSizeSp = TypedValue.applyDimension(unit, size, dm) / dm.scaledDensity;
        }
        // With scaling on, the requested size is replaced by base × density × scale. With scaling
        // off, the size is applied exactly as given.
        if (enableFontScale) {
            applyCurrentFontScale();
        } else {
            super.setTextSize(unit, size);
        }
    }

    @Override
    public void toggle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43340, new Class[0]).isSupported) {
            return;
        }
        // Toggling goes through setChecked, so the drawable state is refreshed as well.
        setChecked(!mChecked);
    }
}
