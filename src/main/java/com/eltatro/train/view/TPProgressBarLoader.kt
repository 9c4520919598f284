/*
 * Animates a ProgressBar in three speed stages by reposting one Runnable on the bar until progress
 * reaches 9500, then resets it. setProgressBar_2 must be called before startProgress or
 * stopProgress, because progressBar is lateinit. startProgress resets the bar to 0 and starts the
 * loop. stopProgress cancels the pending post and resets to 0; the loop also calls it on its own
 * at the end.
 */
package com.eltatro.train.view

import android.widget.ProgressBar
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class TPProgressBarLoader {
    lateinit var progressBar: ProgressBar

    /**
     * A single Runnable instance, so removeCallbacks in stopProgress cancels exactly the tick that
     * is pending.
     */
    private val runnable = Runnable { loadingProgress() }
    /**
     * Starting from 0, adding 30 every 20 ms takes 200 ticks (about 4 s) to reach 6000. Adding 10
     * every 18 ms then takes 250 ticks (about 4.5 s) to reach 8500. Adding 5 every 10 ms then
     * takes 200 ticks (about 2 s) to reach 9500, where the loop stops.
     */
    private fun loadingProgress() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19008, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        if (progressBar.progress < 6000) {
            progressBar.progress = progressBar.progress + 30
            progressBar.postDelayed(runnable, 20)
        } else if (progressBar.progress < 8500) {
            progressBar.progress = progressBar.progress + 10
            progressBar.postDelayed(runnable, 18)
        } else if (progressBar.progress < 9500) {
            progressBar.progress = progressBar.progress + 5
            progressBar.postDelayed(runnable, 10)
        } else {
            stopProgress()
        }
    }

    fun startProgress() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19007, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        progressBar.progress = 0
        loadingProgress()
    }

    fun stopProgress() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19009, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        // Removing the pending post before resetting keeps a queued tick from adding progress on
        // top of the new 0.
        progressBar.removeCallbacks(runnable)
        progressBar.progress = 0
    }

    fun setProgressBar_2(progressBar: ProgressBar): TPProgressBarLoader {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(progressBar), this, changeQuickRedirect, false, 19006,
                arrayOf<Class<*>>(ProgressBar::class.java), TPProgressBarLoader::class.java)
        if (result.isSupported) {
            return result.result as TPProgressBarLoader
        }

        this.progressBar = progressBar
        return this
    }

    /**
     * Does no work of its own; it only ends the builder-style chain.
     */
    fun build(): TPProgressBarLoader {
        return this
    }

    companion object {
        // Robust hotfix hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
