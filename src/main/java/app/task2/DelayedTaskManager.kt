/*
 * Runs runnables on the main thread at offsets measured from one start moment. Before start(),
 * schedule() buffers tasks. start() stamps the time, lets the subclass queue tasks through
 * scheduleTasks(), and then flushes the buffer. Later schedule() calls subtract the time already
 * elapsed since start.
 */
package app.task2

import android.os.Handler
import android.os.Looper

import ctrip.foundation.util.LogUtil

import java.util.ArrayList
import java.util.Collections

abstract class DelayedTaskManager {
    /**
     * Zero means not started, which isStarted() relies on.
     */
    private var startTime: Long = 0

    // Tasks queued before start(); null once the manager has started
    private var pendingTasks: MutableList<DelayedTask>? = Collections.synchronizedList(ArrayList())

    fun schedule(runnable: Runnable, delayTime: Long) {
        val pt = pendingTasks
        if (pt != null) {
            pt.add(DelayedTask(runnable, delayTime))
        } else {
            // Delay is measured from the start time, not from now
            val delay = delayTime - (System.currentTimeMillis() - startTime)
            // Example: delayTime 200 requested 150 ms after start is posted with 50 ms. Requested
            // at 300 ms, the delay is -100, so it runs at once on the caller's thread.
            if (delay <= 0) runnable.run()
            else mainHandler.postDelayed(runnable, delay)
        }
    }

    fun isStarted(): Boolean {
        return startTime != 0L
    }

     open fun start() {
        if (isStarted()) return
        startTime = System.currentTimeMillis()
        scheduleTasks()
        val pt = pendingTasks
        if (pt != null) {
            // The list is detached before the loop, so a task that calls schedule() while it runs
            // goes to the handler instead of into the list being iterated.
            pendingTasks = null
            for (task in pt){
                // Zero-delay tasks run synchronously inside start(). Others get their full delay,
                // since the start time is now.
                if (task.delayTime == 0L) task.runnable.run()
                else mainHandler.postDelayed(task.runnable, task.delayTime)
            }
        }

        LogUtil.d("TaskManager", "Started ${javaClass.simpleName}")
    }

    abstract fun scheduleTasks()

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
