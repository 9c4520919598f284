package runtime

import tracking.TaskRunner

object RuntimeUtils {
    /**
     * True on the report task thread, where tree data may be read directly.
     */
    @JvmStatic
    fun isTaskThread(): Boolean {
        return Thread.currentThread() === TaskRunner.instance.thread
    }
}
