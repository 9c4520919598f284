/*
 * Renders icon glyphs from a font file as a button's text and as up to four compound drawables;
 * fonts come from assets under fonts/<name>.ttf and are cached in FontCache. init reads styled
 * attributes, resolves a colour and size for each side, sets the font family, and then builds the
 * compound drawables. The family must be set first, because each drawable loads its typeface from
 * the familyCode field. IconFontDrawable paints one glyph string with its own TextPaint, and
 * IconFontStateDrawable groups several of them by state colour. Selection swaps the shown text
 * between code and selectedCode and reports each change to an optional SelectListener.
 */
package com.eltatro.base.view.iconfont;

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
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.localization.shark.widget.I18nButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.collect.UbtCollectUtils;

import font.cache.FontCache;

import java.util.ArrayList;
import java.util.List;

public class IconFontButton extends I18nButton {

    /**
     * Consulted by PatchProxy.proxy at the top of most methods; when the returned result
     * isSupported, the method returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final int PLT_FAMILY_CODE = 0;
    private static final int FLT_FAMILY_CODE = 1;
    private static final int HTL_FAMILY_CODE = 2;
    private static final int PAY_FAMILY_CODE = 3;
    private static final int TRAIN_FAMILY_CODE = 4;
    private static final int EXT_FAMILY_CODE = 5;
    public static final String FLT_ICONFONT_NAME = "ibu_flt_iconfont";
    public static final String HTL_ICONFONT_NAME = "ibu_htl_iconfont";
    /**
     * Text shown while unselected and while selected; setSelected switches between them, and an
     * empty value leaves the current text in place.
     */
    private String code, selectedCode;

    /**
     * Last typeface loaded by setFontFamily, reapplied by setIconfontTypeFace without another
     * asset lookup.
     */
    private Typeface mTypeface;

    /**
     * Font name used both for the button's own typeface and for every drawable built by
     * setTextDrawable.
     */
    private String familyCode;

    /**
     * These values double as indexes into the four-element array from getCompoundDrawables, which
     * is ordered left, top, right, bottom, so TOP is 1 and RIGHT is 2.
     */
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 2;
    public static final int DIRECTION_TOP = 1;
    public static final int DIRECTION_BOTTOM = 3;

    private SelectListener listener;

    /**
     * Scratch copy of the compound drawables, refreshed from getCompoundDrawables at each use, so
     * it never holds state between calls.
     */
    private Drawable[] compoundDrawables;

    /**
     * Returns an empty string unless a subclass overrides it, in which case init applies the
     * returned name after any family taken from the attributes.
     */
    public String getFamilyCode() {
        return "";
    }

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

    public interface SelectListener {
        void onSelectedChanged(IconFontButton view, boolean isSelected);
    }

    /**
     * Subclasses ColorDrawable, but draw paints only the text and never calls super, so the base
     * colour fill is never drawn.
     */
    public static class IconFontDrawable extends ColorDrawable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String text;
        private float textSize;
        private int color;
        private float baseline;

        private final TextPaint paint;

        private float textWidth;

        private float textHeight;

        private Typeface typeface;

        /**
         * Typeface lookup tries the cache first and then the asset file, storing a newly created
         * font in the cache; any exception is swallowed, leaving the paint on its default
         * typeface.
         */
        public IconFontDrawable(Context context, String text, int color, float textSize, String familyCode) {
            super(color);
            paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

            try {
                typeface = FontCache.getInstance().getTypeface(familyCode);

                if (typeface == null) {
                    typeface = Typeface.createFromAsset(FoundationContextHolder.getApplication().getAssets(),
                            "fonts/" + familyCode + ".ttf");
                    if (typeface != null) {
                        FontCache.getInstance().putTypeface(familyCode, typeface);
                        paint.setTypeface(typeface);
                    }
                } else {
                    paint.setTypeface(typeface);
                }
            } catch (Exception ignored) {
            }

            textWidth = 0;
            textHeight = 0;
            // A null or empty text becomes "", which draws nothing and measures zero wide.
            this.text = TextUtils.isEmpty(text) ? "" : text;
            this.color = color;
            this.textSize = textSize;
            measure();
        }

