/*
 * Renders a fixed-height button whose background, border, text color and loading spinner come from
 * a few style fields. Construction resolves default colors from resources, overrides them with the
 * bgColor, borderColor, loadingColor and size XML attributes, converts the chosen dp height to
 * pixels, and then applies text color and background. onMeasure forces that pixel height and
 * centers a single compound icon with the text through padding. loading() and restore() toggle a
 * flag that makes onDraw paint an animated circular drawable instead of the text. Every method
 * except applySize and the constructors first hands the call to PatchProxy and returns early when
 * the proxy result reports isSupported.
 */
package ctrip.android.basecupui.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.foundation.util.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 固定样式的按钮，包含常用的样式，主蓝色, 橙色，高度固定。
 */
public class CtripUIButton extends Button {
    /**
     * Passed to every PatchProxy call. When the result reports isSupported, the method skips its
     * own body, and hasBackgroundColor returns the proxy's result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so that updateAppearance, updateBackground and setBackgroundSupport can resolve color
     * resources after construction.
     */
    private Context hostContext;

    /**
     * bg color index :
     * 0: 透明 1: 主蓝色 2: 橙色
     */
    private Map<String, Integer> bgColorMap = new HashMap<>();
    /**
     * Border palette keyed by the ctripUIButtonBorderColor value as a string: 0 transparent, 1
     * main blue, 2 gray, 3 gradient end, 4 white. applyBackground also reads keys 0 and 3 from
     * this map to classify the background color.
     */
    private Map<String, Integer> borderColorMap = new HashMap<>();

    /**
     * Resolved in initDefaultColors. gradientStartColor serves only as the first stop of the
     * orange gradient.
     */
    private int transparentColor;
    private int mainBlueColor;
    private int grayColor;
    private int gradientStartColor;
    private int gradientEndColor;
    private int whiteColor;

    /**
     * Height in pixels that onMeasure imposes with EXACTLY. It is zero until updateHeight converts
     * heightDp.
     */
    private int heightPx = 0;
    private int heightDp;
    private int textSizeSp;

    /**
     * Resolved ARGB value, not a map key. applyBackground picks its fill mode by comparing this
     * value against the transparent and gradient-end colors.
     */
    private int bgColor;

    /**
     * These strings match the integer values of ctripUIButtonBgColor, which initAttributes turns
     * into keys with String.valueOf.
     */
    private String transparentBgKey = "0";
    private String blueBgKey = "1";
    private String orangeBgKey = "2";

    /**
     * Stroke color, drawn only when the background equals the transparent color; in that case it
     * is also the enabled text color.
     */
    private int borderColor;
    private String transparentBorderKey = "0";
    private String blueBorderKey = "1";
    private String grayBorderKey = "2";
    private String gradientBorderKey = "3";
    private String whiteBorderKey = "4";

    /**
     * Handed to CircularAnimatedDrawable each time drawLoading creates one.
     */
    private int loadingColor;

    /**
     * applySize sets this to 6 for the large size and 4 for the others.
     */
    private int cornerRadiusDp = 4;
    private int strokeWidthDp = 1;

    /**
     * 尺寸：30\36\44 高度三种情况
     */
    private int smallHeightDp = 30;
    private int mediumHeightDp = 36;
    private int largeHeightDp = 44;

    //13 15 17 三种文字大小

    private int smallTextSizeSp = 13;
    private int mediumTextSizeSp = 15;
    private int largeTextSizeSp = 17;
    /**
     * 图标尺寸，大尺寸使用20dp图标，其余使用16dp图标
     */
    private int largeIconSizeDp = 20;
    /**
     * onMeasure uses largeIconSizeDp only when sizeType is 1; small and medium buttons use this
     * 16dp value for icon bounds and default padding.
     */
    private int iconSizeDp = 16;


    /**
     * drawLoading uses the small spinner size only for sizeType 0, so medium and large share the
     * 24dp spinner.
     */
    private int loadingSizeDp = 24;
    private int smallLoadingSizeDp = 20;
    private int loadingStrokeWidthDp = 2;
    private int smallLoadingStrokeWidthDp = 2;

    /**
     * When true on Lollipop and above, setBackgroundSupport wraps the shape in a RippleDrawable.
     */
    private boolean rippleEnabled = false;
    /**
     * While true, onDraw paints the spinner and onMeasure stops right after fixing the height.
     * loading() sets it; restore() and onDetachedFromWindow clear it.
     */
    private boolean isLoading = false;

    /**
     * 0-small, 1-large,2-medium
     */
    private int sizeType = 2;

    /**
     * Built in drawLoading whenever it is null or reports not running. restore and
     * onDetachedFromWindow only stop it.
     */
    private CircularAnimatedDrawable loadingDrawable;

    public CtripUIButton(Context context) {
        this(context, null);
    }

