package tracking

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The one worker thread that the report tasks run on, in the order they are posted.
 */
class TaskRunner private constructor() {
    @Volatile
    var thread: Thread? = null
        private set

    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "datareport-task").also {
            it.isDaemon = true
            thread = it
        }
    }

    fun post(task: () -> Unit) {
        executor.execute(task)
    }

    companion object {
        @JvmStatic
        val instance: TaskRunner by lazy { TaskRunner() }
    }
}
