/*
 * Immutable Parcelable record passed between Android components; fromType falls back to 5 only
 * when omitted, and an explicit null is still allowed.
 */
package com.ctrip.ibu.framework.baseview.widget.call.c2b

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IBUConsultWidgetModule(
    val widgetTitle: String,
    val fromType: Int? = 5,
    val traceContent: String?,
    val pageId: String,
    val extData: String?
) : Parcelable
