package com.ctrip.ibu.flight.module.main.model

import android.os.Parcelable
import com.ctrip.ibu.flight.support.FlightPassengerCountEntity
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so the outerResource and
 * listDeeplinkPassengerCountEntity types must be Parcelable or Serializable.
 */
@Parcelize
data class MainAttr(
    val comeFrom: Int? = null,
    val outerResource: FlightMainOuterResource? = null,
    val isTempStore: Boolean = false,
    val isSupportAnywhereOrCountry: Boolean = true,
    val isFromListDeeplink: Boolean = false,
    val listDeeplinkPassengerCountEntity: FlightPassengerCountEntity? = null,
    val nonstandardType: String? = null,
    val crnListMainLayerSource: String? = null
) : Parcelable
