/*
 * A RelativeLayout that inflates the pay reminder layout into itself, binds countdownView with
 * ButterKnife and runs a countdown on it, reporting the end through an optional listener. Callers
 * set the listener, then start the timer with setPayCountdownReminderView; both setters return
 * this for chaining. Leaving the window stops the countdown and drops the binding, and attaching
 * again rebinds, so countdownView is only non-null while bound. Apart from the constructors and
 * onAttachedToWindow, each method body first offers the call to a handler from ASMUtils and skips
 * its own body if one is returned.
 */
package com.eltatro.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.view.CountDownTextView;

public class TPPayReminderView extends RelativeLayout {


    private Context context;

    /**
     * Called from the countdown's finish callback when a listener has been set.
     */
    public interface OnCountDownFinishListener {
        void onCountDownFinish();
    }

    @BindView(R.id.countdown_view)
    CountDownTextView countdownView;
    private OnCountDownFinishListener onCountDownFinishListener;
    /**
     * Non-null while the view's fields are bound. It is set in init and onAttachedToWindow and
     * cleared after unbinding on detach.
     */
    Unbinder unbinder;

    public TPPayReminderView(Context context) {
        this(context, null);
    }

    public TPPayReminderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPPayReminderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        if (ASMUtils.getInterface("f2255e236aa1cf8df860f42ad48d1b7d", 1) != null) {
            ASMUtils.getInterface("f2255e236aa1cf8df860f42ad48d1b7d", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        View container = LayoutInflater.from(context).inflate(R.layout.layout_pay_reminder_view_app, this);
        // inflate with this as root returns this, so the binding targets this view and fills
        // countdownView.
        unbinder = ButterKnife.bind(container);
        initView();
    }

    public TPPayReminderView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        if (ASMUtils.getInterface("f2255e236aa1cf8df860f42ad48d1b7d", 3) != null) {
            return (TPPayReminderView) ASMUtils.getInterface("f2255e236aa1cf8df860f42ad48d1b7d", 3).accessFunc(3, new Object[]{listener}, this);
        }
        onCountDownFinishListener = listener;
        return this;
    }

    public TPPayReminderView setPayCountdownReminderView(final long countdownTime) {
        if (ASMUtils.getInterface("f2255e236aa1cf8df860f42ad48d1b7d", 4) != null) {
            // The time is boxed into a Long so it fits the handler's Object array.
            return (TPPayReminderView) ASMUtils.getInterface("f2255e236aa1cf8df860f42ad48d1b7d", 4).accessFunc(4, new Object[]{new Long(countdownTime)}, this);
        }

        setCountDownView(countdownTime);
        return this;
    }


    private void setCountDownView(final long time) {
        if (ASMUtils.getInterface("f2255e236aa1cf8df860f42ad48d1b7d", 5) != null) {
            ASMUtils.getInterface("f2255e236aa1cf8df860f42ad48d1b7d", 5).accessFunc(5, new Object[]{new Long(time)}, this);
            return;
        }

        // Each setter returns the same CountDownTextView, so format, surrounding text and time are
        // all applied before start runs the countdown.
        countdownView
                .setFormat("mm:ss")
                .setExtraText(TPI18nUtil.getString(R.string.key_train_change_payment_front), TPI18nUtil.getString(R.string.key_train_change_payment_behind), "", ":")
                .setTime(time, new CountDownTextView.OnFinishListener() {
                    @Override
                    public void onFinish() {
                        if (ASMUtils.getInterface("050d86cdf7b96441dbfe9350c1914baa", 1) != null) {
                            ASMUtils.getInterface("050d86cdf7b96441dbfe9350c1914baa", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        // The listener is optional, so the finish event is dropped when none was
                        // set.
                        if (onCountDownFinishListener != null) {
                            onCountDownFinishListener.onCountDownFinish();
                        }
                    }
                }).start();
    }

    private void initView() {
        if (ASMUtils.getInterface("f2255e236aa1cf8df860f42ad48d1b7d", 2) != null) {
            ASMUtils.getInterface("f2255e236aa1cf8df860f42ad48d1b7d", 2).accessFunc(2, new Object[0], this);
            return;
        }
    }

    public void stopCountDown() {
        if (ASMUtils.getInterface("f2255e236aa1cf8df860f42ad48d1b7d", 6) != null) {
            ASMUtils.getInterface("f2255e236aa1cf8df860f42ad48d1b7d", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // countdownView is null once unbound, and then there is nothing to stop.
        if (countdownView != null) {
            countdownView.stop();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        if (ASMUtils.getInterface("f2255e236aa1cf8df860f42ad48d1b7d", 7) != null) {
            ASMUtils.getInterface("f2255e236aa1cf8df860f42ad48d1b7d", 7).accessFunc(7, new Object[0], this);
            return;
        }
        super.onDetachedFromWindow();
        // Stopping comes before unbinding, because unbind sets countdownView to null and
        // stopCountDown would then skip the stop.
        stopCountDown();
        // unbind runs only on the first detach; the binding throws if it has already been cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the first attach, init has already bound the view, so this only rebinds after a
        // detach has cleared the binding, restoring countdownView.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }
}
