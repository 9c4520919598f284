/*
 * Starts a background batch of three startup tasks under a fixed name, flagged to run off the main
 * thread, with null as the last argument.
 */
package app.launch

import com.eltatro.base.init.launch.task.BackgroundInitTask
import com.eltatro.base.init.launch.task.ProfileTask
import com.eltatro.base.init.launch.task.TailTask
import rocket.RocketRunner

object BackgroundLauncher {
    fun launch() {
        val tasks = listOf(
            ProfileTask(),
            BackgroundInitTask(),
            TailTask()
        )
        RocketRunner.runTasks(tasks = tasks, name = "AppBackgroundRocket", isMainThread = false, null)
    }
}
