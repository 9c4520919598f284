/*
 * Two maps hold outputs: resources are removed when read, so each preloaded resource is handed out
 * once, while task results stay until replaced. Both kinds of work go through one single-thread
 * executor whose priority queue orders Job objects by priority, then submission order.
 */
package com.eltatro.base.common.preload

import android.content.Context
import app.resources.ResourceLoader
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * Loads resources and runs tasks ahead of use on one background thread, higher priority first.
 * A preloaded resource is handed out once; a task's result stays until read again.
 */
class UniversalPreLoadManager private constructor() {

    private val resources = ConcurrentHashMap<String, Any>()
    private val results = ConcurrentHashMap<String, Any>()
    private val order = AtomicLong()
    /**
     * One worker thread that ends after 30 idle seconds; queued Jobs are ordered by compareTo,
     * though the first job on an idle pool starts at once.
     */
    private val executor = ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, PriorityBlockingQueue<Runnable>()).apply {
        allowCoreThreadTimeOut(true)
    }

    private inner class Job(val priority: Int, val block: () -> Unit) : Runnable, Comparable<Job> {
        /**
         * Taken at construction, so jobs of equal priority run in submission order.
         */
        private val seq = order.incrementAndGet()

        override fun run() {
            try {
                block()
            } catch (e: Throwable) {
                // Errors are printed and swallowed so the worker keeps taking jobs.
                e.printStackTrace()
            }
        }

        /**
         * Higher priority sorts first: with priorities 5 and 1, 1 - 5 = -4, so the priority-5 job
         * comes before.
         */
        override fun compareTo(other: Job): Int =
            if (priority != other.priority) other.priority - priority else seq.compareTo(other.seq)
    }

    fun preloadResource(context: Context, resId: Int, resourceType: String, priority: Int) {
        // The application context is captured so a queued job does not hold an activity.
        val appContext = context.applicationContext ?: context
        executor.execute(Job(priority) {
            ResourceLoader.loadResource(appContext, resId, resourceType)?.let {
                resources[ResourceLoader.buildResourceName(resId, resourceType)] = it
            }
        })
    }

    /**
     * Removing on read means a second call, or a call before loading ends, gives null.
     */
    fun getResource(resId: Int, resourceType: String): Any? =
        resources.remove(ResourceLoader.buildResourceName(resId, resourceType))

    fun <T> submitTask(key: String, priority: Int, block: () -> T?) {
        executor.execute(Job(priority) {
            // A null result stores nothing and leaves any earlier value under the key.
            block()?.let { results[key] = it }
        })
    }

    fun getTaskResult(key: String): Any? = results[key]

    companion object {
        @JvmStatic
        val instance: UniversalPreLoadManager by lazy { UniversalPreLoadManager() }
    }
}
