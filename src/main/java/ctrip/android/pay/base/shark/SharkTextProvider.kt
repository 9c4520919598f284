/*
 * Declares text lookup by key with arguments, plus an optional SharkConfig.
 */
package ctrip.android.pay.base.shark

interface SharkTextProvider {
    fun getString(key: String, vararg args: String): String
    fun getConfig(): SharkConfig?
}