        /**
         * Pushes size and colour into the paint and recomputes the metrics, so changes made
         * through setText, setColor or setTextSize take effect only after this runs. For example,
         * ascent -30 and descent 8 give baseline 30, height 38 and an intrinsic height of 38.
         */
        public void measure() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26367, new Class[0]).isSupported) {
                return;
            }
            paint.setTextSize(textSize);
            paint.setColor(color);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // The ascent is negative, so its negation puts the top of the tallest glyph at
            // bounds.top when drawing.
            baseline = -fontMetrics.ascent;
            textHeight = fontMetrics.descent - fontMetrics.ascent;
            textWidth = paint.measureText(text);
        }

        /**
         * Stores the value only; the paint keeps the old size until measure() is called.
         */
        public void setTextSize(float textSize) {
            this.textSize = textSize;
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 26368, new Class[]{Canvas.class}).isSupported) {
                return;
            }
            // Draws at the left edge and offsets by the baseline, so the glyph hangs from the top
            // of the bounds rather than sitting on it.
            canvas.drawText(text, (float) getBounds().left, baseline + (float) getBounds().top, paint);
        }

        @Override
        public void setColor(int color) {
            // Stores the colour only, and ColorDrawable's own colour is not changed; the paint
            // picks up the new value on the next measure().
            this.color = color;
        }

        @Override
        public int getIntrinsicHeight() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26369, new Class[0]);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Rounds up so a fractional height such as 37.2 reserves 38 pixels and is not clipped.
            return (int) Math.ceil(textHeight);
        }

        @Override
        public int getIntrinsicWidth() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26370, new Class[0]);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return (int) Math.ceil(textWidth);
        }
    }

    public static class IconFontStateDrawable extends StateListDrawable {

        /**
         * The single-state sets probed in this order; StateListDrawable picks the first matching
         * entry, so pressed takes precedence over enabled, focused and the rest.
         */
        static List<int[]> stateList = new ArrayList<>();

        static {
            stateList.add(new int[]{android.R.attr.state_pressed});
            stateList.add(new int[]{android.R.attr.state_enabled});
            stateList.add(new int[]{android.R.attr.state_focused});
            stateList.add(new int[]{android.R.attr.state_selected});
            stateList.add(new int[]{android.R.attr.state_activated});
            stateList.add(new int[]{android.R.attr.state_checked});
        }

        /**
         * Adds a child only for states whose colour differs from the default, then a catch-all
         * empty state last. For example, a list with red for pressed and grey otherwise yields two
         * children, pressed-red and default-grey, because every other probed state resolves to
         * grey.
         */
        public IconFontStateDrawable(Context context, String text, ColorStateList colors, float textSize,
                                     String familyCode) {
            int defaultColor = colors.getDefaultColor();

            for (int i = 0; i < stateList.size(); ++i) {
                int[] state = stateList.get(i);
                int color = colors.getColorForState(state, defaultColor);
                if (color != defaultColor) {
                    addState(state, new IconFontDrawable(context, text, color, textSize, familyCode));
                }
            }
            // An empty state set matches any state, so it must be added after the specific states,
            // or it would shadow them.
            addState(new int[]{}, new IconFontDrawable(context, text, defaultColor, textSize, familyCode));
        }
    }

    /**
     * Resolves a side's colour: the side's own value first, then the general colour, then the
     * button's current text colours. For example, a null left colour with a non-null general
     * colour yields the general colour.
     */
    private ColorStateList checkColor(ColorStateList leftColor, ColorStateList defaultColor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{leftColor, defaultColor}, this, changeQuickRedirect, false, 26360, new Class[]{ColorStateList.class, ColorStateList.class});
        if (result.isSupported) {
            return (ColorStateList) result.result;
        }
        if (leftColor == null) {
            if (defaultColor == null) {
                leftColor = getTextColors();
            } else {
                leftColor = defaultColor;
            }
        }
        return leftColor;
    }

    /**
     * Uses -1 as the "not given" marker that init passes as the getDimension default. A side size
     * of -1 with a general size of 24px gives 24; when both are -1, it gives the button's current
     * text size in pixels.
     */
    private float checkSize(float height, float defaultHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{height, defaultHeight}, this, changeQuickRedirect, false, 26361, new Class[]{Float.TYPE, Float.TYPE});
        if (result.isSupported) {
            return (Float) result.result;
        }
        if (height == -1) {
            if (defaultHeight == -1) {
                height = getTextSize();
            } else {
                height = defaultHeight;
            }
        }
        return height;
    }

    private void init(@Nullable AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 26349, new Class[]{AttributeSet.class}).isSupported) {
            return;
        }
        final TypedArray typedArray = getContext()
                .obtainStyledAttributes(attrs, R.styleable.IconFontView);

        // Indexes into R.styleable.IconFontView; each missing attribute yields null, or -1 for the
        // numeric ones, which the checks below treat as absent.
        int familyCodeNum = typedArray.getInt(10, -1);
        selectedCode = typedArray.getString(18);
        code = typedArray.getString(5);


        String leftCode = typedArray.getString(12);
        String topCode = typedArray.getString(23);
        String rightCode = typedArray.getString(15);
        String bottomCode = typedArray.getString(2);

        ColorStateList color = typedArray.getColorStateList(6);
        ColorStateList leftColor = typedArray.getColorStateList(13);
        ColorStateList topColor = typedArray.getColorStateList(24);
        ColorStateList rightColor = typedArray.getColorStateList(16);
        ColorStateList bottomColor = typedArray.getColorStateList(3);

        float textSize = typedArray.getDimension(19, -1);
        float leftSize = typedArray.getDimension(14, -1);
        float topSize = typedArray.getDimension(25, -1);
        float rightSize = typedArray.getDimension(17, -1);
        float bottomSize = typedArray.getDimension(4, -1);


        // Fallbacks are resolved before any setter runs, so checkSize's last resort reads the text
        // size as it was before the attribute size is applied below.
        leftColor = checkColor(leftColor, color);
        topColor = checkColor(topColor, color);
        rightColor = checkColor(rightColor, color);
        bottomColor = checkColor(bottomColor, color);
        leftSize = checkSize(leftSize, textSize);
        topSize = checkSize(topSize, textSize);
        rightSize = checkSize(rightSize, textSize);
        bottomSize = checkSize(bottomSize, textSize);


        if (textSize != -1) {
            // getDimension already returns pixels, so the size is applied in pixel units and not
            // rescaled.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // The family is set before any drawable is built, because setTextDrawable passes the
        // familyCode field to each new drawable.
        if (familyCodeNum != -1) {
            setFontFamily(familyCodeNum);
        }

        if (!TextUtils.isEmpty(getFamilyCode())) {
            setFontFamily(getFamilyCode());
        }

        if (!TextUtils.isEmpty(code)) {
            setCode(code);
        }

        // Drawables are installed one side at a time; each call keeps the sides already set,
        // because setTextDrawable starts from getCompoundDrawables.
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

        // Each drawable carries the icon font in its own paint, so once any side has one, the
        // button's text is switched to the default typeface.
        if (!isCompoundDrawablesEmpty()) {
            setTypeface(Typeface.DEFAULT);
        }

        // Recycled only after every attribute has been read.
        typedArray.recycle();
    }

    private boolean isCompoundDrawablesEmpty() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26350, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Also refreshes the scratch array as a side effect.
        compoundDrawables = getCompoundDrawables();

        return compoundDrawables[0] == null && compoundDrawables[1] == null
                && compoundDrawables[2] == null && compoundDrawables[3] == null;
    }


    /**
     * Records the value as the unselected text, so setSelected(false) restores it later.
     */
    public void setCode(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 26353, new Class[]{String.class}).isSupported) {
            return;
        }
        this.code = code;
        setText(code);
    }

    /**
     * Maps an attribute number to a font name; any value not listed, including 0 and 5, falls back
     * to the default name.
     */
    private void setFontFamily(int familyCodeNum) {
        if (PatchProxy.proxy(new Object[]{familyCodeNum}, this, changeQuickRedirect, false, 26354, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        String familyCodeStr;
        switch (familyCodeNum) {
            case FLT_FAMILY_CODE:
                familyCodeStr = FLT_ICONFONT_NAME;
                break;
            case HTL_FAMILY_CODE:
                familyCodeStr = HTL_ICONFONT_NAME;
                break;
            case PAY_FAMILY_CODE:
                familyCodeStr = "ibu_pay_iconfont";
                break;
            case TRAIN_FAMILY_CODE:
                familyCodeStr = "ibu_train_iconfont";
                break;
            default:
                familyCodeStr = "ibu_plt_iconfont";
        }
        setFontFamily(familyCodeStr);
    }

    public void setFontFamily(@NonNull String familyCode) {
        if (PatchProxy.proxy(new Object[]{familyCode}, this, changeQuickRedirect, false, 26355, new Class[]{String.class}).isSupported) {
            return;
        }
        try {
            // Assigned before loading, so the name is kept even if the load fails and
            // setIconfontTypeFace can retry it later.
            this.familyCode = familyCode;
            mTypeface = FontCache.getInstance().getTypeface(this.familyCode);

            if (mTypeface == null) {
                // Reached only on a cache miss; a created typeface is cached so later views with
                // the same name skip the asset read.
                mTypeface = Typeface.createFromAsset(FoundationContextHolder.getContext().getAssets(),
                        "fonts/" + this.familyCode + ".ttf");

                if (mTypeface != null) {
                    FontCache.getInstance().putTypeface(this.familyCode, mTypeface);
                    setTypeface(mTypeface);
                }
            } else {
                setTypeface(mTypeface);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * set to default value: Typeface.DEFAULT
     */
    public void setDefaultTypeFace() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26356, new Class[0]).isSupported) {
            return;
        }
        setTypeface(Typeface.DEFAULT);
    }

    /**
     * restore the icon font typeface, loading it from the family code if needed
     */
    public void setIconfontTypeFace() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26357, new Class[0]).isSupported) {
            return;
        }
        // Reuses the loaded typeface when there is one, and otherwise retries the load through
        // setFontFamily.
        if (mTypeface != null) {
            setTypeface(mTypeface);
        } else if (!TextUtils.isEmpty(familyCode)) {
            setFontFamily(familyCode);
        }
    }

    public void setSelectListener(SelectListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 26358, new Class[]{SelectListener.class}).isSupported) {
            return;
        }
        this.listener = listener;
        // Replaces any existing click listener; each click toggles the selection and reports the
        // click through UbtCollectUtils.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(!isSelected());
                UbtCollectUtils.collectClick(v);
            }
        });
    }

    @Override
    public void setSelected(boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 26352, new Class[]{boolean.class}).isSupported) {
            return;
        }
        // The super call runs first so the view's state is updated before the text swap and before
        // the listener sees it.
        super.setSelected(selected);
        if (selected && !TextUtils.isEmpty(selectedCode)) {
            setText(selectedCode);
        } else if (!selected && !TextUtils.isEmpty(code)) {
            setText(code);
        }

        // The listener is called on every call, even when the selection does not change.
        if (listener != null) {
            listener.onSelectedChanged(this, selected);
        }
    }

    @Override
    public void setTextSize(float size) {
        if (PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 26351, new Class[]{Float.TYPE}).isSupported) {
            return;
        }
        // Routes a unitless size through the two-argument form as scale-independent pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * can def by sub class
     */
    @Override
    public String defaultSharkApplicationId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26365, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.defaultSharkApplicationId();
    }

    @Override
    public void drawableStateChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26359, new Class[0]).isSupported) {
            return;
        }
        super.drawableStateChanged();
    }

    /**
     * Always builds a new state drawable and replaces whatever sits at that side. direction must
     * be 0 to 3, or the array access throws. Bounds come from the drawable's intrinsic size, which
     * its constructor's measure() has already set.
     */
    public void setTextDrawable(String leftCode, ColorStateList leftColor, float leftSize, int direction) {
        if (PatchProxy.proxy(new Object[]{leftCode, leftColor, new Float(leftSize), new Integer(direction)}, this, changeQuickRedirect, false, 26364, new Class[]{String.class, ColorStateList.class, Float.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        compoundDrawables = getCompoundDrawables();

        compoundDrawables[direction] = new IconFontStateDrawable(getContext(), leftCode, leftColor,
                leftSize, familyCode);
        setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1],
                compoundDrawables[2], compoundDrawables[3]);
    }

    public void setTextDrawable(String leftCode, int leftColor, float leftSize, int direction) {
        if (PatchProxy.proxy(new Object[]{leftCode, new Integer(leftColor), new Float(leftSize), new Integer(direction)}, this, changeQuickRedirect, false, 26362, new Class[]{String.class, Integer.TYPE, Float.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        compoundDrawables = getCompoundDrawables();

        Drawable drawable = compoundDrawables[direction];

        // An existing plain IconFontDrawable is updated in place and redrawn; a state drawable or
        // any other drawable is replaced by a new single-colour one.
        if (drawable != null && drawable instanceof IconFontDrawable) {
            IconFontDrawable iconFontDrawable = (IconFontDrawable) drawable;
            iconFontDrawable.setText(leftCode);
            iconFontDrawable.setColor(leftColor);
            iconFontDrawable.setTextSize(leftSize);
            // Must follow the setters: without it, the paint keeps the old colour and size, and
            // the width stays that of the old text.
            iconFontDrawable.measure();
            iconFontDrawable.invalidateSelf();
        } else {
            compoundDrawables[direction] = new IconFontDrawable(getContext(), leftCode, leftColor,
                    leftSize, familyCode);
            setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1],
                    compoundDrawables[2], compoundDrawables[3]);
        }
    }

    /**
     * Only recolours a plain IconFontDrawable already at that side; an empty side, or one holding
     * a state drawable, is left unchanged.
     */
    public void setTextDrawable(int leftColor, int direction) {
        if (PatchProxy.proxy(new Object[]{new Integer(leftColor), new Integer(direction)}, this, changeQuickRedirect, false, 26363, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        compoundDrawables = getCompoundDrawables();
        Drawable drawable = compoundDrawables[direction];

        if (drawable != null && drawable instanceof IconFontDrawable) {
            IconFontDrawable iconFontDrawable = (IconFontDrawable) drawable;
            iconFontDrawable.setColor(leftColor);
            iconFontDrawable.measure();
            iconFontDrawable.invalidateSelf();
        }
    }
}
