/*
 * Counts down a duration on an Android Handler. It calls onTick about once per interval with the
 * milliseconds left, and calls onFinish when time runs out. startTimer turns the duration into an
 * absolute stop time on the elapsedRealtime clock and posts one message. CountDownHandler then
 * reposts itself, working out the remainder from that stop time each time, so slow or late
 * messages don't push back the end. cancel and pause remove the pending message and set the flag
 * the handler checks. resume continues from the remainder pause saved, while start always restarts
 * from the full sum.
 */
package com.ctrip.ibu.flight.support.cttimer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public abstract class CTCountDownTimer {
    private static final int MSG = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Duration the next startTimer run counts from. start resets it to mMillisInSum, and pause
     * sets it to the remainder of the last tick.
     */
    private long mMillisInFuture;
    private final long mCountdownInterval;
    /**
     * Remainder passed to the latest onTick, or 0 once finished; pause reads it.
     */
    private long mMillisInProcess;
    private long mStopTimeInFuture;
    private boolean mCancelled = false;
    /**
     * Full duration that start restores. setMillisInSum changes it only for later starts.
     */
    private long mMillisInSum;


    public static class CountDownHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Held weakly so a queued message doesn't keep the timer reachable; once the timer is
         * collected, messages do nothing.
         */
        private WeakReference<CTCountDownTimer> countDownReference;

        private CountDownHandler(CTCountDownTimer countDownTimer) {
            countDownReference = new WeakReference<>(countDownTimer);
        }

        private CountDownHandler(CTCountDownTimer countDownTimer, Looper looper) {
            super(looper);
            countDownReference = new WeakReference<>(countDownTimer);
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4196, new Class[]{Message.class}).isSupported) {
                return;
            }
            CTCountDownTimer countDownTimer = countDownReference.get();
            synchronized (CTCountDownTimer.class) {
                if (countDownTimer != null && !countDownTimer.isCancelled()) {
                    final long millisLeft = countDownTimer.getStopTimeInFuture()
                            - SystemClock.elapsedRealtime();
                    // Example with an interval of 1000: with 400 ms left, no tick runs and one
                    // message is delayed 400 ms. On that message millisLeft is at most 0, so the
                    // remainder becomes 0 and onFinish runs.
                    if (millisLeft <= 0) {
                        countDownTimer.setMillisInProcess(0);
                        countDownTimer.onFinish();
                    } else if (millisLeft < countDownTimer.getCountdownInterval()) {
                        // no tick, just delay until done
                        sendMessageDelayed(obtainMessage(MSG), millisLeft);
                    } else {
                        // Example: with 20000 left, onTick(20000) runs. If it took 2500 ms, delay
                        // starts at -1500 and the loop adds 1000 twice to reach 500, so the next
                        // tick stays on the interval grid and missed ticks are not replayed.
                        long lastTickStart = SystemClock.elapsedRealtime();
                        countDownTimer.setMillisInProcess(millisLeft);
                        countDownTimer.onTick(millisLeft);
                        // take into account user's onTick taking time to execute
                        long delay = lastTickStart + countDownTimer.getCountdownInterval()
                                - SystemClock.elapsedRealtime();
                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval
                        while (delay < 0)
                            delay += countDownTimer.getCountdownInterval();
                        sendMessageDelayed(obtainMessage(MSG), delay);
                    }
                }
            }
        }
    }

    private void setMillisInProcess(long millisInProcess) {
        mMillisInProcess = millisInProcess;
    }

    private long getStopTimeInFuture() {
        return mStopTimeInFuture;
    }

    private long getCountdownInterval() {
        return mCountdownInterval;
    }

    private final CountDownHandler mHandler;

    CTCountDownTimer(long millisInFuture, long countDownInterval) {
        this(millisInFuture, countDownInterval, null);
    }

    CTCountDownTimer(long millisInFuture,long countDownInterval, Looper looper) {
        mMillisInFuture = millisInFuture;
        mMillisInSum = millisInFuture ;
        mCountdownInterval = countDownInterval;
        // With no looper, the no-argument Handler binds to the calling thread's looper, so that
        // thread must have one.
        mHandler = looper == null ? new CountDownHandler(this) : new CountDownHandler(this,looper);
    }

    public final synchronized void cancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4188, new Class[0]).isSupported) {
            return;
        }
        // With the flag set, any message still delivered returns without ticking or reposting.
        mCancelled = true;
        mHandler.removeMessages(MSG);

    }

    public abstract void onFinish();

    public abstract void onTick(long millisUntilFinished);

    
    public final synchronized void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4189, new Class[0]).isSupported) {
            return;
        }
        mCancelled = true;
        mHandler.removeMessages(MSG);
        // A later resume restarts from the remainder of the last tick, so the time since that tick
        // is counted again.
        mMillisInFuture = mMillisInProcess;
    }

    
    public final synchronized CTCountDownTimer start() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4191, new Class[0]);
        if (result.isSupported) {
            return (CTCountDownTimer) result.result;
        }
        mMillisInFuture = mMillisInSum;
        return startTimer();
    }

    public final synchronized CTCountDownTimer resume(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4190, new Class[0]);
        if (result.isSupported) {
            return (CTCountDownTimer) result.result;
        }
        return startTimer();
    }

    private CTCountDownTimer startTimer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4192, new Class[0]);
        if (result.isSupported) {
            return (CTCountDownTimer) result.result;
        }
        // Cancelling first clears any queued message, so a restart never leaves two repost chains
        // running. The flag is then cleared for the new run.
        cancel();
        mCancelled = false;
        // A zero or negative duration finishes at once, on the calling thread, without any tick.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }

    
    public long getMillisInFuture() {
        return mMillisInFuture;
    }

    
    public void setMillisInSum(long millis) {
        mMillisInSum = millis;
    }

    
    public long getMillisInSum() {
        return mMillisInSum;
    }

    
    public long getMillisInProcess() {
        return mMillisInProcess;
    }

    
    public boolean isCancelled() {
        return mCancelled;
    }
}
