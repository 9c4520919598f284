package com.eltatro.base.init.launch

import com.eltatro.base.init.launch.task.LaunchTaskE
import com.eltatro.base.init.launch.task.LaunchTaskM
import com.eltatro.base.init.launch.task.LaunchTaskU
import scheduler.TaskScheduler

/**
 * @description
 *
 * 后台火箭
 */
object TPTailTaskRunner {

    /**
     * Schedules E, M and U as a single batch named AppBackgroundRocket, handed to the scheduler in
     * this list order.
     */
    fun run() {
        TaskScheduler.schedule(
            listOf(LaunchTaskE(), LaunchTaskM(), LaunchTaskU()),
            "AppBackgroundRocket",
            false,
            null
        )
    }
}
