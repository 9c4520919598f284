/*
 * Creates two shared executors on first use: a single-thread executor, and a fixed pool with one
 * thread per available processor.
 */
package com.ctrip.ibu.localization.shark.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object SharkCoreThread {
    @JvmStatic
    val singleThread: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic
    val UsageDataSetThreadExecutor: ExecutorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())
}
