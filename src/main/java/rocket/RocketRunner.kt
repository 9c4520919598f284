package rocket

import ctrip.base.launcher.rocket4j.CompletionCallback
import ctrip.base.launcher.rocket4j.Rocket
import ctrip.base.launcher.rocket4j.RocketTask

/**
 * Starts a named set of launch tasks: on the calling thread when isMainThread is set, else on a
 * thread of its own. A null list starts nothing. The callback runs after the last task.
 */
object RocketRunner {
    @JvmStatic
    fun runTasks(tasks: List<RocketTask>?, name: String, isMainThread: Boolean, callback: CompletionCallback?) {
        if (tasks == null) {
            return
        }
        val run = Runnable {
            Rocket(name, tasks).launch()
            callback?.onComplete()
        }
        if (isMainThread) {
            run.run()
        } else {
            Thread(run, name).start()
        }
    }
}
