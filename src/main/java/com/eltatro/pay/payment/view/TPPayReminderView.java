/*
 * Shows a payment countdown inside an inflated layout and tells an optional listener when it runs
 * out. Construction inflates layout_pay_reminder_view into this RelativeLayout and binds
 * countDownView. setPayCountdownReminderView then configures and starts the countdown, and its
 * onFinish callback forwards to whatever OnCountDownFinishListener is set at that moment.
 * Detaching from the window stops the countdown through stopCountDown. Each method brackets its
 * work with AppMethodBeat.i and AppMethodBeat.o using the same number, and most first offer the
 * call to PatchProxy and return early when it is reported as supported.
 */
package com.eltatro.pay.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.CountDownTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import com.eltatro.base.shark.utils.TPI18nUtil;

public class TPPayReminderView extends RelativeLayout {

    /**
     * Passed to each PatchProxy.proxy call in the outer class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Callback for the end of the countdown started by setPayCountdownReminderView.
     */
    public interface OnCountDownFinishListener {
        void onCountDownFinished();
    }

    private CountDownTextView countDownView;

    private final Context context;

    /**
     * Read only when the countdown finishes, not when it starts, so a listener set after starting
     * still receives the callback; null means the finish is ignored.
     */
    private OnCountDownFinishListener onFinishListener;


    public TPPayReminderView(Context context) {
        this(context, null);
    }

    public TPPayReminderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so every construction path, XML inflation included,
     * inflates the layout and binds countDownView.
     */
    public TPPayReminderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(12344);
        this.context = context;
        initView(context);
        AppMethodBeat.o(12344);
    }

    private void initView(Context context) {
        AppMethodBeat.i(12345);
        // When PatchProxy reports the call as supported, the patched code stands in for this body;
        // AppMethodBeat.o is still called first so the i/o pair stays balanced.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 34138, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(12345);
            return;
        }
        // Inflating with this view as root attaches the layout's children here, which is what lets
        // bindViews find countdown_view with findViewById.
        LayoutInflater.from(context).inflate(R.layout.layout_pay_reminder_view, this);
        bindViews();
        AppMethodBeat.o(12345);
    }

    private void bindViews() {
        AppMethodBeat.i(12346);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34139, new Class[0]).isSupported) {
            AppMethodBeat.o(12346);
            return;
        }
        countDownView = findViewById(R.id.countdown_view);
        AppMethodBeat.o(12346);
    }


    /**
     * init reminder view
     *
     * @param countDownTime countDownTime
     */
    public TPPayReminderView setPayCountdownReminderView(long countDownTime) {
        AppMethodBeat.i(12347);
        // A supported patch supplies the return value, cast back to this type; otherwise the body
        // runs and this is returned for chaining.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{countDownTime}, this, changeQuickRedirect, false, 34140, new Class[]{long.class});
        if (result.isSupported) {
            TPPayReminderView patched = (TPPayReminderView) result.result;
            AppMethodBeat.o(12347);
            return patched;
        }
        setCountDownView(countDownTime);
        AppMethodBeat.o(12347);
        return this;
    }

    private void setCountDownView(long countDownTime) {
        AppMethodBeat.i(12348);
        if (PatchProxy.proxy(new Object[]{countDownTime}, this, changeQuickRedirect, false, 34141, new Class[]{long.class}).isSupported) {
            AppMethodBeat.o(12348);
            return;
        }
        // Shows minutes and seconds between the localized front and behind texts, with the empty
        // string and ":" passed as further extra text; countDownTime is handed to setTime
        // unchanged, so its unit is whatever CountDownTextView expects.
        countDownView.setFormat("mm:ss")
                .setExtraText(TPI18nUtil.getString(R.string.key_train_change_payment_front),
                        TPI18nUtil.getString(R.string.key_train_change_payment_behind),
                        "", ":")
                .setTime(countDownTime, new CountDownTextView.CountDownListener() {
                    // The anonymous listener carries its own redirect field, separate from the
                    // outer class's.
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFinish() {
                        AppMethodBeat.i(12343);
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 34144, new Class[]{}).isSupported) {
                            AppMethodBeat.o(12343);
                            return;
                        }
                        // No listener registered means the finish passes without any callback.
                        if (onFinishListener != null) {
                            onFinishListener.onCountDownFinished();
                        }
                        AppMethodBeat.o(12343);
                    }
                })
                .start();
        AppMethodBeat.o(12348);
    }


    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(12350);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34143, new Class[0]).isSupported) {
            AppMethodBeat.o(12350);
            return;
    }
        // Stopping on detach ends the countdown once the view is no longer in a window.
        super.onDetachedFromWindow();
        stopCountDown();
        AppMethodBeat.o(12350);
    }

    /**
     * Unlike the other methods it skips PatchProxy and AppMethodBeat; it returns this for
     * chaining, and passing null turns the finish callback off.
     */
    public TPPayReminderView setOnCountDownFinishListener(OnCountDownFinishListener onCountDownFinishListener) {
        this.onFinishListener = onCountDownFinishListener;
        return this;
    }

    public void stopCountDown() {
        AppMethodBeat.i(12349);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34142, new Class[0]).isSupported) {
            AppMethodBeat.o(12349);
            return;
        }
        // countDownView is null only when bindViews did not assign it, for example when a patch
        // replaced initView's body.
        if (countDownView != null) {
            countDownView.stop();
        }
        AppMethodBeat.o(12349);
    }


}
