/*
 * A text view that shows glyphs from an icon font, either as its own text or as compound drawables
 * around the text. The constructor reads styled attributes in init, loads the font through
 * setFontFamily, and then builds TextStateListDrawable entries, each holding one TextDrawable per
 * state colour, for the requested sides. The typeface is cached in IconFontTypeFaceManager by
 * family code and reused. Under a right-to-left layout with autoMirror set, onDraw and
 * TextDrawable flip their output horizontally. Selection swaps the text between code and
 * selectedCode and reports each change to an OnSelectListener.
 */
package com.eltatro.common.base.widget.iconfont;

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

import com.eltatro.shark.view.TPI18nTextView;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

public class TPI18nIconFontView extends TPI18nTextView {

    /**
     * Indices into the four-slot compound drawable arrays. With the relative getters and setters
     * used below, slot 0 is start and slot 2 is end, so LEFT and RIGHT act as start and end there.
     */
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_TOP = 1;
    public static final int DIRECTION_RIGHT = 2;
    public static final int DIRECTION_BOTTOM = 3;

    /**
     * Last array read from getCompoundDrawables or getCompoundDrawablesRelative; each helper
     * refreshes it before use, so it is a scratch buffer rather than lasting state.
     */
    private Drawable[] compoundDrawables;
    private String code;
    private String selectedCode;
    private String familyCode;
    private Typeface mTypeface;
    private OnSelectListener listener;
    private boolean autoMirror;
    private String startStr;
    private String endStr;
    private ColorStateList drawableColorStart;
    private ColorStateList drawableColorEnd;
    private float drawableSizeStart;
    private float drawableSizeEnd;

    public TPI18nIconFontView(Context context) {
        this(context, null);
    }

    public TPI18nIconFontView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPI18nIconFontView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set before init so that needAutoMirror already sees the configured direction when the
        // drawables built in init receive their mirror flag.
        setLayoutDirection(context.getResources().getConfiguration().getLayoutDirection());
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        // Attributes are read by their index within the IconFontView styleable array. Sizes
        // default to -1, which checkSize treats as unset.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.IconFontView);
        selectedCode = a.getString(17);
        code = a.getString(4);
        String leftDrawable = a.getString(11);
        String topDrawable = a.getString(22);
        String rightDrawable = a.getString(14);
        String bottomDrawable = a.getString(1);
        startStr = a.getString(19);
        endStr = a.getString(6);
        autoMirror = a.getBoolean(0, false);

        ColorStateList drawableColor = a.getColorStateList(5);
        ColorStateList drawableColorLeft = a.getColorStateList(12);
        ColorStateList drawableColorTop = a.getColorStateList(23);
        ColorStateList drawableColorRight = a.getColorStateList(15);
        ColorStateList drawableColorBottom = a.getColorStateList(2);
        drawableColorStart = a.getColorStateList(20);
        drawableColorEnd = a.getColorStateList(7);

        float drawableSize = a.getDimension(18, -1);
        float drawableSizeLeft = a.getDimension(13, -1);
        float drawableSizeTop = a.getDimension(24, -1);
        float drawableSizeRight = a.getDimension(16, -1);
        float drawableSizeBottom = a.getDimension(3, -1);
        drawableSizeStart = a.getDimension(21, -1);
        drawableSizeEnd = a.getDimension(8, -1);

        // Each side's colour falls back to the shared drawable colour, then to the text colours,
        // so the ColorStateList later passed to TextStateListDrawable is never null.
        drawableColorLeft = checkColor(drawableColorLeft, drawableColor);
        drawableColorTop = checkColor(drawableColorTop, drawableColor);
        drawableColorRight = checkColor(drawableColorRight, drawableColor);
        drawableColorBottom = checkColor(drawableColorBottom, drawableColor);
        drawableColorStart = checkColor(drawableColorStart, drawableColor);
        drawableColorEnd = checkColor(drawableColorEnd, drawableColor);

        // Runs before setTextSize below, so a side with no size and no shared size takes the text
        // size from before that call.
        drawableSizeLeft = checkSize(drawableSizeLeft, drawableSize);
        drawableSizeTop = checkSize(drawableSizeTop, drawableSize);
        drawableSizeRight = checkSize(drawableSizeRight, drawableSize);
        drawableSizeBottom = checkSize(drawableSizeBottom, drawableSize);
        drawableSizeStart = checkSize(drawableSizeStart, drawableSize);
        drawableSizeEnd = checkSize(drawableSizeEnd, drawableSize);


