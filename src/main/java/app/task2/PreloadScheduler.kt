/*
 * Starts the two preload stages in order. start() acts once, posting the high-priority manager
 * after its own delay and the low-priority manager after that same delay plus getIdleDelay(), so
 * the second stage is timed to begin after the first. Both managers are created once with the
 * scheduler and reached through getters that the posted runnables call.
 */
package app.task2

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.util.threadUtils.ThreadUtils

class PreloadScheduler {
    /**
     * Set by the first start() call, so later calls return without posting anything again.
     */
    private var started = false

    private val firstStage: HighPriorityTaskManager
    private val secondStage: LowPriorityTaskManager

    init {
        AppMethodBeat.i(9236)
        firstStage = HighPriorityTaskManager()
        secondStage = LowPriorityTaskManager()
        AppMethodBeat.o(9236)
    }

    fun getFirstStage(): HighPriorityTaskManager {
        return firstStage
    }

    fun getSecondStage(): LowPriorityTaskManager {
        return secondStage
    }

    fun start() {
        AppMethodBeat.i(9239)

        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 28786, emptyArray<Class<*>>()).isSupported) {
            AppMethodBeat.o(9239)
            return
        }
        if (started) {
            AppMethodBeat.o(9239)
            return
        }

        started = true

        scheduleFirstStage()
        scheduleSecondStage()

        AppMethodBeat.o(9239)
    }

    fun scheduleFirstStage() {
        AppMethodBeat.i(9237)

        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 28784, emptyArray<Class<*>>()).isSupported) {
            AppMethodBeat.o(9237)
            return
        }
        // A stage that reports itself started is not posted again; the check is made when posting,
        // not when the delayed start fires.
        if (firstStage.isStarted()) {
            AppMethodBeat.o(9237)
            return
        }

        ThreadUtils.postDelayed(Runnable {
            AppMethodBeat.i(9234)

            if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 28791, emptyArray<Class<*>>()).isSupported) {
                AppMethodBeat.o(9234)
                return@Runnable
            }
            getFirstStage().start()

            AppMethodBeat.o(9234)
        }, firstStage.getDelayMillis())

        AppMethodBeat.o(9237)
    }

    fun scheduleSecondStage() {
        AppMethodBeat.i(9238)
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 28785, emptyArray<Class<*>>()).isSupported) {
            AppMethodBeat.o(9238)
            return
        }
        if (secondStage.isStarted()) {
            AppMethodBeat.o(9238)
            return
        }

        // The delay is the first stage's delay plus the idle delay; for example, with a
        // first-stage delay of 1000 on API 33 the second stage is posted for 1200.
        ThreadUtils.postDelayed(Runnable {
            AppMethodBeat.i(9235)

            if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 28792, emptyArray<Class<*>>()).isSupported) {
                AppMethodBeat.o(9235)
                return@Runnable
            }
            getSecondStage().start()

            AppMethodBeat.o(9235)
        }, firstStage.getDelayMillis() + secondStage.getIdleDelay())

        AppMethodBeat.o(9238)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
