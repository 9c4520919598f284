/*
 * Forwards each tick and the finish from the CTCountDownTimer base to a single listener.
 * setCountDownListener returns this for chaining, and a later call replaces the earlier listener.
 * With no listener set, ticks and finish are silently ignored.
 */
package com.ctrip.ibu.flight.support.cttimer

import android.os.Looper
import com.ctrip.ibu.flight.widget.countdown.ICountDownListener

/**
 * Desc: CountDownTimer
 */
class CountDownTimerLooper(millisInFuture: Long,
                           countDownInterval: Long,
                           looper: Looper?) : CTCountDownTimer(millisInFuture, countDownInterval, looper) {

    private var mListener: ICountDownListener? = null

    fun setCountDownListener(listener: ICountDownListener): CountDownTimerLooper {
        this.mListener = listener
        return this
    }

    override fun onTick(millisUntilFinished: Long) {
        mListener?.onTick(millisUntilFinished)
    }

    override fun onFinish() {
        mListener?.onFinish()
    }
}
