package com.ctrip.ibu.flight.business.model

import org.joda.time.DateTime
import java.io.Serializable

/**
 * Describe: 多程搜索航段信息
 */
class FlightSearchSegmentInfo @JvmOverloads constructor(val depDate: DateTime? = null, val depCity: FlightCity? = null, val retCity: FlightCity? = null)
    : Serializable
