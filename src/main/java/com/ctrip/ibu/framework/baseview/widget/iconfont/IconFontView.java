/*
 * Renders icon-font glyphs as a view's text and as its compound drawables. The three constructors
 * run init, which reads the styleable attributes, fills in missing colors and sizes from the text
 * color and text size, loads the font family, and sets the glyph code as text. init then builds
 * the four side drawables. Each side drawable is a TextStateListDrawable holding one TextDrawable
 * per distinct state color. The familyCode field is set by setFontFamily and read when drawables
 * are built, so the family must be applied before any drawable is created. Typefaces are cached
 * per family name in IconFontTypeFaceManager and shared by views and drawables.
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

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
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

/**
 * 使用 iconfont 字体显示图标的 TextView，支持在四周设置字体图标 drawable
 */

public class IconFontView extends I18nTextView {
    /**
     * Integer values accepted by setFontFamily(int), mapped there to font asset names.
     */
    private static final int PLT_FAMILY_CODE = 0;
    private static final int FLT_FAMILY_CODE = 1;
    private static final int HTL_FAMILY_CODE = 2;
    private static final int PAY_FAMILY_CODE = 3;
    private static final int TRAIN_FAMILY_CODE = 4;
    private static final int EXT_FAMILY_CODE = 5;

    /**
     * When a PatchProxy.proxy call with this redirect reports isSupported, its result replaces the
     * method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Glyph shown while not selected; setSelected restores it, and onDraw mirrors only when it is
     * non-empty.
     */
    private String code;
    private String selectedCode;
    private String startStr;
    private String endStr;
    /**
     * Combined with an RTL layout direction in needAutoMirror; it has no effect in LTR layouts.
     */
    private boolean autoMirror;
    private OnSelectListener listener;
    private ColorStateList drawableColorStart;
    private ColorStateList drawableColorEnd;
    /**
     * Pixel sizes; -1 means "unset" until checkSize replaces it with the text size.
     */
    private float drawableSizeStart;
    private float drawableSizeEnd;
    public static final String FLT_ICONFONT_NAME = "ibu_flt_iconfont";
    public static final String HTL_ICONFONT_NAME = "ibu_htl_iconfont";
    /**
     * Name of the last family passed to setFontFamily(String), reused as the font for every
     * drawable built afterwards.
     */
    private String familyCode;
    /**
     * Scratch array refilled from the view before each use, so it never holds state between calls.
     */
    private Drawable[] compoundDrawables;
    private Typeface mTypeface;
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_TOP = 1;
    public static final int DIRECTION_RIGHT = 2;
    public static final int DIRECTION_BOTTOM = 3;

    public IconFontView(Context context) {
        this(context, null);
    }

