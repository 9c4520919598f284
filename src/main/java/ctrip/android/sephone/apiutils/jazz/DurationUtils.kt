/*
 * Records a launch timestamp and reports the milliseconds elapsed since it.
 */
package ctrip.android.sephone.apiutils.jazz

class DurationUtils {
    companion object {
        /**
         * -1 means unset, and applicationDuration returns -1 until updateApplicationLaunchTime
         * runs.
         */
        private var sApplicationLaunchTime: Long = -1

        fun updateApplicationLaunchTime() {
            sApplicationLaunchTime = System.currentTimeMillis()
        }

        /**
         * Application打开到现在的时间
         */
        val applicationDuration: Long
            get() = if (0 < sApplicationLaunchTime) System.currentTimeMillis() - sApplicationLaunchTime else -1
    }
}
