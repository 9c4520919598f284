package ctrip.android.view.slideviewlib.util

/**
 * Refuses a second call for the same key within INTERVAL ms; the no-key form shares one key.
 */
object ISFastClickUtil {

    private const val INTERVAL = 1000L
    private val lastTimes = mutableMapOf<String, Long>()

    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun isFastClick(key: String? = null): Boolean {
        val k = key ?: ""
        val now = System.currentTimeMillis()
        val last = lastTimes[k]
        if (last != null && now - last < INTERVAL) {
            return true
        }
        lastTimes[k] = now
        return false
    }
}
