/*
 * Adds an extension that yields "YSGroup" when the last departure or return is international (a
 * null city counts as not), else null.
 */
@file:JvmName("FlightFlutterDataTransferKt")

package com.ctrip.ibu.flight.flutter.helper

import com.ctrip.ibu.flight.module.main.model.FlightMainOuterResource

fun FlightMainOuterResource.toClassTypeOrNull(): String? {
    val isGroup = mLastDepCity?.isInternational == true || mLastRetCity?.isInternational == true
    return if (isGroup)
        "YSGroup"
    else null
}
