/*
 * Serializable record that ties one atmosphere entry to its targeting lists, DateTimeItem windows
 * and BubbleItem.
 */
package com.eltatro.common.business.home.model.home

import java.io.Serializable

/**
 * Every property defaults to null, so callers must null-check each one.
 */
data class AtmosphereItem(
        var atmosphereId: String? = null,
        var countryCode: List<String>? = null,
        var trafficType: List<String>? = null,
        var dateTimeList: List<DateTimeItem>? = null,
        var bubble: BubbleItem? = null,
        var jumpUrl:String? = null,
        var image:AtmosphereAnimation? = null,
        var activityType:String? = null
) : Serializable
