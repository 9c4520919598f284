/*
 * Adds FLAG_IMMUTABLE to the given PendingIntent flags on API S and later, and returns them
 * unchanged on earlier levels.
 */
package com.ctrip.ibu.utility

import android.app.PendingIntent
import android.os.Build

fun immutableFlagsOf(originFlags: Int): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        originFlags or PendingIntent.FLAG_IMMUTABLE
    } else {
        originFlags
    }
}
