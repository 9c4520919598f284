/*
 * Text view that shows icon glyphs: its text is the glyph code, and its font is a raw font
 * resource loaded through CtripIconFont's cache. The one-argument constructor applies fixed
 * defaults. The XML constructors read text, font family name, color and size from the IconFontView
 * styleable attributes in init. setFamily takes a resource id and swallows loading errors, so a
 * failed load leaves the current typeface in place.
 */
package ctrip.android.basebusiness.iconfont;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.basebusiness.R;

public class IconFontView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IconFontView(Context context) {
        super(context);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // getIdentifier returns 0 when no raw resource has this name; parseIconFont then throws,
        // setFamily catches it, and the default typeface stays.
        setFamily(getResources().getIdentifier("iconfont_ctrip_common", "raw", getContext().getPackageName()));
    }

    public IconFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public IconFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrSet) {
        if (PatchProxy.proxy(new Object[]{attrSet}, this, changeQuickRedirect, false, 33123, new Class[]{AttributeSet.class}).isSupported) {
            return;
        }
        // Values are read by position in the IconFontView styleable array.
        TypedArray array = getContext().obtainStyledAttributes(attrSet, R.styleable.IconFontView);
        String text = array.getString(5);
        String family = array.getString(11);
        ColorStateList colorList = array.getColorStateList(6);
        // A missing size falls back to 15 pixels and is applied as px below, unlike the 15dip in
        // the plain constructor.
        int tmpSize = array.getDimensionPixelSize(19, 15);
        // Recycled only after every value has been copied out, because the array must not be used
        // after recycle.
        array.recycle();
        setGravity(Gravity.CENTER);
        if (colorList != null) {
            setTextColor(colorList);
        }
        setCode(text);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, tmpSize);
        // Without a family attribute no font is loaded in this path, so the view keeps whatever
        // typeface it already has.
        if (family != null) {
            setFamily(getResources().getIdentifier(family, "raw", getContext().getPackageName()));
        }
    }

    public void setCode(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 33124, new Class[]{String.class}).isSupported) {
            return;
        }
        setText(code);
    }

    public void setFamily(int resId) {
        if (PatchProxy.proxy(new Object[]{resId}, this, changeQuickRedirect, false, 33125, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        try {
            Typeface mTypeface = CtripIconFont.instance().parseIconFont(getContext(), resId);
            // A null typeface, from a failed load, is skipped so the existing typeface is not
            // cleared.
            if (mTypeface != null)
                setTypeface(mTypeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
