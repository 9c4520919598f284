/*
 * Reports one show/hide session of the view as start and end events through
 * TripGen2NativeApi.flutterApi.logUserUseTime. Setters fill a shared map, and startTime pairs
 * onShow with onHide so that repeats of either are ignored until the other runs.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.trace

import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication.TripGen2NativeApi

object TripGenUseTraceManager {
    private val data = mutableMapOf<String, Any?>()
    private var startTime: Long = 0

    /**
     * @description: 退出状态
     */
    const val EXIT_STATE_FULLSCREEN = "fullScreen"
    const val EXIT_STATE_DEFAULT = "default"

    /**
     * @description: 退出类型
     */
    const val EXIT_TYPE_FORWARD = "forward"
    const val EXIT_TYPE_BACKGROUND = "background"
    private const val EXIT_TYPE_CLOSE = "close"


    fun setToken(token: String) {
        data["token"] = token
    }

    // 初始状态
    fun setShowState(showState: String) {
        data["exit_state"] = showState
    }

    // 即将退出类型
    fun setExitType(exitType: String) {
        data["exit_type"] = exitType
    }

    fun onShow() {
        // A nonzero startTime means a session is already open, so no duplicate start event is
        // sent.
        if (startTime != 0L) return
        data.remove("exit_type")
        startTime = System.currentTimeMillis()
        TripGen2NativeApi.flutterApi
            .logUserUseTime(
                mapOf(
                    "type" to "start",
                    "exit_state" to data["exit_state"],
                ),
            )
    }

    fun onHide() {
        if (startTime == 0L) return
        // A missing, non-string or empty exit type falls back to close, so the end event always
        // has one.
        if (data["exit_type"] !is String || (data["exit_type"] as String?).isNullOrEmpty()) {
            data["exit_type"] = EXIT_TYPE_CLOSE
        }
        TripGen2NativeApi.flutterApi
            .logUserUseTime(mapOf("type" to "end", *data.toList().toTypedArray()))
        // Clearing both lets the next onShow start a new session without an old exit type.
        startTime = 0L
        data.remove("exit_type")
    }
}
