/*
 * Shortcuts that hand a text or Int value to FlightToastUtil for a short or long toast.
 */
package com.ctrip.ibu.flight.tools.extensions

import com.ctrip.ibu.flight.tools.utils.FlightToastUtil

fun CharSequence.toast() = FlightToastUtil.showShortToast(this)

fun CharSequence.toastLong() = FlightToastUtil.showLongToast(this)

fun Int.toast() = FlightToastUtil.showShortToast(this)

fun Int.toastLong() = FlightToastUtil.showLongToast(this)
