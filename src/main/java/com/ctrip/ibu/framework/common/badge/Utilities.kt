/*
 * Reports whether the caller is running on Android's main looper thread.
 */
package com.ctrip.ibu.framework.common.badge

import android.os.Looper

fun isMainThread(): Boolean = Looper.getMainLooper() == Looper.myLooper()
