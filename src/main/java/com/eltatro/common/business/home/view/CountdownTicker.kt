/*
 * Drives a countdown for TPHomeBottomSealEventView that ticks once per second, sends each
 * remaining time to the view's display and dismisses the view when the time runs out.
 */
package com.eltatro.common.business.home.view

import android.os.CountDownTimer
import com.tencent.matrix.trace.core.AppMethodBeat

class CountdownTicker(
    millisInFuture: Long,
    private val view: TPHomeBottomSealEventView
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        AppMethodBeat.i(9296)
        view.updateTimeRemaining(millisUntilFinished)
        AppMethodBeat.o(9296)
    }

    override fun onFinish() {
        AppMethodBeat.i(9297)
        view.dismiss()
        AppMethodBeat.o(9297)
    }
}
