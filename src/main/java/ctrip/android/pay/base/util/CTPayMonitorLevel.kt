package ctrip.android.pay.base.util

/**
 * Priority of a pay monitor event, sent as its level text.
 */
enum class CTPayMonitorLevel(private val level: String) {
    P1("P1"),
    P2("P2"),
    P3("P3");

    fun getLevel(): String = level
}
