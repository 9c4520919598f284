/*
 * Reports whether a click falls within 500 ms of the last accepted click, using one timestamp
 * shared by every caller.
 */
package app.tracking4

/**
 * 防止连续多次点击
 */
class ClickDebouncer {
    companion object {
        // 时间间隔
        private const val INTERVAL = 500L
        // 记录上一次的点击时间
        private var lastClickTime: Long = 0

        @JvmStatic
        fun isRapidClick(): Boolean {
            val currentTime = System.currentTimeMillis()
            val elapsedTime = currentTime - lastClickTime
            // 判断时间间隔是否小于指定的间隔时间
            if (elapsedTime in 1..INTERVAL) {
                return true
            }
            // Only accepted clicks move lastClickTime, so a click at 1300 after one accepted at
            // 1000 is rapid, and a click at 1600 is accepted.
            lastClickTime = currentTime
            return false
        }
    }
}
