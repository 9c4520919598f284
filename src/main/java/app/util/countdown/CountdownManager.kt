/*
 * Runs one app-wide countdown that ticks each second and exposes the last reported remaining time
 * and whether it has ended. Starting a countdown cancels any previous timer first, and the nested
 * timer writes the shared atomic state.
 */
package app.util.countdown

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

object CountdownManager {

    /**
     * Starts true, so isFinished reports finished before any countdown has run.
     */
    private val finished = AtomicBoolean(true)
    private val remainingMillisHolder = AtomicLong()
    private var timer: CountdownTimerImpl? = null

    fun startCountdown(millisInFuture: Long) {
        timer?.cancel()
        timer = CountdownTimerImpl(millisInFuture).also {
            it.start()
        }
        finished.set(false)
    }

    fun cancel(){
        timer?.also {
            it.cancel()
        }
        finished.set(true)
    }

    class CountdownTimerImpl(millisInFuture: Long) : CountDownTimer(millisInFuture, TimeUnit.SECONDS.toMillis(1)) {

        override fun onFinish() {
            finished.set(true)
        }

        override fun onTick(millisUntilFinished: Long) {
            remainingMillisHolder.set(millisUntilFinished)
        }

    }

    /**
     * Not reset by start, cancel or finish, so it keeps the last tick's value until the new timer
     * ticks.
     */
    fun getRemainingMillis(): Long {
        return remainingMillisHolder.get()
    }

    fun isFinished():Boolean{
        return finished.get()
    }

}
