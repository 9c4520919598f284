/*
 * A round, Lottie-drawn checkable control: mChecked holds the checked state, and animation
 * progress shows it, with 1 for checked and 0 for unchecked. Clicks call toggle, which goes
 * through setChecked; that method plays the animation when checking, resets progress when
 * unchecking, and calls the listener only when the state actually changes. setEnabled picks one of
 * three animation assets from the enabled and checked state. The view measures to a 20 dp square
 * unless a dimension is given exactly, and the checked flag is kept across state save and restore
 * in a Bundle.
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

public class IBUNewRadioButton extends LottieAnimationView implements Checkable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of truth for isChecked; setChecked, init and onRestoreInstanceState keep animation
     * progress in step with it.
     */
    private boolean mChecked;
    /**
     * Side of the square in dp; onMeasure converts it to pixels.
     */
    private final int CHECK_BOX_DIAMETER = 20;
    /**
     * Asset names handed to IBULoadingUtil.setAnimationWithPatch; init and setEnabled choose among
     * these three.
     */
    private static final String CHECKED_JSON = "circle_checkbox_radio_select";
    private static final String DISABLED_CHECKED_JSON = "circle_checkbox_radio_check_disable";
    private static final String DISABLED_JSON = "circle_checkbox_radio_disable";
    /**
     * Null means checked changes are not reported.
     */
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public interface OnCheckedChangeListener {

        /**
         * Called when the checked state of a compound button has changed.
         *
         * @param buttonView The compound button view whose state has changed.
         * @param isChecked  The new checked state of buttonView.
         */
        void onCheckedChanged(IBUNewRadioButton buttonView, boolean isChecked);
    }

    public IBUNewRadioButton(Context context) {
        super(context);
        init(context, null);
    }

    public IBUNewRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IBUNewRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * @param defaultSize 默认值
     * @param measureSpec MeasureSpec
     * @return 测量结果 size
     * 遍历自定义view setMeasuredDimension()方法里面参数
     */
    private int getSize(int defaultSize, int measureSpec) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(defaultSize), new Integer(measureSpec)}, this, changeQuickRedirect, false, 6590, new Class[]{int.class, int.class});
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // Only an EXACTLY spec wins; AT_MOST and UNSPECIFIED both fall back to the default.
        // Example: with defaultSize 60 (20 dp at density 3) and an AT_MOST spec of 300, the result
        // is 60.
        if (mode == MeasureSpec.EXACTLY) return size;
        return defaultSize;
    }

    public OnCheckedChangeListener getmOnCheckedChangeListener() {
        return mOnCheckedChangeListener;
    }


    /**
     * Every constructor calls this. It loads the checked asset and makes a click toggle the state;
     * with null attrs the button stays unchecked.
     */
    public  void init(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 6588, new Class[]{Context.class, AttributeSet.class}).isSupported) {
            return;
        }
        IBULoadingUtil.setAnimationWithPatch(this, CHECKED_JSON);
        setOnClickListener(new OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6596, new Class[]{View.class}).isSupported) {
                    return;
                }
                toggle();
            }
        });
        // Programmatic construction passes null attrs, so styled attributes are skipped entirely.
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IBURoundCheckBox);
        // Indices 0 and 1 of IBURoundCheckBox are read as checked (default false) and enabled
        // (default true).
        boolean isChecked = ta.getBoolean(0, false);
        boolean isEnabled = ta.getBoolean(1, true);
        // An initial checked state jumps straight to progress 1, without playing the animation or
        // calling the listener.
        if (isChecked) {
            mChecked = true;
            setProgress(1f);
        }
        // Runs after mChecked is set, so a disabled and checked button gets the disabled-checked
        // asset.
        setEnabled(isEnabled);
        // A TypedArray must be recycled once its values are read.
        ta.recycle();
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6595, new Class[0]).isSupported) {
            return;
        }
        // Records a usage trace on every attach, before the superclass handles the attach.
        TripKitTraceUtil.traceWithFixedPageID(getContext(), "tripkit_usage_iburadiobutton");
        super.onAttachedToWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 6589, new Class[]{int.class, int.class}).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int fixedSize = DimenUtil.dp2px(getContext(), CHECK_BOX_DIAMETER);// 固定大小为CHECK_BOX_DIAMETER dp
        // Replaces the size the superclass measured; each axis uses the fixed size unless its spec
        // is EXACTLY.
        setMeasuredDimension(getSize(fixedSize, widthMeasureSpec), getSize(fixedSize, heightMeasureSpec));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The superclass state is nested under "superState" beside the "checked" flag;
        // onRestoreInstanceState reads back the same keys.
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putBoolean("checked", mChecked);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 6594, new Class[]{Parcelable.class}).isSupported) {
            return;
        }
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Sets the class loader used to read the nested superclass Parcelable back.
            bundle.setClassLoader(getClass().getClassLoader());
            // If the key is absent, the current mChecked is kept.
            mChecked = bundle.getBoolean("checked", mChecked);
            // Unwraps the Bundle so the superclass receives its own saved state.
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
        // Progress is realigned with the restored mChecked after the superclass restores its
        // state.
        setProgress(isChecked() ? 1f : 0f);
    }

    @Override
    public void setChecked(boolean checked) {
        if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6591, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        // Any running animation is stopped before progress is changed again.
        if (isAnimating()) {
            cancelAnimation();
        }
        // Passing the current value does nothing beyond that cancel: progress is not changed and
        // the listener is not called.
        if (mChecked != checked) {
            if (checked) {
                playAnimation();
            } else {
                setProgress(0);
            }
            // Updated after the visual change and before the listener runs, so the listener sees
            // isChecked() equal to the new value.
            mChecked = checked;
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(this, mChecked);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6592, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        super.setEnabled(enabled);
        // Enabling always loads the checked asset, whatever mChecked is. Disabling picks its asset
        // from mChecked at the moment of this call.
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

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public void toggle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6593, new Class[0]).isSupported) {
            return;
        }
        // Clicks reach here from the listener set in init. Going through setChecked makes a click
        // behave like a direct call, including the animation and the listener.
        setChecked(!mChecked);
    }

}
