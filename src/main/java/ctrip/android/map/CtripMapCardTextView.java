/*
 * Text view that, when inflated from XML, reads a numeric size from its CtripMapCardTextView
 * styleable and passes it to CMapTextStyleUtil.setMapTextSize. Code can apply the same kind of
 * number later through setTextSizeNumber. Every constructor ends in the three-argument one, which
 * runs init only after the superclass is built.
 */
package ctrip.android.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.map.util.CMapTextStyleUtil;

public class CtripMapCardTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CtripMapCardTextView(@NonNull Context context) {
        this(context, null);
    }

    public CtripMapCardTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CtripMapCardTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 43968,
                new Class[]{Context.class, AttributeSet.class}).isSupported) {
            return;
        }

        // Programmatic construction passes null attributes, so nothing is applied and the
        // inherited text size stays.
        if (attrs != null && context != null) {
            TypedArray all = context.obtainStyledAttributes(attrs, R.styleable.CtripMapCardTextView);
            // Reads the first attribute of the styleable. When it is missing, -1 is passed on
            // unchanged, and how that value is treated is left to CMapTextStyleUtil.
            float number = all.getFloat(0, -1);
            setTextSizeNumber(number);
            // Returns the TypedArray to the shared pool, so it must come after the value has been
            // read.
            all.recycle();
        }
    }

    public void setTextSizeNumber(float textSizeNumber) {
        if (PatchProxy.proxy(new Object[]{textSizeNumber}, this, changeQuickRedirect, false, 43969,
                new Class[]{float.class}).isSupported) {
            return;
        }

        CMapTextStyleUtil.setMapTextSize(this, textSizeNumber);
    }
}
