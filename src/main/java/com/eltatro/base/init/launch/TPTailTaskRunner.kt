package com.eltatro.base.init.launch

import app.launch.BackgroundLauncher

/**
 * @description
 *
 * 后台火箭
 */
object TPTailTaskRunner {

    /**
     * Schedules the background tasks as a single batch named AppBackgroundRocket; the batch is
     * the one BackgroundLauncher builds.
     */
    fun run() {
        BackgroundLauncher.launch()
    }
}
