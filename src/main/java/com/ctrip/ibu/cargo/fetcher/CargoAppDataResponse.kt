/*
 * Holds a response: a timestamp, an environment string and a nullable list of CargoAppData
 * entries.
 */
package com.ctrip.ibu.cargo.fetcher

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CargoAppDataResponse(val timestamp: Long, val env: String?, val dataList: List<CargoAppData>?) : Serializable