        if (drawableSize != -1) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, drawableSize);
        }

        // Must precede every drawable creation below, because each new drawable loads its font
        // from the familyCode field that this call sets.
        setFontFamily("tp_font_common");

        if (!TextUtils.isEmpty(code)) {
            setCode(code);
        }

        // Left and right also write the relative start and end slots, so a start or end glyph set
        // further down replaces them in those slots.
        if (!TextUtils.isEmpty(leftDrawable)) {
            setTextDrawable(leftDrawable, drawableColorLeft, drawableSizeLeft, DIRECTION_LEFT);
        }

        if (!TextUtils.isEmpty(topDrawable)) {
            setTextDrawable(topDrawable, drawableColorTop, drawableSizeTop, DIRECTION_TOP);
        }

        if (!TextUtils.isEmpty(rightDrawable)) {
            setTextDrawable(rightDrawable, drawableColorRight, drawableSizeRight, DIRECTION_RIGHT);
        }

        if (!TextUtils.isEmpty(bottomDrawable)) {
            setTextDrawable(bottomDrawable, drawableColorBottom, drawableSizeBottom, DIRECTION_BOTTOM);
        }

        setTextDrawableStartEnd(startStr, drawableColorStart, drawableSizeStart, DIRECTION_LEFT);
        setTextDrawableStartEnd(endStr, drawableColorEnd, drawableSizeEnd, DIRECTION_RIGHT);

        //如果有按钮图片的话 字体设为默认字体
        if (!isCompoundDrawablesEmpty()) {
            setTypeface(Typeface.DEFAULT);
        }
        a.recycle();
    }

    /**
     * Checks the absolute left, top, right and bottom drawables. It also refreshes the
     * compoundDrawables field as a side effect.
     */
    private boolean isCompoundDrawablesEmpty() {
        compoundDrawables = getCompoundDrawables();
        return compoundDrawables[DIRECTION_LEFT] == null && compoundDrawables[DIRECTION_TOP] == null && compoundDrawables[DIRECTION_RIGHT] == null && compoundDrawables[DIRECTION_BOTTOM] == null;
    }


    /**
     * 是否根据语言的方向进行镜像，默认不进行镜像
     *
     * @param autoMirror
     */
    public void setAutoMirror(boolean autoMirror) {
        this.autoMirror = autoMirror;
        invalidate();
    }

    /**
     * Treats a bare size as scaled pixels, which is the same unit TextView uses by default.
     */
    @Override
    public void setTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @Override
    public void setSelected(boolean selected) {
        // The text changes only if the matching code is non-empty; selecting with no selectedCode
        // keeps the current text. The listener runs on every call, even when the state did not
        // change.
        super.setSelected(selected);
        if (selected && !TextUtils.isEmpty(selectedCode)) {
            setText(selectedCode);
        } else if (!selected && !TextUtils.isEmpty(code)) {
            setText(code);
        }
        if (listener != null) {
            listener.onSelect(this, selected);
        }
    }

    /**
     * 设置字符图标代码
     *
     * @param code
     */
    public void setCode(String code) {
        this.code = code;
        setText(code);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Flips the whole view about its vertical centre: translating by the canvas width and then
        // scaling x by -1 maps x to width minus x. This happens only in RTL with autoMirror on and
        // a non-empty code.
        if (needAutoMirror() && !TextUtils.isEmpty(code)) {
            canvas.save();
            canvas.translate(canvas.getWidth(), 0);
            canvas.scale(-1, 1);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    protected String getFamilyCode() {
        return "";
    }

    /**
     * 设置iconfont @param familyCode
     */
    public void setFontFamily(@NonNull String familyCode) {
        // Reuses a cached typeface when there is one, and otherwise loads fonts/<familyCode>.ttf
        // from assets and caches it. If loading throws, for example because the asset is missing,
        // the trace is printed and the view keeps its previous typeface, while familyCode still
        // holds the new value.
        try {
            this.familyCode = familyCode;
            mTypeface = IconFontTypeFaceManager.get().getTypeface(this.familyCode);
            if (mTypeface == null) {
                mTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + this.familyCode + ".ttf");
                if (mTypeface != null) {
                    IconFontTypeFaceManager.get().putTypeface(this.familyCode, mTypeface);
                    setTypeface(mTypeface);
                }
            } else {
                setTypeface(mTypeface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDefaultTypeFace() {
        setTypeface(Typeface.DEFAULT);
    }

    /**
     * 设置选择监听器
     *
     * @param listener
     */
    public void setSelectListener(OnSelectListener listener) {
        // Replaces any click listener already set with one that toggles selection. This routes
        // every click through setSelected and on to the listener.
        this.listener = listener;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(!isSelected());
            }
        });
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
    }

    /**
     * Returns color1 if it is set, otherwise color2, otherwise the view's current text colours.
     */
    private ColorStateList checkColor(ColorStateList color1, ColorStateList color2) {
        if (color1 == null) {
            if (color2 == null) {
                color1 = getTextColors();
            } else {
                color1 = color2;
            }
        }
        return color1;
    }

    /**
     * Uses -1 as the unset marker. For example, with size1 at -1 and size2 at 24 the result is 24;
     * with both at -1 the result is getTextSize().
     */
    private float checkSize(float size1, float size2) {
        if (size1 == -1) {
            if (size2 == -1) {
                size1 = getTextSize();
            } else {
                size1 = size2;
            }
        }
        return size1;
    }

    /**
     * Updates the TextDrawable already in the slot in place and recalculates its bounds. Otherwise
     * it puts a new single-colour TextDrawable in the slot and re-applies all four relative slots
     * with intrinsic bounds.
     */
    public void setTextDrawable(String str, int color, float size, int suite) {
        compoundDrawables = getCompoundDrawablesRelative();
        if (compoundDrawables[suite] != null && compoundDrawables[suite] instanceof TextDrawable) {
            TextDrawable d = ((TextDrawable) compoundDrawables[suite]);
            d.setString(str);
            d.setColor(color);
            d.setSize(size);
            d.calcBounds();
            d.invalidateSelf();
        } else {
            compoundDrawables[suite] = new TextDrawable(getContext(), str, color, size, familyCode,
                    needAutoMirror());
            setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawables[DIRECTION_LEFT],
                    compoundDrawables[DIRECTION_TOP], compoundDrawables[DIRECTION_RIGHT], compoundDrawables[DIRECTION_BOTTOM]);
        }
    }

    @Deprecated
    public void setTextDrawable(int color, int suite) {
        // Uses the absolute array and changes only a TextDrawable already present; an empty slot
        // or another drawable type is left alone.
        compoundDrawables = getCompoundDrawables();
        if (compoundDrawables[suite] != null && compoundDrawables[suite] instanceof TextDrawable) {
            TextDrawable d = ((TextDrawable) compoundDrawables[suite]);
            d.setColor(color);
            d.calcBounds();
            d.invalidateSelf();
        }
    }

    /**
     * Always replaces the slot with a new per-state drawable and marks it auto-mirrored for the
     * framework. An empty string is ignored, so the slot keeps its current drawable.
     */
    public void setTextDrawable(String str, ColorStateList color, float size, int suite) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        compoundDrawables = getCompoundDrawablesRelative();
        compoundDrawables[suite] =
                new TextStateListDrawable(getContext(), str, color, size, familyCode,
                        needAutoMirror());
        compoundDrawables[suite].setAutoMirrored(true);
        setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawables[DIRECTION_LEFT],
                compoundDrawables[DIRECTION_TOP], compoundDrawables[DIRECTION_RIGHT], compoundDrawables[DIRECTION_BOTTOM]);
    }

    /**
     * Same as the ColorStateList setTextDrawable, except that it does not call setAutoMirrored on
     * the new drawable.
     */
    public void setTextDrawableStartEnd(String str, ColorStateList color, float size, int suite) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        compoundDrawables = getCompoundDrawablesRelative();
        compoundDrawables[suite] =
                new TextStateListDrawable(getContext(), str, color, size, familyCode,
                        needAutoMirror());
        setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawables[DIRECTION_LEFT],
                compoundDrawables[DIRECTION_TOP], compoundDrawables[DIRECTION_RIGHT], compoundDrawables[DIRECTION_BOTTOM]);
    }

    /**
     * True only when the layout is RTL and autoMirror is set.
     */
    public boolean needAutoMirror() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL && autoMirror;
    }

    /**
     * Draws a single string in the icon font instead of filling with a colour; the colour given to
     * the superclass is not what draw paints.
     */
    public static class TextDrawable extends ColorDrawable {
        private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        private String mString;
        private float baseLine;
        private float width;
        private float height;
        private float mSize;
        private int mColor;
        private Typeface mIconfontTypeface;
        private boolean autoMirror;

        public TextDrawable(Context context, String str, int color, float textSize,
                String familyCode) {
            this(context, str, color, textSize, familyCode, false);
        }

        /**
         * Loads the typeface the same way setFontFamily does. If loading fails, the paint keeps
         * its default typeface.
         */
        public TextDrawable(Context context, String str, int color, float textSize,
                String familyCode, boolean autoMirror) {
            super(color);
            // iconfont
            try {
                mIconfontTypeface =
                        IconFontTypeFaceManager.get().getTypeface(familyCode);
                if (mIconfontTypeface == null) {
                    mIconfontTypeface = Typeface.createFromAsset(context.getAssets(),
                            "fonts/" + familyCode + ".ttf");
                    if (mIconfontTypeface != null) {
                        IconFontTypeFaceManager.get()
                                .putTypeface(familyCode, mIconfontTypeface);
                        mPaint.setTypeface(mIconfontTypeface);
                    }
                } else {
                    mPaint.setTypeface(mIconfontTypeface);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            width = 0f;
            height = 0f;
            // A null or empty string is stored as an empty string, so measureText in calcBounds
            // gets a real string.
            mString = (TextUtils.isEmpty(str) ? "" : str);
            mColor = color;
            mSize = textSize;
            calcBounds();
            this.autoMirror = autoMirror;
        }

        public void setAutoMirror(boolean autoMirror) {
            this.autoMirror = autoMirror;
        }

        @Override
        public void setColor(int color) {
            mColor = color;
        }

        /**
         * The setters only store values; call calcBounds afterwards for them to affect size and
         * paint.
         */
        public void setString(String str) {
            mString = str;
        }

        public void setSize(float size) {
            mSize = size;
        }

        /**
         * Puts the baseline at the negated ascent so that the glyph top sits on the bounds top.
         * For example, an ascent of -20 and a descent of 5 give a baseline of 20 and a height of
         * 25.
         */
        public void calcBounds() {
            mPaint.setTextSize(mSize);
            mPaint.setColor(mColor);
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            baseLine = -metrics.ascent;
            height = metrics.descent - metrics.ascent;
            width = mPaint.measureText(mString);
        }

        @Override
        public void draw(Canvas canvas) {
            if (autoMirror) {
                canvas.save();
                // Mirrors about the drawable's own measured width rather than about its bounds on
                // the canvas.
                canvas.translate(width, 0);
                canvas.scale(-1, 1);
                canvas.drawText(mString, getBounds().left, baseLine + getBounds().top, mPaint);
                canvas.restore();
            } else {
                canvas.drawText(mString, getBounds().left, baseLine + getBounds().top, mPaint);
            }
        }

        @Override
        public int getIntrinsicHeight() {
            // Rounds up so that fractional text metrics are not cut off by the integer bounds.
            return (int) Math.ceil(height);
        }

        @Override
        public int getIntrinsicWidth() {
            return (int) Math.ceil(width);
        }
    }

    public static class TextStateListDrawable extends StateListDrawable {

        private boolean autoMirror;

        /**
         * Single-state sets tried in order; StateListDrawable picks the first entry that matches,
         * so pressed takes priority over the rest.
         */
        static List<int[]> stateSets;

        static {
            stateSets = new ArrayList<int[]>();
            stateSets.add(new int[] {android.R.attr.state_pressed});
            stateSets.add(new int[] {android.R.attr.state_enabled});
            stateSets.add(new int[] {android.R.attr.state_focused});
            stateSets.add(new int[] {android.R.attr.state_selected});
            stateSets.add(new int[] {android.R.attr.state_activated});
            stateSets.add(new int[] {android.R.attr.state_checked});
        }

        public TextStateListDrawable(Context context, String str, ColorStateList color,
                float textSize, String familyCode) {
            this(context, str, color, textSize, familyCode, false);
        }

        public TextStateListDrawable(Context context, String str, ColorStateList color,
                float textSize, String familyCode, boolean autoMirror) {
            // Adds an entry only for states whose colour differs from the default. For example, a
            // list with a red pressed state and a grey default gives a red pressed entry and then
            // a grey catch-all.
            int defaultColor = color.getDefaultColor();
            for (int i = 0; i < stateSets.size(); i++) {
                int[] stateSet = stateSets.get(i);
                int currentColor = color.getColorForState(stateSet, defaultColor);
                if (currentColor != defaultColor) {

                    addState(stateSet,
                            new TextDrawable(context, str, currentColor, textSize, familyCode,
                                    autoMirror));
                }
            }

            // The empty state set matches any state, so it must be added last to act as the
            // fallback.
            addState(new int[] {}, new TextDrawable(context, str, defaultColor, textSize,
                    familyCode, autoMirror));
            this.autoMirror = autoMirror;
        }
    }

    public interface OnSelectListener {

        /**
         * Called after the text swap, with the new selection value, on every setSelected call once
         * a listener is set.
         */
        void onSelect(TPI18nIconFontView view, boolean isSelected);
    }

    @Override
    public String defaultSharkApplicationId() {
        return super.defaultSharkApplicationId();
    }
}