    /**
     * Picks the first non-null color: the side's own color, then the fallback, then the view's
     * current text colors. For example, (null, null) yields getTextColors(), and (null, blue)
     * yields blue.
     */
    private ColorStateList checkColor(ColorStateList leftColor, ColorStateList topColor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{leftColor, topColor}, this, changeQuickRedirect, false, 7916, new Class[]{ColorStateList.class, ColorStateList.class});
        if (result.isSupported) {
            return (ColorStateList) result.result;
        }
        ColorStateList target = leftColor;
        if (target == null) {
            target = topColor == null ? getTextColors() : topColor;
        }
        return target;
    }

    /**
     * Same fallback as checkColor, with -1 as the "unset" marker. For example, (-1, 42) yields 42,
     * (-1, -1) yields getTextSize(), and (18, 42) yields 18.
     */
    private float checkSize(float leftSize, float topSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(leftSize), new Float(topSize)}, this, changeQuickRedirect, false, 7917, new Class[]{float.class, float.class});
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        float target = leftSize;
        if (target == -1) {
            target = topSize == -1 ? getTextSize() : topSize;
        }
        return target;
    }

    /**
     * Needs the layout direction to be set first, because needAutoMirror is read while the
     * drawables are built.
     */
    private void init(@Nullable AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 7906, new Class[]{AttributeSet.class}).isSupported) {
            return;
        }
        // Styleable entries are read by raw index; a missing dimension comes back as -1 and a
        // missing string or color as null.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.IconFontView);
        int family = array.getInt(10, -1);
        this.selectedCode = array.getString(18);
        this.code = array.getString(5);
        String leftDrawable = array.getString(12);
        String topDrawable = array.getString(23);
        String rightDrawable = array.getString(15);
        String bottomDrawable = array.getString(2);

        startStr = array.getString(20);
        endStr = array.getString(7);

        autoMirror = array.getBoolean(1, false);

        ColorStateList textColor = array.getColorStateList(6);
        ColorStateList leftColor = array.getColorStateList(13);
        ColorStateList topColor = array.getColorStateList(24);
        ColorStateList rightColor = array.getColorStateList(16);
        ColorStateList bottomColor = array.getColorStateList(3);

        drawableColorStart = array.getColorStateList(21);
        drawableColorEnd = array.getColorStateList(8);

        float textSize = array.getDimension(19, -1);
        float leftDrawableSize = array.getDimension(14, -1);
        float topDrawableSize = array.getDimension(25, -1);
        float rightDrawableSize = array.getDimension(17, -1);
        float bottomDrawableSize = array.getDimension(4, -1);

        drawableSizeStart = array.getDimension(22, -1);
        drawableSizeEnd = array.getDimension(9, -1);

        // Resolving colors and sizes before any drawable is created means each side always gets a
        // concrete color and size.
        leftColor = checkColor(leftColor, textColor);
        topColor = checkColor(topColor, textColor);
        rightColor = checkColor(rightColor, textColor);
        bottomColor = checkColor(bottomColor, textColor);

        drawableColorStart = checkColor(drawableColorStart, textColor);
        drawableColorEnd = checkColor(drawableColorEnd, textColor);

        leftDrawableSize = checkSize(leftDrawableSize, textSize);
        topDrawableSize = checkSize(topDrawableSize, textSize);
        rightDrawableSize = checkSize(rightDrawableSize, textSize);
        bottomDrawableSize = checkSize(bottomDrawableSize, textSize);

        drawableSizeStart = checkSize(drawableSizeStart, textSize);
        drawableSizeEnd = checkSize(drawableSizeEnd, textSize);

        // The size is applied only when given, so a size from a style or default stays in place
        // otherwise.
        if (textSize != -1) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // The family must be set before setCode and the drawables, because the drawables copy
        // familyCode when they are built.
        if (family != -1) {
            setFontFamily(family);
        }

        // getFamilyCode returns an empty string here, so this branch runs only when a subclass
        // overrides it with a name.
        if (!TextUtils.isEmpty(this.getFamilyCode())) {
            setFontFamily(this.getFamilyCode());
        }

        if (!TextUtils.isEmpty(this.code)) {
            setCode(this.code);
        }

        if (!TextUtils.isEmpty(leftDrawable)) {
            setTextDrawable(leftDrawable, leftColor, leftDrawableSize, DIRECTION_LEFT);
        }

        if (!TextUtils.isEmpty(topDrawable)) {
            setTextDrawable(topDrawable, topColor, topDrawableSize, DIRECTION_TOP);
        }

        if (!TextUtils.isEmpty(rightDrawable)) {
            setTextDrawable(rightDrawable, rightColor, rightDrawableSize, DIRECTION_RIGHT);
        }

        if (!TextUtils.isEmpty(bottomDrawable)) {
            setTextDrawable(bottomDrawable, bottomColor, bottomDrawableSize, DIRECTION_BOTTOM);
        }

        // The start and end entries run after the left and right ones and replace the same slots 0
        // and 2 when both are given.
        setTextDrawableStartEnd(startStr, drawableColorStart, drawableSizeStart, DIRECTION_LEFT);
        setTextDrawableStartEnd(endStr, drawableColorEnd, drawableSizeEnd, DIRECTION_RIGHT);

        // Once any side drawable exists, the view's own text goes back to the default font, while
        // the icons keep the icon font inside their drawables.
        if (!isCompoundDrawablesEmpty()) {
            setTypeface(Typeface.DEFAULT);
        }
        // TypedArray must be recycled after the last read; every value above has already been
        // copied out.
        array.recycle();
    }

    @Override
    public String defaultSharkApplicationId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7921, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.defaultSharkApplicationId();
    }

    /**
     * True only when none of the four slots holds a drawable; it also refreshes compoundDrawables
     * as a side effect.
     */
    private boolean isCompoundDrawablesEmpty() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7907, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        compoundDrawables = getCompoundDrawables();
        return compoundDrawables[0] == null && compoundDrawables[1] == null && compoundDrawables[2] == null && compoundDrawables[3] == null;
    }

    /**
     * Maps a family value to a font asset name. Any value without a case, such as 5, keeps the
     * default "ibu_plt_iconfont".
     */
    private void setFontFamily(int family) {
        if (PatchProxy.proxy(new Object[]{new Integer(family)}, this, changeQuickRedirect, false, 7913, new Class[]{int.class}).isSupported) {
            return;
        }
        String target = "ibu_plt_iconfont";
        switch (family) {
            case PLT_FAMILY_CODE:
                target = "ibu_plt_iconfont";
                break;
            case FLT_FAMILY_CODE:
                target = FLT_ICONFONT_NAME;
                break;
            case HTL_FAMILY_CODE:
                target = HTL_ICONFONT_NAME;
                break;
            case PAY_FAMILY_CODE:
                target = "ibu_pay_iconfont";
                break;
            case TRAIN_FAMILY_CODE:
                target = "ibu_train_iconfont";
                break;
            default:
                break;
        }
        setFontFamily(target);
    }

    @Override
    public void drawableStateChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7915, new Class[0]).isSupported) {
            return;
        }
        super.drawableStateChanged();
    }

    /**
     * Subclasses may override this to force a family in init; the base class returns an empty
     * string.
     */
    public String getFamilyCode() {
        return "";
    }

    /**
     * For example, an RTL layout with autoMirror false, or an LTR layout with autoMirror true,
     * both yield false.
     */
    public boolean needAutoMirror() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7920, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL && autoMirror;
    }

    /**
     * The mirrored path flips only the view's own canvas drawing. The compound drawables get their
     * own mirroring through TextDrawable.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 7912, new Class[]{Canvas.class}).isSupported) {
            return;
        }
        if (needAutoMirror() && !TextUtils.isEmpty(code)) {
            canvas.save();
            // Translating by the width and then scaling x by -1 flips the view horizontally. With
            // width 100, a point drawn at x=10 lands at x=90. save and restore keep the flip out
            // of later drawing.
            canvas.translate(canvas.getWidth(), 0);
            canvas.scale(-1, 1);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * 设置是否在 RTL 布局下自动翻转图标
     */
    public void setAutoMirror(boolean autoMirror) {
        if (PatchProxy.proxy(new Object[]{new Byte(autoMirror ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7908, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        this.autoMirror = autoMirror;
        invalidate();
    }

    /**
     * Swaps the text between selectedCode and code. If the glyph for the new state is empty, the
     * current text stays.
     */
    @Override
    public void setSelected(boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7910, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        super.setSelected(selected);
        if (selected && !TextUtils.isEmpty(this.selectedCode)) {
            setText(this.selectedCode);
        } else if (!selected && !TextUtils.isEmpty(this.code)) {
            setText(this.code);
        }

        // The listener is called on every call, even when the selected state is unchanged.
        if (this.listener != null) {
            this.listener.onSelect(this, selected);
        }
    }

    /**
     * Sets familyCode before loading, so later drawables use this name even if loading fails.
     */
    public void setFontFamily(@NonNull String family) {
        if (PatchProxy.proxy(new Object[]{family}, this, changeQuickRedirect, false, 7914, new Class[]{String.class}).isSupported) {
            return;
        }

        try {
            this.familyCode = family;
            // A cache hit skips reading the asset again.
            mTypeface = IconFontTypeFaceManager.get().getTypeface(this.familyCode);
            if (mTypeface == null) {
                // Fonts come from assets/fonts/<family>.ttf through the application-wide context.
                // Any exception thrown here, such as a missing asset, is reported through
                // IbuExceptionHelper and leaves the typeface unchanged.
                mTypeface = Typeface.createFromAsset(ContextHolder.sContext.getAssets(), "fonts/" + this.familyCode + ".ttf");
                if (mTypeface == null) return;
                // Caching before applying lets later views and TextDrawables with the same family
                // reuse the same Typeface.
                IconFontTypeFaceManager.get().putTypeface(this.familyCode, mTypeface);
                this.setTypeface(mTypeface);
            } else {
                setTypeface(mTypeface);
            }
        } catch (Exception tp) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "iconfont").addException(tp).get());
        }
    }

    /**
     * Stores the code so that setSelected(false) and onDraw can see it, then shows it as text.
     */
    public void setCode(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 7911, new Class[]{String.class}).isSupported) {
            return;
        }
        this.code = code;
        setText(this.code);
    }

    /**
     * 设置指定方位的字体图标
     *
     * @param code     图标编码
     * @param color    图标颜色
     * @param size     图标尺寸
     * @param position 图标位置, 目前只支持上下左右4个方位
     */
    public void setTextDrawable(final String code, ColorStateList color, float size, int position) {
        if (PatchProxy.proxy(new Object[]{code, color, new Float(size), new Integer(position)}, this, changeQuickRedirect, false, 7918, new Class[]{String.class, ColorStateList.class, Float.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        // An empty or null code leaves all drawables untouched.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Relative slots run 0 start, 1 top, 2 end, 3 bottom, so DIRECTION_LEFT maps to start and
        // DIRECTION_RIGHT to end. A position outside 0..3 throws ArrayIndexOutOfBoundsException.
        compoundDrawables = getCompoundDrawablesRelative();
        // Uses the current familyCode and mirror state; later calls to setFontFamily or
        // setAutoMirror do not update drawables that already exist.
        compoundDrawables[position] = new TextStateListDrawable(getContext(), code, color, size, familyCode, needAutoMirror());
        // Marks the drawable as auto-mirrored for the platform; setTextDrawableStartEnd builds the
        // same drawable without this flag.
        compoundDrawables[position].setAutoMirrored(true);
        // Re-setting all four slots keeps the other sides and sizes each one to its intrinsic
        // bounds.
        setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
    }

    /**
     * 设置指定方位的字体图标
     *
     * @param code     图标编码
     * @param color    图标颜色
     * @param size     图标尺寸
     * @param position 图标位置, 目前只支持上下左右4个方位
     */
    public void setTextDrawableStartEnd(final String code, ColorStateList color, float size, int position) {
        if (PatchProxy.proxy(new Object[]{code, color, new Float(size), new Integer(position)}, this, changeQuickRedirect, false, 7919, new Class[]{String.class, ColorStateList.class, Float.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Same as setTextDrawable except that the platform auto-mirror flag is not set.
        compoundDrawables = getCompoundDrawablesRelative();
        compoundDrawables[position] = new TextStateListDrawable(getContext(), code, color, size, familyCode, needAutoMirror());
        setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
    }

    /**
     * 文字图标drawable
     */
    public static class TextDrawable extends ColorDrawable {
        /**
         * Draws one glyph string with its own paint. The ColorDrawable color fill is never drawn,
         * because draw is overridden.
         */
        private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        private float width;
        private float height;
        /**
         * Distance from the top of the bounds to the text baseline, which equals -ascent.
         */
        private float baseLine;
        private String mString;
        private int mColor;
        private float mSize;
        private boolean autoMirror;
        private Typeface mIconfontTypeface;
        public static ChangeQuickRedirect changeQuickRedirect;

        public TextDrawable(Context context, String icon, int color, float size, String family) {
            this(context, icon, color, size, family, false);
        }

        /**
         * Loads the typeface the same way setFontFamily does. If loading fails, the paint keeps
         * its default typeface and the glyph is measured with that.
         */
        public TextDrawable(Context context, String icon, int color, float size, String family, boolean autoMirror) {
            super(color);
            try {
                mIconfontTypeface = IconFontTypeFaceManager.get().getTypeface(family);
                if (mIconfontTypeface == null) {
                    mIconfontTypeface = Typeface.createFromAsset(ContextHolder.sContext.getAssets(), "fonts/" + family + ".ttf");
                    if (mIconfontTypeface != null) {
                        IconFontTypeFaceManager.get().putTypeface(family, mIconfontTypeface);
                        mPaint.setTypeface(mIconfontTypeface);
                    }
                } else {
                    mPaint.setTypeface(mIconfontTypeface);
                }
            } catch (Exception tp) {
                IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "iconfont").addException(tp).get());
            }
            this.width = 0;
            this.height = 0;
            // A null icon becomes "" so that measureText and drawText never receive null.
            this.mString = TextUtils.isEmpty(icon) ? "" : icon;
            this.mColor = color;
            this.mSize = size;
            // Must run after mString, mColor and mSize are set, because it copies them into the
            // paint and measures the result.
            calcBounds();
            this.autoMirror = autoMirror;
        }

        /**
         * Derives the measurements from font metrics. For example, ascent -30 and descent 8 give
         * baseLine 30 and height 38, so the intrinsic height is 38.
         */
        public void calcBounds() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7922, new Class[0]).isSupported) {
                return;
            }
            mPaint.setTextSize(mSize);
            mPaint.setColor(mColor);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            baseLine = -fm.ascent;
            height = fm.descent - fm.ascent;
            width = mPaint.measureText(mString);
        }

        @Override
        public void draw(final Canvas canvas) {
            if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 7923, new Class[]{Canvas.class}).isSupported) {
                return;
            }
            // Flips around the glyph's own width so that the mirrored glyph stays within the same
            // horizontal span, then draws at the bounds' left edge and at the baseline below the
            // top.
            if (autoMirror) {
                canvas.save();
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
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7924, new Class[0]);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            // Rounded up so that the bounds never clip a fractional measurement.
            return (int) Math.ceil(height);
        }

        @Override
        public int getIntrinsicWidth() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7925, new Class[0]);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return (int) Math.ceil(width);
        }

        /**
         * The new value reaches the measured size only when calcBounds runs next.
         */
        public void setString(String string) {
            mString = string;
        }

        /**
         * Updates only the stored color; the paint color changes at the next calcBounds.
         */
        @Override
        public void setColor(int color) {
            mColor = color;
        }

        public void setSize(float size) {
            mSize = size;
        }

        public void setAutoMirror(boolean autoMirror) {
            this.autoMirror = autoMirror;
        }
    }

    /**
     * Called from setSelected after the text has been swapped.
     */
    public interface OnSelectListener {
        void onSelect(final IconFontView textView, boolean selected);
    }

    /**
     * 可多状态的 TextDrawable
     */
    public static class TextStateListDrawable extends StateListDrawable {
        public TextStateListDrawable(Context context, String code, ColorStateList color, float size, String family) {
            this(context, code, color, size, family, false);
        }

        /**
         * 构造可多状态的 TextDrawable
         *
         * @param context    Context
         * @param code       文本
         * @param color      颜色列表（可以实现不同的状态显示不同的颜色）
         * @param size       文本的大小
         * @param family     指定字体文件 {@link IconFontView#setFontFamily(String)}
         * @param autoMirror 是否作水平翻转镜像
         */
        public TextStateListDrawable(Context context, String code, ColorStateList color, float size, String family, boolean autoMirror) {
            // Adds a TextDrawable only for states whose color differs from the default, then adds
            // a catch-all entry. For example, with default red and pressed blue, only "pressed"
            // gets its own blue drawable, and every other state falls through to red.
            int target = color.getDefaultColor();
            for (int i = 0; i < list.size(); i++) {
                int[] temp = list.get(i);
                int targetColor = color.getColorForState(temp, target);
                // StateListDrawable uses the first matching entry, so the order of list sets the
                // priority: pressed wins over enabled, and so on.
                if (targetColor != target) {
                    addState(temp, new TextDrawable(context, code, targetColor, size, family, autoMirror));
                }
            }
            // An empty state set matches any state, so this default must be added last or it would
            // hide the entries before it.
            addState(new int[]{}, new TextDrawable(context, code, target, size, family, autoMirror));
            this.autoMirror = autoMirror;
        }

        /**
         * Single-state sets checked in order; the static block fills the list once, when the class
         * loads.
         */
        static List<int[]> list = new ArrayList<>();
        private boolean autoMirror;

        static {
            list.add(new int[]{android.R.attr.state_pressed});
            list.add(new int[]{android.R.attr.state_enabled});
            list.add(new int[]{android.R.attr.state_focused});
            list.add(new int[]{android.R.attr.state_selected});
            list.add(new int[]{android.R.attr.state_activated});
            list.add(new int[]{android.R.attr.state_checked});
        }

    }


    public IconFontView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Copies the layout direction from the resource configuration before init, so the RTL check in
     * needAutoMirror is right when the drawables are built.
     */
    public IconFontView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setLayoutDirection(context.getResources().getConfiguration().getLayoutDirection());
        init(attrs);
    }
}
