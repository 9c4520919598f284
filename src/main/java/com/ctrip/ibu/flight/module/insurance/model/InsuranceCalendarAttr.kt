package com.ctrip.ibu.flight.module.insurance.model

import android.os.Parcelable
import com.ctrip.ibu.flight.business.jmodel.OneXInsuranceType
import com.ctrip.ibu.flight.business.jmodel.ProductKeyInfoType
import com.ctrip.ibu.flight.business.jrequest.XProductSearchRequest
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * Sealed so a when over V1 and V2 is exhaustive; Parcelable so either variant fits in a Bundle.
 */
sealed interface InsuranceCalendarAttr : Parcelable {
    /**
     * Parcelize stores the Joda dates through Serializable.
     */
    @Parcelize
    data class Common(
        val currency: String,
        val passengerList: List<PassengerInfo>,
        val depDate: LocalDate,
        val retDate: LocalDate?,
    ) : Parcelable

    /**
     * Shared fields live here so readers of currency, passengers or dates need no cast.
     */
    val common: Common

    @Parcelize
    data class V1(
        override val common: Common,
        val criteriaToken: String,
        val productKeyInfo: ProductKeyInfoType?,
        val insurance: OneXInsuranceType?,
    ) : InsuranceCalendarAttr

    @Parcelize
    data class V2(
        override val common: Common,
        val platform: String?,

        val headJson: String?,
        val subtitle: String?,

        val flightInfo: XProductSearchRequest.FlightInfo?,
        val insuranceSpecific: XProductSearchRequest.QueryCondition.InsuranceSpecific?,
        val typeId: String?,
        val timeZone: DateTimeZone,
        val minLimit: Int,
        val maxLimit: Int
    ) : InsuranceCalendarAttr
}
