/*
 * Runs a listener once after a given delay by wrapping CountDownTimer: setTime builds the timer,
 * start runs it, and stop cancels and drops it. start does nothing before setTime, and once the
 * timer finishes or is stopped, setTime must be called again before start has any effect.
 */
package com.eltatro.train.view;

import android.os.CountDownTimer;

import com.miderel.patchdispatcher.ASMUtils;

public class CountDownSchedule {

    /**
     * Null until setTime; cleared by stop and when the countdown finishes.
     */
    private CountDownTimer timer;

    public void start() {
        if (ASMUtils.getInterface("bd95bfd252d364862f90a95cd19f7970", 1) != null) {//isSupport
            ASMUtils.getInterface("bd95bfd252d364862f90a95cd19f7970", 1).accessFunc(1, new Object[0], this);
            return;
        }
        if (timer != null) {
            timer.start();
        }
    }

    public void stop() {
        if (ASMUtils.getInterface("bd95bfd252d364862f90a95cd19f7970", 2) != null) {//isSupport
            ASMUtils.getInterface("bd95bfd252d364862f90a95cd19f7970", 2).accessFunc(2, new Object[0], this);
            return;
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    public CountDownSchedule setTime(final long time, final OnFinishListener listener) {
        if (ASMUtils.getInterface("bd95bfd252d364862f90a95cd19f7970", 3) != null) {//isSupport
            return (CountDownSchedule) ASMUtils.getInterface("bd95bfd252d364862f90a95cd19f7970", 3).accessFunc(3, new Object[]{new Long(time), listener}, this);
        }

        // Cancels any earlier timer so only the new one can fire.
        stop();
        // Ticks every 1 ms, but onTick does nothing.
        timer = new CountDownTimer(time, 1L) {

            @Override
            public void onFinish() {
                if (ASMUtils.getInterface("30422376608a64132b3e5c1ac4201e4f", 2) != null) {//isSupport
                    ASMUtils.getInterface("30422376608a64132b3e5c1ac4201e4f", 2).accessFunc(2, new Object[0], this);
                    return;
                }
                // Clears the timer before notifying; listener must be non-null or this throws
                // NullPointerException.
                stop();
                listener.onFinish();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (ASMUtils.getInterface("30422376608a64132b3e5c1ac4201e4f", 1) != null) {//isSupport
                    ASMUtils.getInterface("30422376608a64132b3e5c1ac4201e4f", 1).accessFunc(1, new Object[]{new Long(millisUntilFinished)}, this);
                    return;
                }
            }
        };
        return this;
    }

    public interface OnFinishListener {

        void onFinish();
    }
}
