/*
 * Holds process-wide scan state in one singleton. markStartTime opens a timeout window once, and
 * isFirstCheck then reports "true" at most once: for the first checked entry whose class name is
 * not ignored and that arrives inside that window. The timestamp and score fields are plain stored
 * results, written and read through their accessors.
 */
package com.ctrip.apm.uiwatch

object UiWatchScanState {

    /** 计时起点，仅首次调用时记录 */
    private var startTime: Long = 0L

    /** 以下：扫描结果，供上报展示 */
    private var timestamp: Long = 0L

    private var score: Float = 0f

    /** 首次扫描标记：检查命中后置 false */
    private var firstCheckPending: Boolean = false

    // 免检页面类名
    private val ignoredClassNames = mutableSetOf<String>()

    private var timeoutMillis = 10000L // 默认10秒

    @JvmStatic
    fun markStartTime() {
        // Only the first call records the start and arms the first-check flag; later calls leave
        // both as they are.
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
            firstCheckPending = true
        }
    }

    @JvmStatic
    fun getTimestamp(): Long {
        return timestamp
    }

    @JvmStatic
    fun getScore(): Float {
        return score
    }

    // 存储扫描结果
    @JvmStatic
    fun setTimestamp(ts: Long) {
        timestamp = ts
    }

    @JvmStatic
    fun setScore(time: Float) {
        score = time
    }

    /**
     * 判断是否为首次检查
     */
    @JvmStatic
    fun isFirstCheck(entry: WatchEntry): String {
        // Returns the strings "true" or "false". Example: a start at t and a check at t+3000 gives
        // "true" and clears the flag, so a second check gives "false". A first check at t+12000
        // also gives "false".
        val result = if (entry.className in ignoredClassNames) { //免检类名直接返回 false
            "false"
        } else if (firstCheckPending && System.currentTimeMillis() - startTime < timeoutMillis) {
            firstCheckPending = false
            "true"
        } else {
            "false"
        }
        return result
    }
}
