/*
 * Shows text in one of two asset fonts, bold or regular, chosen by setBold. Only the two-argument
 * constructor, the one XML inflation uses, reads the first attribute of its styleable (default
 * false) and applies it; the other constructors keep the default typeface until setBold is called.
 */
package ctrip.android.basebusiness.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.basebusinessui.R;

public class Ctrip20THFontTextView extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    public Ctrip20THFontTextView(Context context) {
        super(context);
        this.context = context;
    }

    public Ctrip20THFontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Ctrip20THFontTextView);
        if (typedArray != null) {
            setBold(typedArray.getBoolean(0, false));
            typedArray.recycle();
        }
    }

    public Ctrip20THFontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setBold(boolean bold) {
        if (PatchProxy.proxy(new Object[]{new Byte(bold ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34303, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        // Loads a new Typeface from the assets on each call; createFromAsset throws if the named
        // file is missing.
        setTypeface(bold ? Typeface.createFromAsset(this.context.getAssets(), "fonts/20THbold.ttf") : Typeface.createFromAsset(this.context.getAssets(), "fonts/20THregular.ttf"));
    }
}