    public CtripUIButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: the color maps must exist before initAttributes looks up keys, heightDp must
     * be final before updateHeight converts it, and updateAppearance needs both.
     */
    public CtripUIButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hostContext = context;
        initDefaultColors(context);
        initAttributes(context, attrs);
        updateHeight();
        updateAppearance();
    }

    /**
     * Fills both palettes, then sets the defaults initAttributes may override: blue background,
     * transparent border, medium height and a white spinner.
     */
    private void initDefaultColors(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 36631, new Class[]{Context.class}).isSupported) {
            return;
        }
        //下面是控件的默认属性设置
        transparentColor = ContextCompat.getColor(context, R.color.transparent);
        mainBlueColor = ContextCompat.getColor(context, R.color.main_blue);
        grayColor = ContextCompat.getColor(context, R.color.color_999999);
        gradientStartColor = ContextCompat.getColor(context, R.color.color_orange_start);
        gradientEndColor = ContextCompat.getColor(context, R.color.color_orange_end);
        whiteColor = ContextCompat.getColor(context, R.color.white);

        bgColorMap.put(transparentBgKey, transparentColor);
        bgColorMap.put(blueBgKey, mainBlueColor);
        bgColorMap.put(orangeBgKey, gradientEndColor);

        borderColorMap.put(transparentBorderKey, transparentColor);
        borderColorMap.put(blueBorderKey, mainBlueColor);
        borderColorMap.put(grayBorderKey, grayColor);
        borderColorMap.put(gradientBorderKey, gradientEndColor);
        borderColorMap.put(whiteBorderKey, whiteColor);

        bgColor = mainBlueColor;
        borderColor = transparentColor;
        heightDp = mediumHeightDp;
        loadingColor = Color.WHITE;
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Without attrs, the defaults from initDefaultColors stay in effect.
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 36632, new Class[]{Context.class, AttributeSet.class}).isSupported) {
            return;
        }
        if (attrs != null) {
            // TypedArray indices follow the order of this attribute array: 0 background key, 1
            // border key, 2 loading color, 3 size.
            TypedArray ta = context.obtainStyledAttributes(
                    attrs,
                    new int[]{R.attr.ctripUIButtonBgColor, R.attr.ctripUIButtonBorderColor, R.attr.ctripUIButtonLoadingColor, R.attr.ctripUIButtonSize});
            if (ta != null) {
                // Example: ctripUIButtonBgColor=2 becomes key "2", which gives the gradient end
                // color. The fallbacks 1 and 0 select the blue background and transparent border;
                // the size fallback 2 means medium.
                bgColor = bgColorMap.get(String.valueOf(ta.getInt(0, 1)));
                borderColor = borderColorMap.get(String.valueOf(ta.getInt(1, 0)));
                applySize(ta.getInt(3, 2));
                loadingColor = ta.getColor(2, Color.WHITE);//loading 颜色默认为白色
            }
            ta.recycle();
        }
    }


    /**
     * Any value other than 0 or 1, including negative ones, falls through to medium. sizeType
     * records the choice for icon and spinner sizing.
     */
    private void applySize(final int sizeInt) {
        if (sizeInt == 0) {
            heightDp = smallHeightDp;
            textSizeSp = smallTextSizeSp;
            cornerRadiusDp = 4;
            sizeType = 0;
        } else if (1 == sizeInt) {
            heightDp = largeHeightDp;
            textSizeSp = largeTextSizeSp;
            cornerRadiusDp = 6;
            sizeType = 1;
        } else {
            //默认是medium
            heightDp = mediumHeightDp;
            textSizeSp = mediumTextSizeSp;
            cornerRadiusDp = 4;
            sizeType = 2;
        }
    }

    /**
     * 设置背景颜色，默认使用主蓝色
     *
     */
    public void setBGColor(int color) {
        if (PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 36636, new Class[]{int.class}).isSupported) {
            return;
        }
        // Only the background drawable is refreshed here. Text color is recomputed by
        // updateAppearance, which setEnabled calls.
        this.bgColor = color;
        updateHeight();
        applyBackground();
    }

    /**
     * 设置边框颜色
     *
     */
    public void setBorderColor(int color) {
        if (PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 36637, new Class[]{int.class}).isSupported) {
            return;
        }
        // The new stroke shows only when bgColor equals the transparent color, per
        // applyBackground's first branch.
        this.borderColor = color;
        updateHeight();
        applyBackground();
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{enabled ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 36638, new Class[]{boolean.class}).isSupported) {
            return;
        }
        updateHeight();
        // super.setEnabled runs before updateAppearance so that the isEnabled checks there see the
        // new state.
        super.setEnabled(enabled);
        updateAppearance();
    }

    private void applyBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36640, new Class[0]).isSupported) {
            return;
        }
        GradientDrawable drawable;
        // An existing background is reused, so repeated calls adjust one drawable; a new one is
        // installed by setBackgroundSupport.
        if (getBackground() == null) {
            drawable = new GradientDrawable();
        } else {
            drawable = (GradientDrawable) getBackground();
        }
        drawable.setCornerRadius(DeviceUtil.getPixelFromDip(cornerRadiusDp));
        drawable.setShape(GradientDrawable.RECTANGLE);

        // There are three fill modes. A transparent background gets a stroke in borderColor. A
        // background equal to gradientEndColor (the orange entry) becomes a bottom-left to
        // top-right gradient from the start to the end color. Any other color is a solid fill with
        // no stroke; for example, main blue matches neither key and becomes a solid blue rounded
        // rectangle.
        if (bgColor == borderColorMap.get(transparentBgKey)) {
            drawable.setColor(bgColor);
            drawable.setStroke(DeviceUtil.getPixelFromDip(strokeWidthDp), borderColor);
        } else if (bgColor == borderColorMap.get(gradientBorderKey)) {
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            drawable.setOrientation(GradientDrawable.Orientation.BL_TR);
            drawable.setColors(new int[]{gradientStartColor, gradientEndColor});
        } else {
            drawable.setColor(bgColor);
        }

        setBackgroundSupport(drawable);
    }

    /**
     * 根据高度 dp 计算像素高度
     */
    private void updateHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36633, new Class[0]).isSupported) {
            return;
        }
        // No layout is requested here; onMeasure picks up the new heightPx on its next pass.
        heightPx = DeviceUtil.getPixelFromDip(heightDp);
    }

    private void updateAppearance() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36634, new Class[0]).isSupported) {
            return;
        }
        // Enabled text is white on a filled background and borderColor on a transparent one.
        // Disabled text is the gray color_999999 whatever the style.
        if (isEnabled()) {
            setTextColor(hasBackgroundColor() ? Color.WHITE : borderColor);
        } else {
            setTextColor(ContextCompat.getColor(hostContext, R.color.color_999999));
        }
        // Runs after the text color so that the disabled gray background and the gray text change
        // together.
        updateBackground();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 36642, new Class[]{int.class, int.class}).isSupported) {
            return;
        }
        // 高度固定为按尺寸计算出的像素值
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightPx, MeasureSpec.EXACTLY));
        // While loading, icon bounds and padding keep their previous values; only the fixed height
        // is applied.
        if (isLoading) {
            return;
        }
        // Only one compound icon is kept. A left icon wins, and setCompoundDrawables then drops
        // the right, top and bottom drawables; a right icon survives only when there is no left
        // one.
        int iconSize = DeviceUtil.getPixelFromDip(sizeType == 1 ? largeIconSizeDp : iconSizeDp);
        Drawable leftFirstIcon = getCompoundDrawables()[0];
        Drawable rightFirstIcon = getCompoundDrawables()[2];
        if (leftFirstIcon != null) {
            leftFirstIcon.setBounds(0, 0, iconSize, iconSize);
            setCompoundDrawables(leftFirstIcon, null, null, null);
        } else if (rightFirstIcon != null) {
            rightFirstIcon.setBounds(0, 0, iconSize, iconSize);
            setCompoundDrawables(null, null, rightFirstIcon, null);
        }
        /**
         * 文字内容和drawable内容的间隔
         */
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            //包裹内容时左右内边距使用图标尺寸
            setPadding(iconSize, getPaddingTop(), iconSize, getPaddingBottom());
        } else {
            // Each side gets half the width left over after icons, drawable padding and text
            // width. Example: width 300, one left icon of intrinsic width 40, drawable padding 8
            // and text width 100 give (300 − 8 − 40 − 100) / 2 = 76 pixels on each side.
            int contentWidth = MeasureSpec.getSize(widthMeasureSpec);
            float textSize = getPaint().measureText(getText().toString());
            if (leftFirstIcon != null && rightFirstIcon != null) {
                // With both icons captured before the reset above, the drawable padding is counted
                // twice, once for each icon.
                int inner = (int) ((contentWidth - leftFirstIcon.getIntrinsicWidth() - getCompoundDrawablePadding() * 2 - rightFirstIcon.getIntrinsicWidth() - textSize) / 2);
                setPadding(inner, getPaddingTop(), inner, getPaddingBottom());
            }
            if (leftFirstIcon != null && rightFirstIcon == null) {
                int rightPadding = (int) ((contentWidth - getCompoundDrawablePadding() - leftFirstIcon.getIntrinsicWidth() - textSize) / 2);
                setPadding(rightPadding, getPaddingTop(), rightPadding, getPaddingBottom());
            }
            if (leftFirstIcon == null && rightFirstIcon != null) {
                // Same centering formula as the left-icon case, written as halves of each term.
                int leftPadding = (int) (contentWidth / 2.0f - (getCompoundDrawablePadding() / 2.0f) - (rightFirstIcon.getIntrinsicWidth() / 2.0f) - (textSize / 2.0f));
                setPadding(leftPadding, getPaddingTop(), leftPadding, getPaddingBottom());
            }
            if (leftFirstIcon == null && rightFirstIcon == null) {
                // Without icons, the padding matches the wrap_content case.
                setPadding(iconSize, getPaddingTop(), iconSize, getPaddingBottom());
            }
        }
    }

    private void updateBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36635, new Class[0]).isSupported) {
            return;
        }
        // When disabled, the current background drawable is repainted with the gray_eeeeee fill
        // and the current corner radius. Re-enabling goes back through applyBackground to restore
        // the configured fill.
        if (isEnabled()) {
            applyBackground();
        } else {
            int backGround = ContextCompat.getColor(hostContext, R.color.gray_eeeeee);
            GradientDrawable drawable = (GradientDrawable) getBackground();
            drawable.setCornerRadius(DeviceUtil.getPixelFromDip(cornerRadiusDp));
            drawable.setColor(backGround);
            drawable.setShape(GradientDrawable.RECTANGLE);
            setBackground(drawable);
        }
    }

    private boolean hasBackgroundColor() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36639, new Class[0]);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // The comparison is by color value, so any bgColor equal to the transparent resource
        // color, including one passed to setBGColor, counts as having no background.
        int transparent = bgColorMap.get(transparentBgKey);
        return bgColor != transparent;
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36647, new Class[0]).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // Detaching resets clickability and the loading flag, so a reattached button draws its
        // text and accepts clicks again.
        setClickable(true);
        isLoading = false;
        if (loadingDrawable != null) {
            loadingDrawable.stop();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 36643, new Class[]{Canvas.class}).isSupported) {
            return;
        }
        // Loading replaces only the text pass; the background is still drawn by View.draw before
        // onDraw runs.
        if (isLoading && canvas != null) {
            drawLoading(canvas);
        } else {
            super.onDraw(canvas);
        }
    }

    private void drawLoading(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 36644, new Class[]{Canvas.class}).isSupported) {
            return;
        }
        // The first loading frame only creates and starts the drawable and draws nothing. Later
        // frames, while it runs, translate the canvas so the drawable's bounds sit at the clip
        // center. Example: a 300×88 clip with 48-pixel bounds translates by (126, 20).
        if (loadingDrawable != null && loadingDrawable.isRunning()) {
            canvas.save();
            canvas.translate(canvas.getClipBounds().centerX() - loadingDrawable.getBounds().width() / 2.0f,
                    canvas.getClipBounds().centerY() - loadingDrawable.getBounds().height() / 2.0f);
            loadingDrawable.setProgress(-1);
            loadingDrawable.draw(canvas);
            canvas.restore();
        } else {
            // Only sizeType 0 takes the small stroke and spinner sizes.
            int stroke = DeviceUtil.getPixelFromDip(sizeType == 0 ? smallLoadingStrokeWidthDp : loadingStrokeWidthDp);
            int size = DeviceUtil.getPixelFromDip(sizeType == 0 ? smallLoadingSizeDp : loadingSizeDp);
            loadingDrawable = new CircularAnimatedDrawable(this, stroke, loadingColor);
            loadingDrawable.setBounds(0, 0, size, size);
            // The callback lets the drawable's invalidations redraw this view while it animates.
            loadingDrawable.setCallback(this);
            loadingDrawable.start();
        }
    }

    private void setBackgroundSupport(GradientDrawable backgroundDrawable) {
        if (PatchProxy.proxy(new Object[]{backgroundDrawable}, this, changeQuickRedirect, false, 36641, new Class[]{GradientDrawable.class}).isSupported) {
            return;
        }
        // The white ColorDrawable mask confines the ripple to the button bounds, while the shape
        // remains the content layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && rippleEnabled) {
            int rippleColor = ContextCompat.getColor(hostContext, R.color.black_alp_20);
            ColorDrawable maskDrawable = new ColorDrawable(ContextCompat.getColor(hostContext, R.color.white));
            setBackground(new RippleDrawable(ColorStateList.valueOf(rippleColor), backgroundDrawable, maskDrawable));
        } else {
            setBackground(backgroundDrawable);
        }
    }

    public void loading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36645, new Class[0]).isSupported) {
            return;

        }
        // Invalidation happens only when entering the loading state, but clickability is cleared
        // on every call.
        if (!isLoading) {
            isLoading = true;
            invalidate();
        }
        setClickable(false);
    }

    public void restore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36646, new Class[0]).isSupported) {
            return;
        }
        // Invalidates on every call, so the text is redrawn even if loading was never started.
        setClickable(true);
        isLoading = false;
        if (loadingDrawable != null) {
            loadingDrawable.stop();
        }
        invalidate();
    }
}
