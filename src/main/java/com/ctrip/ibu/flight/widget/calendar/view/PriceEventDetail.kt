package com.ctrip.ibu.flight.widget.calendar.view

/**
 * description：活动详情
 */
@kotlinx.parcelize.Parcelize
data class PriceEventDetail(
        val modalContentList: kotlin.collections.List<String>? = null,
        val modalTitle: kotlin.String? = null,
        val saleText: kotlin.String? = null,
        val salePrice: kotlin.String? = null,
        val tcUrl: kotlin.String? = null
) : android.os.Parcelable
