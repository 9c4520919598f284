// Stand-in for KOOM's main-thread helper (com.kuaishou.koom monitor-base, not served by any
// registry): runs the block at once on the main thread, else posts it to the main looper.
@file:JvmName("MonitorThreadKt")

package com.kwai.koom.base

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        mainHandler.post(block)
    }
}
