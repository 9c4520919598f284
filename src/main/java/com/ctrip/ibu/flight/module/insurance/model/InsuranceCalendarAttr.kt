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

/**
 * Korea travel insurance: its type id carries the Korea codes ("IBUKRA", or "IBUKRAN" for the
 * domestic product).
 */
val OneXInsuranceType.isKoreaInsurance: Boolean
    get() = typeID?.contains("IBUKRA") == true

/**
 * Japan travel insurance: its type id carries the Japan code "IBUJP".
 */
val OneXInsuranceType.isJpInsurance: Boolean
    get() = typeID?.contains("IBUJP") == true

val InsuranceCalendarAttr.V1.isKoreaInsurance: Boolean
    get() = insurance?.isKoreaInsurance == true

/**
 * Type id of the insurance the calendar prices; empty when the attr carries none.
 */
fun getInsuranceType(attr: InsuranceCalendarAttr): String = when (attr) {
    is InsuranceCalendarAttr.V1 -> attr.insurance?.typeID.orEmpty()
    is InsuranceCalendarAttr.V2 -> attr.typeId.orEmpty()
}

val InsuranceCalendarAttr.insuranceType: String
    @JvmName("insuranceTypeOf") get() = getInsuranceType(this)

/**
 * An attr with no passengers and no insurance, departing today, for a screen opened without one.
 */
fun InsuranceCalendarAttr?.orEmpty(): InsuranceCalendarAttr = this ?: InsuranceCalendarAttr.V1(
    common = InsuranceCalendarAttr.Common("", emptyList(), LocalDate.now(), null),
    criteriaToken = "",
    productKeyInfo = null,
    insurance = null
)

/**
 * The fields the insurance traces report for an attr.
 */
fun InsuranceCalendarAttr.toTrace(): Map<String, Any?> = mapOf(
    "version" to if (this is InsuranceCalendarAttr.V1) "V1" else "V2",
    "insuranceType" to insuranceType,
    "currency" to common.currency,
    "passengerCount" to common.passengerList.size,
    "depDate" to common.depDate.toString(),
    "retDate" to common.retDate?.toString()
)

/**
 * Earliest and latest end date that can be picked: the departure date plus the insurance's
 * shortest and longest cover in days, the latest never before the earliest.
 */
fun InsuranceCalendarAttr.calculateLimit(): Pair<LocalDate, LocalDate> {
    val (min, max) = when (this) {
        is InsuranceCalendarAttr.V1 -> (insurance?.minUnderWritePeriod ?: 0) to (insurance?.maxUnderWritePeriod ?: 0)
        is InsuranceCalendarAttr.V2 -> minLimit to maxLimit
    }
    val begin = common.depDate.plusDays(min.coerceAtLeast(0))
    val end = common.depDate.plusDays(max.coerceAtLeast(min.coerceAtLeast(0)))
    return begin to end
}

/**
 * Time zone whose "today" the calendar marks: the one the hybrid page gives, else the phone's.
 */
fun InsuranceCalendarAttr.getTargetTimeZone(): DateTimeZone = when (this) {
    is InsuranceCalendarAttr.V1 -> DateTimeZone.getDefault()
    is InsuranceCalendarAttr.V2 -> timeZone
}
