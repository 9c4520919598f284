/*
 * Serializable start and end pair of date-time strings; either may be null.
 */
package com.eltatro.common.business.home.model.home

import java.io.Serializable

data class DateTimeItem(
        var startDateTime:String? = null,
        var endDateTime:String? = null
): Serializable
