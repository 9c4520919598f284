/*
 * A RecyclerView that can cap its height at a pixel value read from its styleable attributes.
 * Every constructor calls init, which reads the cap, and onMeasure applies the cap when it is
 * positive.
 */
package ctrip.android.imkit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.imkit.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IMKitMaxHeightRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Height cap in pixels. The default of -1, kept when no attributes or no value are given,
     * means no cap.
     */
    private int mMaxHeight = -1;

    public IMKitMaxHeightRecyclerView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attributeSet) {
        if (PatchProxy.proxy(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, 39342,
                new Class[]{Context.class, AttributeSet.class}).isSupported) {
            return;
        }
        // Views built in code have no attribute set, so the cap stays -1.
        if(attributeSet != null) {
            TypedArray ta = null;
            try {
                ta = context.obtainStyledAttributes(attributeSet, R.styleable.IMKitMaxHeightRecyclerView);
                // Index 0 is the first attribute of the styleable; a missing value returns -1.
                mMaxHeight = ta.getDimensionPixelSize(0,-1);
            }catch (Exception e) {
                e.printStackTrace();
            }finally {
                if (ta != null) {
                    // Recycled in finally so the TypedArray is released even when reading it
                    // throws.
                    ta.recycle();
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this,
                changeQuickRedirect, false, 39343, new Class[]{int.class, int.class}).isSupported) {
            return;
        }
        // A positive cap replaces the parent's height spec, whatever its mode, with AT_MOST of the
        // cap. With a 300 px cap, 500 px of content measures 300 px and 200 px of content measures
        // 200 px. A cap of zero or less keeps the parent's spec.
        int heightSpec = mMaxHeight > 0
                ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
                : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    public IMKitMaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IMKitMaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
