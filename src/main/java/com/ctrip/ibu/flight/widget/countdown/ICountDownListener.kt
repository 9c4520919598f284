package com.ctrip.ibu.flight.widget.countdown

/**
 * Flight 倒计时监听
 */
interface ICountDownListener {

    /**
     * 倒计时
     */
    fun onTick(millisUntilFinished: Long)

    /**
     * 倒计时完成
     */
    fun onFinish()
}
