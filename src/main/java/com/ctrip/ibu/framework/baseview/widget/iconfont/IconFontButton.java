/*
 * Renders icon-font glyphs as a button. The button's own text is a glyph code drawn in an icon
 * typeface, and up to four side icons are drawn as text drawables in the compound-drawable slots.
 * The constructor chain ends in init, which reads styled attributes, resolves each side's color
 * and size against shared defaults, chooses the font family and then builds the side drawables.
 * Fonts are loaded from assets under fonts/ and shared through IconFontTypeFaceManager. Selecting
 * swaps the text between code and selectedCode and notifies an OnSelectListener, and each method
 * first hands its call to PatchProxy, returning the proxy's result instead when it reports
 * isSupported.
 */
package com.ctrip.ibu.framework.baseview.widget.iconfont;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.localization.shark.widget.I18nButton;
import com.ctrip.ibu.tripuikit.R;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class IconFontButton extends I18nButton {
    public static final String FLT_ICONFONT_NAME = "ibu_flt_iconfont";
    public static final String HTL_ICONFONT_NAME = "ibu_htl_iconfont";
    /**
     * Family codes read from the integer family attribute. setFontFamily(int) maps each one to an
     * asset font name, and EXT, PLT and any unlisted value share the plt font.
     */
    private final static int PLT_FAMILY_CODE = 0;
    private final static int FLT_FAMILY_CODE = 1;
    private final static int HTL_FAMILY_CODE = 2;
    private final static int PAY_FAMILY_CODE = 3;
    private final static int TRAIN_FAMILY_CODE = 4;
    private final static int EXT_FAMILY_CODE = 5;
    /**
     * Indices into the four-element array from getCompoundDrawables, which is ordered left, top,
     * right, bottom; setTextDrawable uses them as slot indices.
     */
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_TOP = 1;
    public static final int DIRECTION_RIGHT = 2;
    public static final int DIRECTION_BOTTOM = 3;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Glyph shown when not selected; setSelected(false) puts it back.
     */
    private String code;
    /**
     * Glyph shown while selected; when it is empty, selecting leaves the current text unchanged.
     */
    private String selectedCode;
    private Typeface mTypeface;
    /**
     * Asset font name last passed to setFontFamily(String). New side drawables load their typeface
     * from it, so it stays null until a family has been set.
     */
    private String familyCode;

    /**
     * Scratch copy of the compound drawables, re-read from the view before each use.
     */
    private Drawable[] compoundDrawables;
    private OnSelectListener listener;

    public IconFontButton(Context context) {
        this(context, null);
    }

    public IconFontButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconFontButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Picks a side color: the side's own attribute, else the shared default attribute, else the
     * button's current text colors.
     */
    private ColorStateList checkColor(ColorStateList color, ColorStateList defaultColor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{color, defaultColor}, this, changeQuickRedirect, false, 7895, new Class[]{ColorStateList.class, ColorStateList.class});
        if (result.isSupported) {
            return (ColorStateList) result.result;
        }
        return color == null ? ((defaultColor == null) ? getTextColors() : defaultColor) : color;
    }

    /**
     * -1 marks an unset dimension. Example: a side of -1 with a default of 36 gives 36; both -1
     * gives the current text size, read before init applies the default size.
     */
    private float checkSize(float size, float defaultSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(size), new Float(defaultSize)}, this, changeQuickRedirect, false, 7896, new Class[]{Float.TYPE, Float.TYPE});
        if (result.isSupported) {
            return (Float) result.result;
        }
        return size == -1 ? ((defaultSize == -1) ? getTextSize() : defaultSize) : size;
    }

    private void init(@Nullable AttributeSet attr) {
        if (PatchProxy.proxy(new Object[]{attr}, this, changeQuickRedirect, false, 7887, new Class[]{AttributeSet.class}).isSupported) {
            return;
        }
        // Attributes are read by index into the IconFontView styleable, so these indices must stay
        // in step with that styleable's order.
        TypedArray typedArray = getContext().obtainStyledAttributes(attr, R.styleable.IconFontView);
        int family = typedArray.getInt(10, -1);

        selectedCode = typedArray.getString(18);
        code = typedArray.getString(5);
        String leftCode = typedArray.getString(12);
        String topCode = typedArray.getString(23);
        String rightCode = typedArray.getString(15);
        String bottomCode = typedArray.getString(2);

        ColorStateList defaultColor = typedArray.getColorStateList(6);
        ColorStateList leftColor = typedArray.getColorStateList(13);
        ColorStateList topColor = typedArray.getColorStateList(24);
        ColorStateList rightColor = typedArray.getColorStateList(16);
        ColorStateList bottomColor = typedArray.getColorStateList(3);

        float defaultSize = typedArray.getDimension(19, -1);
        float leftSize = typedArray.getDimension(14, -1);
        float topSize = typedArray.getDimension(25, -1);
        float rightSize = typedArray.getDimension(17, -1);
        float bottomSize = typedArray.getDimension(4, -1);

        leftColor = checkColor(leftColor, defaultColor);
        topColor = checkColor(topColor, defaultColor);
        rightColor = checkColor(rightColor, defaultColor);
        bottomColor = checkColor(bottomColor, defaultColor);

        leftSize = checkSize(leftSize, defaultSize);
        topSize = checkSize(topSize, defaultSize);
        rightSize = checkSize(rightSize, defaultSize);
        bottomSize = checkSize(bottomSize, defaultSize);

        if (defaultSize != -1) {
            // getDimension has already converted the value to pixels, so it is applied in px.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize);
        }

        // The attribute family is applied first, and a non-empty getFamilyCode result then
        // replaces it.
        if (family != -1) {
            setFontFamily(family);
        }

        if (!TextUtils.isEmpty(getFamilyCode())) {
            setFontFamily(getFamilyCode());
        }

        if (!TextUtils.isEmpty(code)) {
            setCode(code);
        }

        // Side drawables are built only after the family is chosen, because each TextDrawable
        // loads its typeface from familyCode when it is constructed.
        if (!TextUtils.isEmpty(leftCode)) {
            setTextDrawable(leftCode, leftColor, leftSize, DIRECTION_LEFT);
        }
        if (!TextUtils.isEmpty(topCode)) {
            setTextDrawable(topCode, topColor, topSize, DIRECTION_TOP);
        }
        if (!TextUtils.isEmpty(rightCode)) {
            setTextDrawable(rightCode, rightColor, rightSize, DIRECTION_RIGHT);
        }
        if (!TextUtils.isEmpty(bottomCode)) {
            setTextDrawable(bottomCode, bottomColor, bottomSize, DIRECTION_BOTTOM);
        }
        // With compound drawables set, the button text falls back to the default typeface
        if (!isCompoundDrawablesEmpty()) {
            setTypeface(Typeface.DEFAULT);
        }
        typedArray.recycle();
    }

    /**
     * Refreshes the scratch array from the view and returns true only when all four slots are
     * null.
     */
    private boolean isCompoundDrawablesEmpty() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7888, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        compoundDrawables = getCompoundDrawables();
        return compoundDrawables[DIRECTION_LEFT] == null
                && compoundDrawables[DIRECTION_TOP] == null
                && compoundDrawables[DIRECTION_RIGHT] == null
                && compoundDrawables[DIRECTION_BOTTOM] == null;
    }

    /**
     * Maps a family code to an asset font name and loads it through setFontFamily(String).
     * Example: 3 loads fonts/ibu_pay_iconfont.ttf, while 5, 0 or an unknown value falls back to
     * ibu_plt_iconfont.
     */
    private void setFontFamily(int family) {
        if (PatchProxy.proxy(new Object[]{new Integer(family)}, this, changeQuickRedirect, false, 7892, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        String iconfontName;
        switch (family) {
            case FLT_FAMILY_CODE:
                iconfontName = FLT_ICONFONT_NAME;
                break;
            case HTL_FAMILY_CODE:
                iconfontName = HTL_ICONFONT_NAME;
                break;

            case PAY_FAMILY_CODE:
                iconfontName = "ibu_pay_iconfont";
                break;

            case TRAIN_FAMILY_CODE:
                iconfontName = "ibu_train_iconfont";

                break;
            case EXT_FAMILY_CODE:
            case PLT_FAMILY_CODE:
            default:
                iconfontName = "ibu_plt_iconfont";
        }
        setFontFamily(iconfontName);
    }

    @Override
    public String defaultSharkApplicationId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7898, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.defaultSharkApplicationId();
    }

    @Override
    public void drawableStateChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7894, new Class[0]).isSupported) {
            return;
        }
        super.drawableStateChanged();
    }


    /**
     * 自定义字体
     */
    public String getFamilyCode() {
        // Subclasses can override this to name an asset font; init applies a non-empty result
        // after the family attribute.
        return "";
    }

    public void setCode(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 7891, new Class[]{String.class}).isSupported) {
            return;
        }
        // Kept so that setSelected(false) can restore this glyph.
        this.code = code;
        setText(code);
    }

    @Override
    public void setSelected(boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7890, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        super.setSelected(selected);
        // The text switches only when the target code is non-empty; otherwise the current text
        // stays.
        if (selected && !TextUtils.isEmpty(selectedCode)) {
            setText(selectedCode);
        } else if (!selected && !TextUtils.isEmpty(code)) {
            setText(code);
        }
        // The listener is told on every call, even when the selected state did not change.
        if (listener != null) {
            listener.onSelect(this, selected);
        }
    }

    /**
     * Replaces one side's drawable with a TextStateListDrawable in the current familyCode and
     * keeps the other three sides; direction must be 0 to 3. Each drawable's bounds come from its
     * intrinsic size, which is its measured text.
     */
    public void setTextDrawable(String text, ColorStateList colorStateList, float size, int direction) {
        if (PatchProxy.proxy(new Object[]{text, colorStateList, new Float(size), new Integer(direction)}, this, changeQuickRedirect, false, 7897, new Class[]{String.class, ColorStateList.class, Float.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        compoundDrawables = getCompoundDrawables();
        compoundDrawables[direction] = new TextStateListDrawable(getContext(), text, colorStateList, size, familyCode);
        setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
    }

    /**
     * Loads the named font, preferring the shared cache. On a miss it reads fonts/<name>.ttf from
     * the application assets and caches the result. familyCode is set before loading, so it holds
     * the new name even if loading throws; the error is then reported to IbuExceptionHelper and
     * the current typeface stays.
     */
    public void setFontFamily(@NonNull String familyName) {
        if (PatchProxy.proxy(new Object[]{familyName}, this, changeQuickRedirect, false, 7893, new Class[]{String.class}).isSupported) {
            return;
        }
        try {
            this.familyCode = familyName;
            mTypeface = IconFontTypeFaceManager.get().getTypeface(this.familyCode);
            if (mTypeface == null) {
                mTypeface = Typeface.createFromAsset(ContextHolder.sContext.getAssets(), "fonts/" + this.familyCode + ".ttf");
                if (mTypeface != null) {
                    IconFontTypeFaceManager.get().putTypeface(this.familyCode, mTypeface);
                    setTypeface(mTypeface);
                }
            } else {
                setTypeface(mTypeface);
            }
        } catch (Exception e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "iconfont")
                    .addException(e).get());
        }
    }

    @Override
    public void setTextSize(float size) {
        if (PatchProxy.proxy(new Object[]{new Float(size)}, this, changeQuickRedirect, false, 7889, new Class[]{Float.TYPE}).isSupported) {
            return;
        }
        // Plain sizes are taken as sp, the unit TextView itself uses for setTextSize(float).
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * State list whose entries all draw the same glyph and differ only in color.
     */
    public static class TextStateListDrawable extends StateListDrawable {
        /**
         * Single-state specs tried in this order. StateListDrawable picks the first entry that
         * matches, so pressed takes precedence over enabled, focused and the rest.
         */
        static List<int[]> list = new ArrayList<>();

        static {
            list.add(new int[]{android.R.attr.state_pressed});
            list.add(new int[]{android.R.attr.state_enabled});
            list.add(new int[]{android.R.attr.state_focused});
            list.add(new int[]{android.R.attr.state_selected});
            list.add(new int[]{android.R.attr.state_activated});
            list.add(new int[]{android.R.attr.state_checked});
        }

        public TextStateListDrawable(Context context, String text, ColorStateList colorStateList, float size, String faminlyCode) {
            int defaultColor = colorStateList.getDefaultColor();
            for (int i = 0; i < list.size(); i++) {
                int[] stats = list.get(i);
                int color = colorStateList.getColorForState(stats, defaultColor);
                // Only states whose color differs from the default get an entry. Example: red when
                // pressed over a grey default yields a pressed red entry plus the grey fallback.
                if (color != defaultColor) {
                    addState(stats, new TextDrawable(context, text, color, size, faminlyCode));
                }
            }
            // The empty spec matches any state, so it must be added last to act as the fallback.
            addState(new int[]{}, new TextDrawable(context, text, defaultColor, size, faminlyCode));
        }

    }

    /**
     * Draws one string in the icon font. It extends ColorDrawable, but draw is overridden, so the
     * color fill is never painted.
     */
    public static class TextDrawable extends ColorDrawable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        private String mString;
        private float mSize;
        private int mColor;
        private float baseLine;
        private float width;
        private float height;
        private Typeface mIconfontTypeface;

        public TextDrawable(Context context, String code, int color, float size, String faminlyCode) {
            super(color);
            // Uses the same cache-then-asset load as setFontFamily; on failure the paint keeps its
            // default typeface.
            try {
                mIconfontTypeface = IconFontTypeFaceManager.get().getTypeface(faminlyCode);
                if (mIconfontTypeface == null) {
                    mIconfontTypeface = Typeface.createFromAsset(ContextHolder.sContext.getAssets(), "fonts/" + faminlyCode + ".ttf");
                    if (mIconfontTypeface != null) {
                        IconFontTypeFaceManager.get().putTypeface(faminlyCode, mIconfontTypeface);
                        mPaint.setTypeface(mIconfontTypeface);
                    }
                } else {
                    mPaint.setTypeface(mIconfontTypeface);
                }
            } catch (Exception e) {
                IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "iconfont")
                        .addException(e).get());
            }

            height = width = 0f;
            // A null or empty code becomes "" so that measureText and drawText always get a
            // string.
            mString = TextUtils.isEmpty(code) ? "" : code;
            mColor = color;
            mSize = size;
            calcBounds();
        }

        /**
         * Pushes size and color into the paint and measures the text. ascent is negative, so
         * baseLine is its magnitude: with ascent -30 and descent 8, baseLine is 30 and height is
         * 38.
         */
        public void calcBounds() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7899, new Class[0]).isSupported) {
                return;
            }
            mPaint.setTextSize(mSize);
            mPaint.setColor(mColor);
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            baseLine = -fontMetrics.ascent;
            height = fontMetrics.descent - fontMetrics.ascent;
            width = mPaint.measureText(mString);
        }

        public void draw(Canvas canvas) {
            if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 7900, new Class[]{Canvas.class}).isSupported) {
                return;
            }
            // Drawn from the bounds' left edge and moved down by baseLine, so the tops of the
            // glyphs line up with bounds.top.
            canvas.drawText(mString, getBounds().left, baseLine + getBounds().top, mPaint);
        }

        public int getIntrinsicHeight() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7901, new Class[0]);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Rounded up so the view reserves the whole fractional extent; a height of 37.2
            // becomes 38.
            return (int) Math.ceil(height);
        }

        public int getIntrinsicWidth() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7902, new Class[0]);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return (int) Math.ceil(width);
        }

        /**
         * These setters only store values. The paint and the measured size change only when
         * calcBounds runs again.
         */
        public void setColor(int color) {
            mColor = color;
        }

        public void setSize(float size) {
            mSize = size;
        }

        public void setString(String string) {
            mString = string;
        }
    }

    public interface OnSelectListener {
        void onSelect(IconFontButton view, boolean select);
    }
}
