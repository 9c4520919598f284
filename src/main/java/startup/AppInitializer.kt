package startup

import app.task2.PreloadScheduler
import com.eltatro.base.init.launch.TPTaskManager

/**
 * Start-up steps that the home activity runs: the core rocket and the background rocket of
 * TPTaskManager in onCreate, and the idle preload stages once the window has focus. Each step runs
 * at most once per process, however often it is called.
 */
object AppInitializer {

    private var coreDone = false
    private var secondaryDone = false
    private var idleDone = false

    fun initCore() {
        if (coreDone) return
        coreDone = true
        TPTaskManager.lunchBaseTasks()
    }

    fun initSecondary() {
        if (secondaryDone) return
        secondaryDone = true
        TPTaskManager.lunchBackgroundTasks()
    }

    /**
     * Schedules the preload stages (PreloadScheduler) the first time it is called; later calls,
     * such as on every focus change, do nothing.
     */
    fun runIdleTasks() {
        if (idleDone) return
        idleDone = true
        PreloadScheduler().start()
    }
}
