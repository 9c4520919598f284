/*
 * Checkbox drawn by a Lottie animation, where progress 1 shows checked and 0 shows unchecked. A
 * click toggles the box through setChecked: checking plays the animation, unchecking jumps to
 * progress 0, and the listener fires only on a real change. setEnabled swaps in a disabled
 * animation chosen by the checked state at that moment. The checked state survives instance-state
 * save and restore, the size comes from an XML attribute in dp, and each attach to a window sends
 * a usage trace.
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

public class IBUNewCheckBox extends LottieAnimationView implements Checkable {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String CHECKED_JSON = "square_checkbox_select";
    private static final String DISABLED_JSON = "square_checkbox_disable";
    private static final String DISABLED_CHECKED_JSON = "square_checkbox_check_disable";
    /**
     * Default edge length in dp, used when the XML gives no size.
     */
    private final int CHECK_BOX_DIAMETER = 20;
    /**
     * Edge length in dp, turned into pixels in onMeasure.
     */
    private int size = CHECK_BOX_DIAMETER;

    public interface OnCheckedChangeListener {

        /**
         * Called when the checked state of the check box has changed.
         *
         * @param buttonView The check box whose state has changed.
         * @param isChecked  The new checked state of buttonView.
         */
        void onCheckedChanged(IBUNewCheckBox buttonView,
                              boolean isChecked);
    }

    /**
     * Source of truth for isChecked; setChecked, init and restore keep the animation progress in
     * step with it.
     */
    private boolean mChecked;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public IBUNewCheckBox(Context context) {
        super(context);
        init(context, null);
    }

    public IBUNewCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IBUNewCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Run by every constructor; it loads the normal animation first, so a disabled attribute read
     * below replaces it.
     */
    public void init(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 6181, new Class[]{Context.class, AttributeSet.class}).isSupported) {
            return;
        }
        IBULoadingUtil.setAnimationWithPatch(this, CHECKED_JSON);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6189, new Class[]{View.class}).isSupported) {
                    return;
                }
                toggle();
            }
        });
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IBURoundCheckBox);
            // Attributes are read by index from IBURoundCheckBox: 0 is checked (default false), 1
            // is enabled (default true), 2 is size in dp (default 20).
            boolean isChecked = array.getBoolean(0, false);
            boolean isEnabled = array.getBoolean(1, true);
            size = array.getInteger(2, CHECK_BOX_DIAMETER);
            // The initial checked state is shown by jumping to progress 1, with no animation and
            // no listener call.
            if (isChecked) {
                mChecked = true;
                this.setProgress(1.0f);
            }
            // Runs after mChecked is set, so a box that is both disabled and checked picks the
            // disabled-checked animation.
            setEnabled(isEnabled);
            array.recycle();
        }
    }


    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6188, new Class[]{}).isSupported) {
            return;
        }
        // Sends the usage event on every attach, not only the first one.
        TripKitTraceUtil.traceWithFixedPageID(getContext(), "tripkit_usage_ibucheckbox");
        super.onAttachedToWindow();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The super state and the checked flag are wrapped in one Bundle, which
        // onRestoreInstanceState unpacks.
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putBoolean("checked", mChecked);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 6187, new Class[]{Parcelable.class}).isSupported) {
            return;
        }
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The class loader is set so the nested super-state Parcelable can be read back.
            bundle.setClassLoader(getClass().getClassLoader());
            mChecked = bundle.getBoolean("checked", mChecked);
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
        // Restored state is shown without animation and without notifying the listener.
        setProgress(isChecked() ? 1F : 0F);
    }

    @Override
    public void setChecked(boolean checked) {
        if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6184, new Class[]{boolean.class}).isSupported) {
            return;
        }
        // Any running animation is cancelled, even when the state does not change.
        if (isAnimating()) {
            cancelAnimation();
        }
        // Setting the same value again does nothing further: no progress change and no callback.
        if (mChecked != checked) {
            if (checked) {
                playAnimation();
            } else {
                setProgress(0f);
            }
            mChecked = checked;
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(this, mChecked);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6185, new Class[]{boolean.class}).isSupported) {
            return;
        }
        super.setEnabled(enabled);
        // Enabling loads the normal check animation; disabling picks the disabled animation that
        // matches mChecked at the time of this call.
        if (enabled) {
            IBULoadingUtil.setAnimationWithPatch(this, CHECKED_JSON);
        } else {
            if (mChecked) {
                IBULoadingUtil.setAnimationWithPatch(this, DISABLED_CHECKED_JSON);
            } else {
                IBULoadingUtil.setAnimationWithPatch(this, DISABLED_JSON);
            }
        }
    }

    @Override
    public void toggle() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6186, new Class[]{}).isSupported) {
            return;
        }
        setChecked(!mChecked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 6182, new Class[]{int.class, int.class}).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: with size 20, the default is 20 dp converted to pixels; an EXACTLY spec
        // overrides it, while AT_MOST and UNSPECIFIED both use it.
        int defaultSize = DimenUtil.dp2px(getContext(), size);
        setMeasuredDimension(getSize(defaultSize, widthMeasureSpec), getSize(defaultSize, heightMeasureSpec));
    }

    private int getSize(int defaultSize, int measuredSpec) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{defaultSize, measuredSpec}, this, changeQuickRedirect, false, 6183, new Class[]{int.class, int.class});
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        int specSize = MeasureSpec.getSize(measuredSpec);
        int specMode = MeasureSpec.getMode(measuredSpec);
        // AT_MOST returns the default even when it exceeds the given limit.
        if (specMode == MeasureSpec.AT_MOST) {
            return defaultSize;
        } else if (specMode == MeasureSpec.EXACTLY) {
            return specSize;
        } else {
            return defaultSize;
        }
    }

}
