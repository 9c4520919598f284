/*
 * Describes one saved favourite journey: origin and destination station details, journey type,
 * outward and return times, passenger counts by age group, seat class, railcards and an optional
 * tag. Every field is mutable and most are nullable, so readers must handle missing values. The
 * class is open for subclassing, and clone hands back whatever the base class's clone returns.
 */
package com.eltatro.base.model.common

import com.meituan.robust.ChangeQuickRedirect
import com.eltatro.base.model.business.TrainPalBaseModel
import com.eltatro.base.model.favourite.TPSearchListRequest

/**
 * (收藏模块)收藏信息对象
 */
open class TPFavouriteDataModel : TrainPalBaseModel() {

    var id: Long? = null
    var order: Int? = null
    var originStation: String? = null
    var originStationCode: String? = null
    var originStationAbbr: String? = null
    var originStationCountryCode: String? = null

    var destinationStation: String? = null
    var destinationStationCode: String? = null
    var destinationStationAbbr: String? = null
    var destinationStationCountryCode: String? = null


    var journeyType: Int = 1     // 单程(1) | 往返(2) | Open往返(3)

    var outDepartureTime: String? = null
    var outArrivalTime: String? = null
    var preferDayOfWeek: String? = null

    var returnDepartureTime: String? = null
    var returnArrivalTime: String? = null

    /**
     * By default there is one adult and no other passengers, so a fresh model describes a single
     * adult traveller.
     */
    var adultCount: Int = 1
    var youthCount: Int = 0
    var childCount: Int = 0
    var seniorCount: Int = 0
    var babyCount: Int = 0

    var seatClass: Int = 0
    /**
     * Starts as an empty list, but the type still allows null to be assigned.
     */
    var railcards: List<TPSearchListRequest.DiscountCard>? = ArrayList()
    var journeyTag: Int = 0               //1,公司，2， 家庭，3，学习, 0, 不设置标签
    var passengerListConfig: String? = null

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    companion object {
        /**
         * A static slot of the Robust library's ChangeQuickRedirect type; it stays null unless
         * something outside this class sets it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


}
