/*
 * Collects text spans to apply separately to the number part and the symbol part of a formatted
 * currency string, plus the currency code to format. Each color, size and typeface setter builds
 * one Android span and hands it to the number or symbol SpanRepository, where a repeated setter
 * overrides its earlier value. The currency code comes from the current currency when the object
 * is created and afterwards changes only through setCurrencyCode. Each method first offers its
 * call to PatchProxy and returns early when a patch handles it.
 */
package com.ctrip.ibu.localization.l10n.number.style;

import android.content.Context;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.core.content.ContextCompat;

import com.ctrip.ibu.localization.site.IBUCurrencyManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class IBUCurrencyFormatStyle {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read once at construction, so a later change of the app's current currency does not update
     * this field.
     */
    private String mCurrencyCode = IBUCurrencyManager.getInstance().getCurrentCurrency().getName();

    /**
     * Two repositories, so that the number and the symbol can be styled independently.
     */
    private SpanRepository mNumberSpans = new SpanRepository();
    private SpanRepository mSymbolSpans = new SpanRepository();

    /**
     * Null spans in the array are skipped by the repository.
     */
    public void addNumberSpans(Object... spans) {
        if (PatchProxy.proxy(new Object[]{spans}, this, changeQuickRedirect, false, 15810,
                new Class[]{Object[].class}).isSupported) {
            return;
        }
        mNumberSpans.add(spans);
    }

    public void addSymbolSpans(Object... spans) {
        if (PatchProxy.proxy(new Object[]{spans}, this, changeQuickRedirect, false, 15811,
                new Class[]{Object[].class}).isSupported) {
            return;
        }
        mSymbolSpans.add(spans);
    }

    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    /**
     * Returns the repository's own list, not a copy. It is null until a non-null array has been
     * added, so callers must handle null, and any change they make alters this style.
     */
    public List<Object> getNumberSpans() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15808, new Class[0]);
        if (result.isSupported) {
            return (List<Object>) result.result;
        }
        return mNumberSpans.getSpans();
    }

    public List<Object> getSymbolSpans() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15809, new Class[0]);
        if (result.isSupported) {
            return (List<Object>) result.result;
        }
        return mSymbolSpans.getSpans();
    }

    public void setCurrencyCode(String currencyCode) {
        this.mCurrencyCode = currencyCode;
    }

    public void setNumberColor(Context context, @ColorRes int colorRes) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(colorRes)}, this, changeQuickRedirect, false, 15815,
                new Class[]{Context.class, int.class}).isSupported) {
            return;
        }
        // Resolves the color resource to an ARGB int through ContextCompat, then adds it exactly
        // as setNumberColorInt does.
        setNumberColorInt(ContextCompat.getColor(context, colorRes));
    }

    public void setNumberColorInt(@ColorInt int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 15816,
                new Class[]{int.class}).isSupported) {
            return;
        }
        addNumberSpans(new ForegroundColorSpan(color));
    }

    public void setNumberPixelSize(@Dimension int size) {
        if (PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 15813,
                new Class[]{int.class}).isSupported) {
            return;
        }
        addNumberSpans(new AbsoluteSizeSpan(size));
    }

    public void setNumberRelativePixelSize(@Dimension int size) {
        if (PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 15814,
                new Class[]{int.class}).isSupported) {
            return;
        }
        // The int goes to RelativeSizeSpan as a scale of the surrounding text size, so 2 draws the
        // number twice as large. Its class differs from AbsoluteSizeSpan's, so both size spans can
        // be present at once.
        addNumberSpans(new RelativeSizeSpan(size));
    }

    public void setNumberSize(Context context, @DimenRes int sizeRes) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(sizeRes)}, this, changeQuickRedirect, false, 15812,
                new Class[]{Context.class, int.class}).isSupported) {
            return;
        }
        // getDimensionPixelSize converts the dimension resource to whole pixels before an
        // AbsoluteSizeSpan is made from it.
        setNumberPixelSize(context.getResources().getDimensionPixelSize(sizeRes));
    }

    public void setNumberTypeface(int style) {
        if (PatchProxy.proxy(new Object[]{new Integer(style)}, this, changeQuickRedirect, false, 15817,
                new Class[]{int.class}).isSupported) {
            return;
        }
        // style is a Typeface style constant such as Typeface.BOLD, as StyleSpan expects.
        addNumberSpans(new StyleSpan(style));
    }

    public void setSymbolColor(Context context, @ColorRes int colorRes) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(colorRes)}, this, changeQuickRedirect, false, 15821,
                new Class[]{Context.class, int.class}).isSupported) {
            return;
        }
        setSymbolColorInt(ContextCompat.getColor(context, colorRes));
    }

    public void setSymbolColorInt(@ColorInt int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 15822,
                new Class[]{int.class}).isSupported) {
            return;
        }
        addSymbolSpans(new ForegroundColorSpan(color));
    }

    public void setSymbolPixelSize(@Dimension int size) {
        if (PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 15819,
                new Class[]{int.class}).isSupported) {
            return;
        }
        addSymbolSpans(new AbsoluteSizeSpan(size));
    }

    public void setSymbolRelativePixelSize(@Dimension int size) {
        if (PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 15820,
                new Class[]{int.class}).isSupported) {
            return;
        }
        // As for the number, the int is a scale factor, so 2 doubles the symbol size.
        addSymbolSpans(new RelativeSizeSpan(size));
    }

    public void setSymbolSize(Context context, @DimenRes int sizeRes) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(sizeRes)}, this, changeQuickRedirect, false, 15818,
                new Class[]{Context.class, int.class}).isSupported) {
            return;
        }
        setSymbolPixelSize(context.getResources().getDimensionPixelSize(sizeRes));
    }

    public void setSymbolTypeface(int style) {
        if (PatchProxy.proxy(new Object[]{new Integer(style)}, this, changeQuickRedirect, false, 15823,
                new Class[]{int.class}).isSupported) {
            return;
        }
        addSymbolSpans(new StyleSpan(style));
    }


    /**
     * Holds styling spans in the order they were last set, with at most one span per concrete
     * class.
     */
    public static class SpanRepository {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Parallel to mSpans: entry i is the class of span i. Both lists are created lazily on the
         * first add with a non-null array.
         */
        private List<Class> mSpanTypes;
        private List<Object> mSpans;

        private SpanRepository() {
        }

        void add(Object... spans) {
            if (PatchProxy.proxy(new Object[]{spans}, this, changeQuickRedirect, false, 15824,
                    new Class[]{Object[].class}).isSupported) {
                return;
            }
            // A null array returns before the lists exist, so getSpans can still return null
            // afterwards.
            if (null == spans) return;
            if (null == mSpanTypes) mSpanTypes = new ArrayList<>();
            if (null == mSpans) mSpans = new ArrayList<>();

            // Keep only one span per span class; a newer one replaces the older
            for (Object span : spans) {
                if (null == span) continue;

                // Classes match exactly through getClass, so a subclass of a span type is kept
                // separate from its parent. Removing the same index from both lists keeps them
                // aligned. The replacement is then appended, so it moves to the end: color red,
                // size 12, then color blue leaves [size 12, blue].
                if (mSpanTypes.contains(span.getClass())) {
                    int index = mSpanTypes.indexOf(span.getClass());
                    mSpanTypes.remove(index);
                    mSpans.remove(index);
                }

                mSpanTypes.add(span.getClass());
                mSpans.add(span);
            }
        }

        /**
         * Returns the live list, or null if add has never received a non-null array.
         */
        List<Object> getSpans() {
            return mSpans;
        }
    }
}
