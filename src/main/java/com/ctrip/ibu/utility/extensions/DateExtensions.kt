/*
 * Gives Date a minusTime extension that returns a new Date moved back by an amount in any
 * TimeUnit; a PatchProxy check runs first and can supply the result.
 */
@file:JvmName("DateExtensions")

package com.ctrip.ibu.utility.extensions

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.Date
import java.util.concurrent.TimeUnit


fun Date.minusTime(time: Long = 0, unit: TimeUnit = TimeUnit.MILLISECONDS): Date {
  val proxyResult = PatchProxy.proxy(arrayOf(this, time, unit), null,
      changeQuickRedirect, true, 18397, arrayOf(Date::class.java, java.lang.Long.TYPE, TimeUnit::class.java))
  if (proxyResult.isSupported) {
    return proxyResult.result as Date
  }
  // The amount is converted to milliseconds first, so 2 with TimeUnit.SECONDS subtracts 2000 ms,
  // and the receiver is left unchanged.
  return Date(this.time - unit.toMillis(time))
}
