/*
 * Turns an android.util.Log priority into a one-letter tag; VERBOSE, ASSERT and any unknown value
 * become "?".
 */
@file:JvmName("LogPrinterKt")

package com.ctrip.ibu.utility.log.contract

import android.util.Log

fun Int.parsePriority(): String {
    return when (this) {
        Log.DEBUG -> "D"
        Log.INFO -> "I"
        Log.WARN -> "W"
        Log.ERROR -> "E"
        else -> "?"
    }
}
