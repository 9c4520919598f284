/*
 * Renders icon-font glyphs as the text of a TextView and as its compound drawables, with optional
 * right-to-left mirroring and a selected-state glyph. The constructor fixes the layout direction,
 * then init reads the XML attributes, resolves each per-slot colour and size against shared
 * defaults, and builds TextStateListDrawable objects into the start, top, end and bottom slots.
 * Each TextStateListDrawable holds one TextDrawable per distinct state colour, and each
 * TextDrawable measures its string with its own TextPaint. Most methods first ask PatchProxy.proxy
 * and skip their body when it reports isSupported, and AppMethodBeat.i/o brackets each body under
 * a matching id.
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

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.collect.UbtCollectUtils;

import font.cache.FontCache;

import java.util.ArrayList;
import java.util.List;

public class IconFontView extends TPI18nTextView {
    /**
     * These values are used as indices into compound drawable arrays; in the relative arrays used
     * here, 0 and 2 are the start and end slots.
     */
    public static final int DIRECTION_BOTTOM = 3;
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 2;
    public static final int DIRECTION_TOP = 1;
    public static final String FLT_ICONFONT_NAME = "ibu_flt_iconfont";
    public static final String HTL_ICONFONT_NAME = "ibu_htl_iconfont";
    /**
     * setFontFamilyById maps id 5, id 0 and any unknown id to the same default family name.
     */
    private static final int EXT_FAMILY_CODE = 5;
    /**
     * 机票的字体样式
     */
    private static final int FLT_FAMILY_CODE = 1;
    private static final int HTL_FAMILY_CODE = 2;
    private static final int PAY_FAMILY_CODE = 3;
    private static final int PLT_FAMILY_CODE = 0;
    private static final int TRAIN_FAMILY_CODE = 4;
    /**
     * Static hook that PatchProxy.proxy receives at the top of most methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true and the layout is right-to-left, onDraw flips the view and new drawables are
     * created mirrored.
     */
    private boolean autoMirror;
    /**
     * Glyph text for the unselected state; setSelected restores it, and onDraw mirrors only when
     * it is non-empty.
     */
    private String code;
    /**
     * Scratch copy of the latest compound drawables array, overwritten by each method that reads
     * or rebuilds the slots.
     */
    private Drawable[] compoundDrawables;
    private ColorStateList drawableColorEnd;
    private ColorStateList drawableColorStart;
    /**
     * Sizes use -1 as "unset" until checkSize swaps in a fallback.
     */
    private float drawableSizeEnd;
    private float drawableSizeStart;
    private String endStr;
    private OnSelectListener listener;
    /**
     * Glyph text shown while selected; when empty, selecting leaves the current text in place.
     */
    private String selectedCode;
    private String startStr;

    public IconFontView(Context context) {
        this(context, null);
    }

    public IconFontView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconFontView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(7165);
        // The direction is set before init because the drawables built there capture
        // needAutoMirror() once, at creation.
        setLayoutDirection(context.getResources().getConfiguration().getLayoutDirection());
        init(attrs);
        AppMethodBeat.o(7165);
    }

    /**
     * Resolves a colour with two fallbacks: the specific value, then the shared one, then the
     * view's current text colours.
     */
    private ColorStateList checkColor(ColorStateList paramColorStateList1, ColorStateList paramColorStateList2) {
        AppMethodBeat.i(7177);
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramColorStateList1, paramColorStateList2}, this, changeQuickRedirect, false, 26385, new Class[]{ColorStateList.class, ColorStateList.class});
        if (localPatchProxyResult.isSupported) {
            paramColorStateList1 = (ColorStateList) localPatchProxyResult.result;
            AppMethodBeat.o(7177);
            return paramColorStateList1;
        }
        // Example: specific null, shared non-null gives the shared list; both null gives
        // getTextColors().
        ColorStateList localColorStateList = paramColorStateList1;
        if (paramColorStateList1 == null) {
            if (paramColorStateList2 == null) {
                localColorStateList = getTextColors();
            } else {
                localColorStateList = paramColorStateList2;
            }
        }
        AppMethodBeat.o(7177);
        return localColorStateList;
    }

    /**
     * Same fallback chain as checkColor for sizes, with -1 meaning "not given".
     */
    private float checkSize(float paramFloat1, float paramFloat2) {
        AppMethodBeat.i(7178);
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{new Float(paramFloat1), new Float(paramFloat2)}, this, changeQuickRedirect, false, 26386, new Class[]{Float.TYPE, Float.TYPE});
        if (localPatchProxyResult.isSupported) {
            paramFloat1 = ((Float) localPatchProxyResult.result).floatValue();
            AppMethodBeat.o(7178);
            return paramFloat1;
        }
        // Example: specific -1 and shared 24 gives 24; 18 and 24 gives 18; both -1 gives
        // getTextSize() in pixels.
        float f = paramFloat1;
        if (paramFloat1 == -1.0F) {
            if (paramFloat2 == -1.0F) {
                f = getTextSize();
            } else {
                f = paramFloat2;
            }
        }
        AppMethodBeat.o(7178);
        return f;
    }

    /**
     * Turns a numeric family id from XML into a font family name and applies it through
     * setFontFamily.
     */
    private void setFontFamilyById(int paramInt) {
        AppMethodBeat.i(7173);
        if (PatchProxy.proxy(new Object[]{new Integer(paramInt)}, this, changeQuickRedirect, false, 26381, new Class[]{Integer.TYPE}).isSupported) {
            AppMethodBeat.o(7173);
            return;
        }
        // Default name, kept for ids 0 and 5 and for any id without a case.
        String str = "ibu_plt_iconfont";
        switch (paramInt) {
            default:
                break;
            case 5:
                break;
            case 4:
                str = "ibu_train_iconfont";
                break;
            case 3:
                str = "ibu_pay_iconfont";
                break;
            case 2:
                str = "ibu_htl_iconfont";
                break;
            case 1:
                str = "ibu_flt_iconfont";
                break;
            case 0:
        }
        setFontFamily(str);
        AppMethodBeat.o(7173);
    }

    /**
     * Delegating to super lets TextView push the new view state into the compound drawables, so
     * each state list can pick its colour.
     */
    public void drawableStateChanged() {
        AppMethodBeat.i(7176);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26384, new Class[0]).isSupported) {
            AppMethodBeat.o(7176);
            return;
        }
        super.drawableStateChanged();
        AppMethodBeat.o(7176);
    }

    /**
     * As written this returns empty, so setCode leaves the font family alone and the drawables are
     * built with an empty family name.
     */
    public String getFamilyCode() {
        return "";
    }

    /**
     * Reads the styleable attributes, resolves per-slot colours and sizes, then applies text size,
     * family, code and drawables in that order.
     */
    public void init(@androidx.annotation.Nullable AttributeSet paramAttributeSet) {
        AppMethodBeat.i(7166);
        if (PatchProxy.proxy(new Object[]{paramAttributeSet}, this, changeQuickRedirect, false, 26374, new Class[]{AttributeSet.class}).isSupported) {
            AppMethodBeat.o(7166);
            return;
        }
        // Attributes are read by position in R.styleable.IconFontView; missing strings come back
        // null, and missing dimensions or the family id come back -1.
        Object localObject = getContext().obtainStyledAttributes(paramAttributeSet, R.styleable.IconFontView);
        // Family id; -1 means none was given and the current family is kept.
        int i = ((TypedArray) localObject).getInt(10, -1);
        this.selectedCode = ((TypedArray) localObject).getString(18);
        this.code = ((TypedArray) localObject).getString(5);
        String str0 = ((TypedArray) localObject).getString(12);
        String str1 = ((TypedArray) localObject).getString(23);
        String str2 = ((TypedArray) localObject).getString(15);
        String str3 = ((TypedArray) localObject).getString(2);
        this.startStr = ((TypedArray) localObject).getString(20);
        this.endStr = ((TypedArray) localObject).getString(7);
        this.autoMirror = ((TypedArray) localObject).getBoolean(1, false);
        ColorStateList localColorStateList1 = ((TypedArray) localObject).getColorStateList(6);
        ColorStateList localColorStateList2 = ((TypedArray) localObject).getColorStateList(13);
        ColorStateList localColorStateList3 = ((TypedArray) localObject).getColorStateList(24);
        ColorStateList localColorStateList4 = ((TypedArray) localObject).getColorStateList(16);
        ColorStateList localColorStateList5 = ((TypedArray) localObject).getColorStateList(3);
        this.drawableColorStart = ((TypedArray) localObject).getColorStateList(21);
        this.drawableColorEnd = ((TypedArray) localObject).getColorStateList(8);
        // f1 is the shared size; f2 to f5 and the two drawable sizes fall back to it, and from
        // there to the text size.
        float f1 = ((TypedArray) localObject).getDimension(19, -1.0F);
        float f2 = ((TypedArray) localObject).getDimension(14, -1.0F);
        float f3 = ((TypedArray) localObject).getDimension(25, -1.0F);
        float f4 = ((TypedArray) localObject).getDimension(17, -1.0F);
        float f5 = ((TypedArray) localObject).getDimension(4, -1.0F);
        this.drawableSizeStart = ((TypedArray) localObject).getDimension(22, -1.0F);
        this.drawableSizeEnd = ((TypedArray) localObject).getDimension(9, -1.0F);
        // localColorStateList1 is the shared colour that the four slot colours and the start/end
        // colours fall back to.
        ColorStateList localColorStateList6 = checkColor(localColorStateList2, localColorStateList1);
        ColorStateList localColorStateList7 = checkColor(localColorStateList3, localColorStateList1);
        ColorStateList localColorStateList8 = checkColor(localColorStateList4, localColorStateList1);
        ColorStateList localColorStateList9 = checkColor(localColorStateList5, localColorStateList1);
        this.drawableColorStart = checkColor(this.drawableColorStart, localColorStateList1);
        this.drawableColorEnd = checkColor(this.drawableColorEnd, localColorStateList1);
        // Fallback sizes are resolved before f1 is applied as the text size, so a fully unset size
        // gets the size the view had before init.
        f2 = checkSize(f2, f1);
        f3 = checkSize(f3, f1);
        f4 = checkSize(f4, f1);
        f5 = checkSize(f5, f1);
        this.drawableSizeStart = checkSize(this.drawableSizeStart, f1);
        this.drawableSizeEnd = checkSize(this.drawableSizeEnd, f1);
        // The pixel unit matches getDimension's pixel result, so the size is not scaled a second
        // time.
        if (f1 != -1.0F) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, f1);
        }
        // The family is set before setCode so that the glyph text is shown in that family.
        if (i != -1) {
            setFontFamilyById(i);
        }
        // The code string becomes the view's text through setCode, which also stores it for later
        // deselection.
        if (!TextUtils.isEmpty(this.code)) {
            setCode(this.code);
        }
        // Slots 0 to 3 of the relative array are start, top, end and bottom; each empty string
        // leaves its slot as it was.
        if (!TextUtils.isEmpty(str0)) {
            setTextDrawable(str0, localColorStateList6, f2, 0);
        }
        if (!TextUtils.isEmpty(str1)) {
            setTextDrawable(str1, localColorStateList7, f3, 1);
        }
        if (!TextUtils.isEmpty(str2)) {
            setTextDrawable(str2, localColorStateList8, f4, 2);
        }
        if (!TextUtils.isEmpty(str3)) {
            setTextDrawable(str3, localColorStateList9, f5, 3);
        }
        // Runs after the four slot drawables, so a non-empty start or end string replaces whatever
        // slot 0 or 2 already holds.
        setTextDrawableStartEnd(this.startStr, this.drawableColorStart, this.drawableSizeStart, 0);
        setTextDrawableStartEnd(this.endStr, this.drawableColorEnd, this.drawableSizeEnd, 2);
        // Once any compound drawable exists, the view's own text is switched back to the default
        // typeface.
        if (!isCompoundDrawablesEmpty()) {
            setTypeface(Typeface.DEFAULT);
        }
        ((TypedArray) localObject).recycle();
        AppMethodBeat.o(7166);
    }

    /**
     * Reports whether all four absolute (left, top, right, bottom) compound drawables are null,
     * and refreshes the compoundDrawables cache as a side effect.
     */
    public boolean isCompoundDrawablesEmpty() {
        AppMethodBeat.i(7167);
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26375, new Class[0]);
        if (localPatchProxyResult.isSupported) {
            boolean bool = ((Boolean) localPatchProxyResult.result).booleanValue();
            AppMethodBeat.o(7167);
            return bool;
        }
        this.compoundDrawables = getCompoundDrawables();
        Drawable[] localDrawables = this.compoundDrawables;
        // TextView always returns a four-element array here, so indices 0 to 3 are valid.
        boolean bool = (localDrawables[0] == null) && (localDrawables[1] == null) && (localDrawables[2] == null) && (localDrawables[3] == null);
        AppMethodBeat.o(7167);
        return bool;
    }

    /**
     * Mirroring needs both conditions; autoMirror alone has no effect in a left-to-right layout.
     */
    public boolean needAutoMirror() {
        AppMethodBeat.i(7183);
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26390, new Class[0]);
        if (localPatchProxyResult.isSupported) {
            boolean bool = ((Boolean) localPatchProxyResult.result).booleanValue();
            AppMethodBeat.o(7183);
            return bool;
        }
        // Example: RTL with autoMirror false gives false, so neither the view nor new drawables
        // flip.
        boolean bool = (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) && (this.autoMirror);
        AppMethodBeat.o(7183);
        return bool;
    }

    /**
     * Draws the whole view flipped horizontally when mirroring applies and there is glyph text.
     */
    public void onDraw(Canvas paramCanvas) {
        AppMethodBeat.i(7172);
        if (PatchProxy.proxy(new Object[]{paramCanvas}, this, changeQuickRedirect, false, 26380, new Class[]{Canvas.class}).isSupported) {
            AppMethodBeat.o(7172);
            return;
        }
        // With an empty code there is no glyph to flip, so the normal path is taken even in RTL.
        if ((needAutoMirror()) && (!TextUtils.isEmpty(this.code))) {
            paramCanvas.save();
            // Translating by the width and then scaling x by -1 maps x to width - x; with width
            // 100, a pixel at 10 lands at 90. save/restore keeps the flip from leaking into later
            // drawing.
            paramCanvas.translate(paramCanvas.getWidth(), 0.0F);
            paramCanvas.scale(-1.0F, 1.0F);
            super.onDraw(paramCanvas);
            paramCanvas.restore();
        } else {
            super.onDraw(paramCanvas);
        }
        AppMethodBeat.o(7172);
    }

    public void setAutoMirror(boolean paramBoolean) {
        AppMethodBeat.i(7168);
        if (PatchProxy.proxy(new Object[]{new Byte(paramBoolean ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 26376, new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(7168);
            return;
        }
        this.autoMirror = paramBoolean;
        invalidate();
        AppMethodBeat.o(7168);
    }

    /**
     * Stores the glyph as the unselected code and shows it at once, even if the view is currently
     * selected.
     */
    public void setCode(String paramString) {
        AppMethodBeat.i(7171);
        if (PatchProxy.proxy(new Object[]{paramString}, this, changeQuickRedirect, false, 26379, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(7171);
            return;
        }
        // getFamilyCode is called twice; only a non-empty name changes the family.
        if (!TextUtils.isEmpty(getFamilyCode())) {
            setFontFamily(getFamilyCode());
        }
        this.code = paramString;
        setText(paramString);
        AppMethodBeat.o(7171);
    }

    /**
     * Resets the view's own text to the platform default typeface, as init does once compound
     * drawables exist.
     */
    public void setDefaultTypeFace() {
        AppMethodBeat.i(7174);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26382, new Class[0]).isSupported) {
            AppMethodBeat.o(7174);
            return;
        }
        setTypeface(Typeface.DEFAULT);
        AppMethodBeat.o(7174);
    }

    /**
     * Stores the listener and installs a click handler that toggles selection, replacing any
     * earlier OnClickListener on this view.
     */
    public void setSelectListener(OnSelectListener paramOnSelectListener) {
        AppMethodBeat.i(7175);
        if (PatchProxy.proxy(new Object[]{paramOnSelectListener}, this, changeQuickRedirect, false, 26383, new Class[]{OnSelectListener.class}).isSupported) {
            AppMethodBeat.o(7175);
            return;
        }
        this.listener = paramOnSelectListener;
        // Each click goes through setSelected, so the text swap and the listener callback both
        // follow from one tap.
        setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View paramAnonymousView) {
                AppMethodBeat.i(7157);
                if (PatchProxy.proxy(new Object[]{paramAnonymousView}, this, changeQuickRedirect, false, 26391, new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(paramAnonymousView);
                    AppMethodBeat.o(7157);
                    return;
                }
                // XOR with true negates the current state, so one click selects and the next
                // deselects.
                IconFontView.this.setSelected(IconFontView.this.isSelected() ^ true);
                UbtCollectUtils.collectClick(paramAnonymousView);
                AppMethodBeat.o(7157);
            }
        });
        AppMethodBeat.o(7175);
    }

    /**
     * Applies the selection state, swaps the text between selectedCode and code, and then notifies
     * the listener.
     */
    public void setSelected(boolean paramBoolean) {
        AppMethodBeat.i(7170);
        if (PatchProxy.proxy(new Object[]{new Byte(paramBoolean ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 26378, new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(7170);
            return;
        }
        super.setSelected(paramBoolean);
        // Selecting with an empty selectedCode, or deselecting with an empty code, leaves the text
        // as it is.
        if ((paramBoolean) && (!TextUtils.isEmpty(this.selectedCode))) {
            setText(this.selectedCode);
        } else if ((!paramBoolean) && (!TextUtils.isEmpty(this.code))) {
            setText(this.code);
        }
        // The listener is told on every call with the requested value, whether or not the state
        // actually changed.
        if (this.listener != null) {
            this.listener.onSelectChanged(this, paramBoolean);
        }
        AppMethodBeat.o(7170);
    }

    /**
     * Changes only the colour of an existing TextDrawable in an absolute slot (0 left to 3
     * bottom); any other drawable in that slot, including a TextStateListDrawable, is left
     * unchanged.
     */
    @Deprecated
    public void setTextDrawable(int paramInt1, int paramInt2) {
        AppMethodBeat.i(7180);
        this.compoundDrawables = getCompoundDrawables();
        Drawable localDrawable = this.compoundDrawables[paramInt2];
        // setColor only stores the value; measure() copies it into the paint, and invalidateSelf
        // requests a redraw.
        if ((localDrawable != null) && ((localDrawable instanceof TextDrawable))) {
            localDrawable = (TextDrawable) localDrawable;
            ((TextDrawable) localDrawable).setColor(paramInt1);
            ((TextDrawable) localDrawable).measure();
            ((TextDrawable) localDrawable).invalidateSelf();
        }
        AppMethodBeat.o(7180);
    }

    /**
     * Sets a single-colour glyph in a relative slot, updating an existing TextDrawable in place or
     * creating a new one.
     */
    public void setTextDrawable(String paramString, int paramInt1, float paramFloat, int paramInt2) {
        AppMethodBeat.i(7179);
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramString, new Integer(paramInt1), new Float(paramFloat), new Integer(paramInt2)}, this, changeQuickRedirect, false, 26387, new Class[]{String.class, Integer.TYPE, Float.TYPE, Integer.TYPE});
        if (localPatchProxyResult.isSupported) {
            AppMethodBeat.o(7179);
            return;
        }
        // Relative order is start, top, end, bottom, so the slot index follows layout direction.
        this.compoundDrawables = getCompoundDrawablesRelative();
        Drawable[] arrayOfDrawable = this.compoundDrawables;
        // In-place path: the setters only store values, so measure() must run before
        // invalidateSelf for the new text, colour and size to reach the paint and metrics.
        if ((arrayOfDrawable[paramInt2] != null) && ((arrayOfDrawable[paramInt2] instanceof TextDrawable))) {
            TextDrawable localTextDrawable = (TextDrawable) arrayOfDrawable[paramInt2];
            localTextDrawable.setText(paramString);
            localTextDrawable.setColor(paramInt1);
            localTextDrawable.setTextSize(paramFloat);
            localTextDrawable.measure();
            localTextDrawable.invalidateSelf();
        } else {
            // A new drawable needs all four slots re-applied so TextView sets its bounds from the
            // intrinsic size.
            this.compoundDrawables[paramInt2] = new TextDrawable(getContext(), paramString, paramInt1, paramFloat, getFamilyCode(), needAutoMirror());
            arrayOfDrawable = this.compoundDrawables;
            setCompoundDrawablesRelativeWithIntrinsicBounds(arrayOfDrawable[0], arrayOfDrawable[1], arrayOfDrawable[2], arrayOfDrawable[3]);
        }
        AppMethodBeat.o(7179);
    }

    /**
     * Puts a state-coloured glyph into slot 0 (start) or 2 (end); an empty string leaves the slot
     * untouched.
     */
    public void setTextDrawableStartEnd(String paramString, ColorStateList paramColorStateList, float paramFloat, int paramInt) {
        AppMethodBeat.i(7182);
        if (PatchProxy.proxy(new Object[]{paramString, paramColorStateList, new Float(paramFloat), new Integer(paramInt)}, this, changeQuickRedirect, false, 26389, new Class[]{String.class, ColorStateList.class, Float.TYPE, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(7182);
            return;
        }
        if (!TextUtils.isEmpty(paramString)) {
            this.compoundDrawables = getCompoundDrawablesRelative();
            // The drawable is always replaced, and its mirrored flag is fixed at needAutoMirror()
            // as it stands at this moment.
            this.compoundDrawables[paramInt] = new TextStateListDrawable(getContext(), paramString, paramColorStateList, paramFloat, getFamilyCode(), needAutoMirror());
            Drawable[] arrayOfDrawable = this.compoundDrawables;
            setCompoundDrawablesRelativeWithIntrinsicBounds(arrayOfDrawable[0], arrayOfDrawable[1], arrayOfDrawable[2], arrayOfDrawable[3]);
        }
        AppMethodBeat.o(7182);
    }

    /**
     * Same as setTextDrawableStartEnd, but it also marks the new drawable as auto-mirrored.
     */
    public void setTextDrawable(String paramString, ColorStateList paramColorStateList, float paramFloat, int paramInt) {
        AppMethodBeat.i(7181);
        if (PatchProxy.proxy(new Object[]{paramString, paramColorStateList, new Float(paramFloat), new Integer(paramInt)}, this, changeQuickRedirect, false, 26388, new Class[]{String.class, ColorStateList.class, Float.TYPE, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(7181);
            return;
        }
        if (!TextUtils.isEmpty(paramString)) {
            this.compoundDrawables = getCompoundDrawablesRelative();
            Drawable[] arrayOfDrawable = this.compoundDrawables;
            arrayOfDrawable[paramInt] = new TextStateListDrawable(getContext(), paramString, paramColorStateList, paramFloat, getFamilyCode(), needAutoMirror());
            // setAutoMirrored is a Drawable flag, separate from the mirrored flag passed to each
            // TextDrawable.
            this.compoundDrawables[paramInt].setAutoMirrored(true);
            arrayOfDrawable = this.compoundDrawables;
            setCompoundDrawablesRelativeWithIntrinsicBounds(arrayOfDrawable[0], arrayOfDrawable[1], arrayOfDrawable[2], arrayOfDrawable[3]);
        }
        AppMethodBeat.o(7181);
    }

    /**
     * Overrides TextView's one-argument setTextSize so the patch check runs before the size is
     * applied.
     */
    public void setTextSize(float paramFloat) {
        AppMethodBeat.i(7169);
        if (PatchProxy.proxy(new Object[]{new Float(paramFloat)}, this, changeQuickRedirect, false, 26377, new Class[]{Float.TYPE}).isSupported) {
            AppMethodBeat.o(7169);
            return;
        }
        // A bare float is read the same way TextView reads it.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, paramFloat);
        AppMethodBeat.o(7169);
    }

    /**
     * Called from setSelected with the view and the requested state.
     */
    public static abstract interface OnSelectListener {
        public abstract void onSelectChanged(IconFontView paramIconFontView, boolean paramBoolean);
    }

    /**
     * A ColorDrawable subclass that paints a string with its own TextPaint instead of filling its
     * bounds with colour.
     */
    public static class TextDrawable extends ColorDrawable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private float baseline;
        private int color;
        private final TextPaint paint;
        private String text;
        private float textHeight;
        private float textSize;
        private float textWidth;
        private Typeface typeface;
        private boolean mirrored;

        /**
         * Loads the typeface, stores text, colour and size, then measures once so the intrinsic
         * size is ready before a TextView asks for it.
         */
        public TextDrawable(Context paramContext, String paramString1, int paramInt, float paramFloat, String paramString2, boolean paramBoolean) {
            super(paramInt);
            AppMethodBeat.i(7158);
            this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            // Looks in FontCache first, then loads fonts/<name>.ttf from the app assets and caches
            // it, so repeated glyphs share one Typeface.
            try {
                this.typeface = FontCache.getInstance().getTypeface(paramString2);
                if (this.typeface == null) {
                    // Asset loading uses the application from FoundationContextHolder, not
                    // paramContext.
                    this.typeface = Typeface.createFromAsset(FoundationContextHolder.getApplication().getAssets(), "fonts/" + paramString2 + ".ttf");
                    if (this.typeface != null) {
                        FontCache.getInstance().putTypeface(paramString2, this.typeface);
                        this.paint.setTypeface(this.typeface);
                    }
                } else {
                    this.paint.setTypeface(this.typeface);
                }
            } catch (Exception localException1) {
                // keep the default typeface of the paint
            }
            this.textHeight = 0.0F;
            this.textWidth = 0.0F;
            // A null or empty string is kept as "" so measureText and drawText always get a
            // non-null value.
            if (TextUtils.isEmpty(paramString1)) {
                paramString1 = "";
            }
            this.text = paramString1;
            this.color = paramInt;
            this.textSize = paramFloat;
            measure();
            // Set after measure() and never changed later, so a drawable keeps the mirroring
            // decision made when it was built.
            this.mirrored = paramBoolean;
            AppMethodBeat.o(7158);
        }

        /**
         * Draws the text with its top-left at the bounds origin, using the measured baseline
         * offset.
         */
        public void draw(Canvas paramCanvas) {
            AppMethodBeat.i(7160);
            if (PatchProxy.proxy(new Object[]{paramCanvas}, this, changeQuickRedirect, false, 26393, new Class[]{Canvas.class}).isSupported) {
                AppMethodBeat.o(7160);
                return;
            }
            if (this.mirrored) {
                paramCanvas.save();
                // Flips across the vertical line at textWidth/2, so a run drawn from 0 to
                // textWidth comes back onto 0 to textWidth, reversed.
                paramCanvas.translate(this.textWidth, 0.0F);
                paramCanvas.scale(-1.0F, 1.0F);
                paramCanvas.drawText(this.text, getBounds().left, getBounds().top + this.baseline, this.paint);
                paramCanvas.restore();
            } else {
                paramCanvas.drawText(this.text, getBounds().left, getBounds().top + this.baseline, this.paint);
            }
            AppMethodBeat.o(7160);
        }

        /**
         * Rounds the measured height up so the glyph is not clipped; 24.3 becomes 25.
         */
        public int getIntrinsicHeight() {
            AppMethodBeat.i(7161);
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26394, new Class[0]);
            if (localPatchProxyResult.isSupported) {
                int i = ((Integer) localPatchProxyResult.result).intValue();
                AppMethodBeat.o(7161);
                return i;
            }
            // textHeight comes from the last measure() call; setters alone do not change it.
            int i = (int) Math.ceil(this.textHeight);
            AppMethodBeat.o(7161);
            return i;
        }

        public int getIntrinsicWidth() {
            AppMethodBeat.i(7162);
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26395, new Class[0]);
            if (localPatchProxyResult.isSupported) {
                int i = ((Integer) localPatchProxyResult.result).intValue();
                AppMethodBeat.o(7162);
                return i;
            }
            int i = (int) Math.ceil(this.textWidth);
            AppMethodBeat.o(7162);
            return i;
        }

        /**
         * Applies the stored size and colour to the paint and recomputes baseline, height and
         * width from them.
         */
        public void measure() {
            AppMethodBeat.i(7159);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26392, new Class[0]).isSupported) {
                AppMethodBeat.o(7159);
                return;
            }
            this.paint.setTextSize(this.textSize);
            this.paint.setColor(this.color);
            Paint.FontMetrics localFontMetrics = this.paint.getFontMetrics();
            // Ascent is negative, so its negation is the distance from the top to the baseline.
            // Example: ascent -20 and descent 5 give baseline 20 and height 25.
            this.baseline = (-localFontMetrics.ascent);
            this.textHeight = (localFontMetrics.descent - localFontMetrics.ascent);
            this.textWidth = this.paint.measureText(this.text);
            AppMethodBeat.o(7159);
        }

        /**
         * Overrides ColorDrawable.setColor so it only stores the value; call measure() afterwards
         * to apply it.
         */
        public void setColor(int paramInt) {
            this.color = paramInt;
        }

        /**
         * Stored only; takes effect on the next measure().
         */
        public void setTextSize(float paramFloat) {
            this.textSize = paramFloat;
        }

        /**
         * Stored only; the width is not recomputed until measure() runs.
         */
        public void setText(String paramString) {
            this.text = paramString;
        }
    }

    /**
     * A StateListDrawable that holds one TextDrawable per state colour, all showing the same
     * glyph.
     */
    public static class TextStateListDrawable extends StateListDrawable {
        static List<int[]> stateSets;
        private final boolean mirrored;

        static {
            AppMethodBeat.i(7164);
            // Shared, fixed list of single-state sets that are probed in this order when a
            // drawable is built.
            stateSets = new ArrayList();
            stateSets.add(new int[]{16842919});
            stateSets.add(new int[]{16842910});
            stateSets.add(new int[]{16842908});
            stateSets.add(new int[]{16842913});
            stateSets.add(new int[]{16843518});
            stateSets.add(new int[]{16842912});
            AppMethodBeat.o(7164);
        }

        /**
         * Adds an entry only for states whose colour differs from the default, then a catch-all
         * entry with the default colour.
         */
        public TextStateListDrawable(Context paramContext, String paramString1, ColorStateList paramColorStateList, float paramFloat, String paramString2, boolean paramBoolean) {
            super();
            AppMethodBeat.i(7163);
            // The default colour is both the fallback for getColorForState and the colour for the
            // final entry.
            int k = paramColorStateList.getDefaultColor();
            for (int i = 0; i < stateSets.size(); i++) {
                int[] arrayOfInt1 = stateSets.get(i);
                int j = paramColorStateList.getColorForState(arrayOfInt1, k);
                // Example: if only the first probed state maps to a different colour, the list
                // ends up with two entries, that state and the catch-all.
                if (j != k) {
                    addState(arrayOfInt1, new TextDrawable(paramContext, paramString1, j, paramFloat, paramString2, paramBoolean));
                }
            }
            // StateListDrawable picks the first entry that matches, and an empty set matches any
            // state, so this entry has to be added last.
            int[] arrayOfInt2 = new int[0];
            addState(arrayOfInt2, new TextDrawable(paramContext, paramString1, k, paramFloat, paramString2, paramBoolean));
            this.mirrored = paramBoolean;
            AppMethodBeat.o(7163);
        }
    }
}
