package ctrip.android.pay.businesslib.util.countdown

/**
 * Remembers when the last verification code of each kind was sent, so that a page opened again
 * within the 60 s resend window resumes the countdown instead of sending another code.
 */
object RiskCountdownClocks {
    private const val COUNTDOWN_SECONDS = 60L

    enum class CountDownType { SMS, EMAIL }

    private val sendTimes = HashMap<CountDownType, Long>()

    @JvmStatic
    fun recordSendTime(type: CountDownType, time: Long) {
        sendTimes[type] = time
    }

    @JvmStatic
    fun saveStartTime(type: CountDownType, time: Long) = recordSendTime(type, time)

    @JvmStatic
    fun getRemainingSeconds(type: CountDownType, now: Long): Long {
        val sent = sendTimes[type] ?: return 0L
        val passed = (now - sent) / 1000
        return if (passed in 0 until COUNTDOWN_SECONDS) COUNTDOWN_SECONDS - passed else 0L
    }

    @JvmStatic
    fun remainingSeconds(type: CountDownType, now: Long): Long = getRemainingSeconds(type, now)

    @JvmStatic
    fun canResend(type: CountDownType, now: Long): Boolean = getRemainingSeconds(type, now) <= 0L

    @JvmStatic
    fun isExpired(type: CountDownType, now: Long): Boolean = canResend(type, now)
}
