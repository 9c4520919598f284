/*
 * Shows a text view whose text is translated through SharkText whenever it begins with "key.", and
 * otherwise shown as given. setPreviewText and both varargs setText overloads end in the
 * overridden setText(CharSequence, BufferType), which picks raw or translated text and records the
 * key. The constructor applies the medium typeface when PayUtilsProxy supplies one. Each patched
 * method first calls PatchProxy, and when the returned result reports isSupported, that result
 * replaces the method body.
 */
package ctrip.android.pay.base.shark;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pay.base.util.PayUtilsProxy;

public class PayI18nTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the last translation key seen, set by the key branch of the override and by
     * setText(String, String...); plain or empty text assignments leave it unchanged.
     */
    private String textKey;

    public Context getI18nContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45263, new Class[0]);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }
        return getContext();
    }

    public String getI18nKey() {
        return this.textKey;
    }

    public String getI18nText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45262, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Looks the stored key up again on each call, so it follows the current SharkText table;
        // before any key is recorded it passes null.
        return SharkText.INSTANCE.getString(getI18nKey());
    }

    public TextView getI18nView() {
        return this;
    }

    // Texts starting with "key." are translation keys, not display text
    public boolean isMultiLanKey(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 45265, new Class[]{String.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return !TextUtils.isEmpty(str) && str.startsWith("key.");
    }

    public void setPreviewText(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 45264, new Class[]{String.class}).isSupported) {
            return;
        }
        // Goes through the overridden setText, so a "key." string is still translated here rather
        // than shown literally.
        setText(str);
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(resId)}, this, changeQuickRedirect, false, 45258, new Class[]{Context.class, Integer.TYPE}).isSupported) {
            return;
        }
        super.setTextAppearance(context, resId);
    }

    public PayI18nTextView(Context context) {
        this(context, null);
    }

    @Override
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        if (PatchProxy.proxy(new Object[]{charSequence, bufferType}, this, changeQuickRedirect, false, 45259, new Class[]{CharSequence.class, TextView.BufferType.class}).isSupported) {
            return;
        }
        // Null or empty input shows an empty string; in edit mode (the layout preview) a key is
        // shown as written, because the SharkText lookup is skipped there.
        if (TextUtils.isEmpty(charSequence)) {
            super.setText("", bufferType);
        } else if (!isMultiLanKey(charSequence.toString()) || isInEditMode()) {
            super.setText(charSequence, bufferType);
        } else {
            // The key is recorded before translating, e.g. text "key.x" stores "key.x" and
            // displays its translation.
            this.textKey = charSequence.toString();
            super.setText(SharkText.INSTANCE.getString(charSequence.toString()), bufferType);
        }
    }

    public PayI18nTextView(Context context, AttributeSet attributeSet) {
        // Defaults to the platform text view style, so code-built instances get the same base
        // styling as one inflated without a style.
        this(context, attributeSet, android.R.attr.textViewStyle);
    }

    public PayI18nTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // When PayUtilsProxy returns no medium typeface, the style's typeface stays in place.
        if (PayUtilsProxy.INSTANCE.getMediumTypeface() != null) {
            setTypeface(PayUtilsProxy.INSTANCE.getMediumTypeface());
        }
    }

    public void setText(@StringRes int resId, String... args) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId), args}, this, changeQuickRedirect, false, 45260, new Class[]{Integer.TYPE, String[].class}).isSupported) {
            return;
        }
        // Resolves resId with args through the static SharkText lookup and records no key; a call
        // with only a resId binds to TextView.setText(int) instead, because Java prefers
        // non-varargs overloads.
        setText(SharkText.getString(resId, args));
    }

    /**
     * A call with a key and no args binds to setText(CharSequence) rather than here, since
     * non-varargs overloads win; that call is still translated by the override when the key starts
     * with "key.".
     */
    public void setText(String key, String... args) {
        if (PatchProxy.proxy(new Object[]{key, args}, this, changeQuickRedirect, false, 45261, new Class[]{String.class, String[].class}).isSupported) {
            return;
        }
        this.textKey = key;
        // The translated result re-enters the override, so if it itself begins with "key." it is
        // looked up once more and replaces textKey.
        setText(SharkText.INSTANCE.getString(key, args));
    }
}
