/*
 * Parcelable holder of a float button's keys, URL, log ID and texts, so it can be stored in a
 * Bundle.
 */
package com.ctrip.ibu.flight.widget.jseval

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class FloatButtonAttr(
    val tipsKey: String? = null,
    val controlKey: String? = null,
    val floatUrl: String? = null,
    val logID: String? = null,
    val __tipsText: String? = null,
    val __controlText: String? = null,
) : Parcelable
