/*
 * Draws a round checkbox with a Lottie animation. The checked state lives in mChecked, and the
 * animation progress follows it: it plays forward when the box is checked and resets to 0 when it
 * is unchecked. Every constructor runs init, which loads the checked asset, makes each click call
 * toggle, and applies checked and enabled values from XML. setEnabled swaps between the enabled
 * asset and two disabled ones chosen by mChecked, so mChecked must be set before it runs. Most
 * methods start with a PatchProxy check, and when that check reports the call as supported, the
 * rest of the body is skipped.
 */
package com.ctrip.ibu.framework.baseview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.airbnb.lottie.LottieAnimationView;
import com.ctrip.ibu.framework.baseview.util.TripKitTraceUtil;
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingUtil;
import com.ctrip.ibu.framework.util.DimenUtil;
import com.ctrip.ibu.tripuikit.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IBURoundCheckBox extends LottieAnimationView implements Checkable {
    private static final String CHECKED_JSON = "circle_checkbox_select";
    private static final String DISABLED_JSON = "circle_checkbox_radio_disable";
    private static final String DISABLED_CHECKED_JSON = "circle_checkbox_check_disable";
    /**
     * Default diameter in dp, used for each dimension the parent does not fix exactly.
     */
    private final int CHECK_BOX_DIAMETER = 21;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(IBURoundCheckBox checkBox, boolean isChecked);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean mChecked;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public IBURoundCheckBox(Context context) {
        super(context);
        init(context, null);
    }

    public IBURoundCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IBURoundCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Each constructor calls this after the superclass is built. attributeSet is null for the
     * code-only constructor, so such a view never reaches setEnabled here and keeps the
     * CHECKED_JSON asset, unchecked.
     */
    public void init(Context context, AttributeSet attributeSet) {
        if (PatchProxy.proxy(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, 6191,
                new Class[]{Context.class, AttributeSet.class}).isSupported) {
            return;
        }
        IBULoadingUtil.setAnimationWithPatch(this, CHECKED_JSON);
        setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6199,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                toggle();
            }
        });

        if (attributeSet != null) {
            TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.IBURoundCheckBox);
            // Attribute index 0 is read as the checked flag (default false) and index 1 as the
            // enabled flag (default true).
            boolean isChecked = ta.getBoolean(0, false);
            boolean isEnabled = ta.getBoolean(1, true);
            // A checked start jumps straight to the end frame with progress 1 and sets mChecked
            // directly, so it does not animate and no listener is called during inflation.
            if (isChecked) {
                mChecked = true;
                setProgress(1f);
            }
            // Runs after mChecked is set so that a disabled, checked box loads
            // DISABLED_CHECKED_JSON rather than DISABLED_JSON.
            setEnabled(isEnabled);
            ta.recycle();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6198, new Class[0]).isSupported) {
            return;
        }
        // Records a usage trace on every attach, before the superclass handles the attachment.
        TripKitTraceUtil.traceWithFixedPageID(getContext(), "tripkit_usage_iburoundcheckbox");
        super.onAttachedToWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 6192,
                new Class[]{int.class, int.class}).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int defaultWidth = DimenUtil.dp2px(getContext(), CHECK_BOX_DIAMETER);
        int defaultHeight = DimenUtil.dp2px(getContext(), CHECK_BOX_DIAMETER);

        int width = getSize(defaultWidth, widthMeasureSpec);
        int height = getSize(defaultHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Only an EXACTLY spec overrides the default, while AT_MOST and UNSPECIFIED both return it.
     * For example, an exact 120 px spec returns 120, but an AT_MOST of 500 px returns the 21 dp
     * default in pixels, even if that default is larger than the limit.
     */
    private int getSize(int defaultSize, int measureSpec) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{defaultSize, measureSpec}, this, changeQuickRedirect,
                false, 6193, new Class[]{int.class, int.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int specSize = MeasureSpec.getSize(measureSpec);
        int specModel = MeasureSpec.getMode(measureSpec);
        switch (specModel) {
            case MeasureSpec.EXACTLY:
                defaultSize = specSize;
        }
        return defaultSize;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the superclass state in a Bundle together with the checked flag;
        // onRestoreInstanceState unwraps the same two keys.
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putBoolean("checked", mChecked);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 6197,
                new Class[]{Parcelable.class}).isSupported) {
            return;
        }
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Sets the class loader so that the nested superclass state can be unmarshalled from
            // the bundle.
            bundle.setClassLoader(getClass().getClassLoader());
            mChecked = bundle.getBoolean("checked", mChecked);
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);

        // Shows the restored state by setting progress directly, with no animation and no listener
        // call.
        if (isChecked()) {
            setProgress(1.0f);
        } else {
            setProgress(0);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                6194, new Class[]{boolean.class}).isSupported) {
            return;
        }
        // Cancelling first stops an earlier play from running on after the state changes, for
        // example when a quick check is followed by an uncheck.
        if (isAnimating()) {
            cancelAnimation();
        }
        // Setting the value it already has does nothing: no animation and no callback.
        if (mChecked != checked) {
            if (checked) {
                playAnimation();
            } else {
                setProgress(0);
            }
            // Updated before the callback, so the listener sees isChecked() equal to the new
            // value.
            mChecked = checked;

            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(this, checked);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                6195, new Class[]{boolean.class}).isSupported) {
            return;
        }
        // Every call reloads the asset, chosen from the new enabled flag and the current mChecked.
        super.setEnabled(enabled);
        if (enabled) {
            IBULoadingUtil.setAnimationWithPatch(this, CHECKED_JSON);
        } else if (mChecked) {
            IBULoadingUtil.setAnimationWithPatch(this, DISABLED_CHECKED_JSON);
        } else {
            IBULoadingUtil.setAnimationWithPatch(this, DISABLED_JSON);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener mOnCheckedChangeListener) {
        this.mOnCheckedChangeListener = mOnCheckedChangeListener;
    }

    @Override
    public void toggle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6196, new Class[0]).isSupported) {
            return;
        }
        // Goes through setChecked, so a toggle animates and notifies the listener just as a direct
        // change does.
        setChecked(!mChecked);
    }
}
