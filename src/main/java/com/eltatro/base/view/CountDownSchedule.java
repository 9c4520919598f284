/*
 * Wraps an Android CountDownTimer so that callers can set it up with chained calls and get tick
 * and finish callbacks. The setTime overloads store the duration and listeners, then call
 * createTimer. createTimer cancels any existing timer and builds a new one that has not been
 * started, so start must be called afterwards. Every method except setInterval begins with a
 * PatchProxy check that returns early when a patch handles the call, and pairs each
 * AppMethodBeat.i with an AppMethodBeat.o that has the same id on every return path.
 */
package com.eltatro.base.view;

import android.os.CountDownTimer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class CountDownSchedule {

    public interface OnFinishListener {
        void onFinish();
    }

    public interface OnTickListener {
        void onTick(long millisUntilFinished);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private CountDownTimer timer;
    private long time;
    /**
     * The default is 1 ms. Only createTimer reads this field, so setInterval has to be called
     * before setTime for the new value to take effect.
     */
    private long interval = 1;
    private OnFinishListener onFinishListener;
    private OnTickListener onTickListener;

    /**
     * This is public, so calling it again after changing the interval or time rebuilds the timer
     * from the current fields. It leaves any running countdown cancelled and the new timer
     * unstarted.
     */
    public void createTimer() {
        AppMethodBeat.i(71063);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9916, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(71063);
            return;
        }
        // Cancelling and clearing the old timer first means two countdowns never drive the same
        // listeners.
        stop();
        timer = new CountDownTimer(time, interval) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTick(long millisUntilFinished) {
                AppMethodBeat.i(71059);
                if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 9919, new Class[]{Long.TYPE}, void.class).isSupported) {
                    AppMethodBeat.o(71059);
                } else {
                    // The tick listener is optional, and a null listener makes ticks silent.
                    if (onTickListener != null) {
                        onTickListener.onTick(millisUntilFinished);
                    }
                    AppMethodBeat.o(71059);
                }
            }

            @Override
            public void onFinish() {
                AppMethodBeat.i(71060);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9920, new Class[0], void.class).isSupported) {
                    AppMethodBeat.o(71060);
                    return;
                }
                // Clearing the timer field here means a later start() does nothing until setTime
                // or createTimer builds a fresh timer.
                stop();
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
                AppMethodBeat.o(71060);
            }
        };
        AppMethodBeat.o(71063);
    }

    /**
     * This setter has no PatchProxy check and does not rebuild the timer.
     */
    public CountDownSchedule setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /**
     * This overload leaves onTickListener as it is, so a tick listener from an earlier
     * three-argument call stays active.
     */
    public CountDownSchedule setTime(long time, OnFinishListener onFinishListener) {
        AppMethodBeat.i(71061);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time), onFinishListener}, this, changeQuickRedirect, false, 9914, new Class[]{Long.TYPE, OnFinishListener.class}, CountDownSchedule.class);
        if (result.isSupported) {
            CountDownSchedule countDownSchedule = (CountDownSchedule) result.result;
            AppMethodBeat.o(71061);
            return countDownSchedule;
        }
        this.time = time;
        this.onFinishListener = onFinishListener;
        createTimer();
        AppMethodBeat.o(71061);
        return this;
    }

    /**
     * With a null timer, before any setTime or after stop or finish, this silently does nothing.
     */
    public void start() {
        AppMethodBeat.i(71064);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9917, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(71064);
            return;
        }
        if (timer != null) {
            timer.start();
        }
        AppMethodBeat.o(71064);
    }

    public void stop() {
        AppMethodBeat.i(71065);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9918, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(71065);
            return;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        AppMethodBeat.o(71065);
    }

    /**
     * For example, setInterval(1000).setTime(5000, f, t).start() calls t with roughly 4000, 3000
     * and so on in milliseconds, then calls f once.
     */
    public CountDownSchedule setTime(long time, OnFinishListener onFinishListener, OnTickListener onTickListener) {
        AppMethodBeat.i(71062);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time), onFinishListener, onTickListener}, this, changeQuickRedirect, false, 9915, new Class[]{Long.TYPE, OnFinishListener.class, OnTickListener.class}, CountDownSchedule.class);
        if (result.isSupported) {
            CountDownSchedule countDownSchedule = (CountDownSchedule) result.result;
            AppMethodBeat.o(71062);
            return countDownSchedule;
        }
        this.time = time;
        this.onFinishListener = onFinishListener;
        this.onTickListener = onTickListener;
        createTimer();
        AppMethodBeat.o(71062);
        return this;
    }
}
