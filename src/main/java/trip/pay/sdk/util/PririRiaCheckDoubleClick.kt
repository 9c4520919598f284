/*
 * Debounces clicks with one timestamp shared by every caller in the process; isFastDoubleClick
 * returns true when called 1 to 500 ms after the last accepted click.
 */
package trip.pay.sdk.util

import kotlin.jvm.JvmStatic

/**
 * 双击事件
 */
class PririRiaCheckDoubleClick {
    companion object {
        private var lastClickTime: Long = 0//最后点击时间

        /**
         * 短时间内是否有两次连续点击事件
         */
        @JvmStatic
        fun isFastDoubleClick(): Boolean {
            val time = System.currentTimeMillis()
            val timeD = time - lastClickTime
            if (timeD in 1..500) {
                return true
            }
            // Only accepted clicks move the timestamp, so with clicks at t, t+300 and t+600 ms the
            // second is rejected and the third accepted.
            lastClickTime = time
            return false
        }

    }
}
