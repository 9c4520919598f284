/*
 * Declares one app data entry, the element type of CargoAppDataResponse.dataList, and the key
 * names used for request parameters.
 */
package com.ctrip.ibu.cargo.fetcher

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CargoAppData(
    val appId: String?,
    val key: String?,
    val channel: String?,
    val value: String?,
    val region: String?,
    val locale: String?,
    val currency: String?,
    val updateTime: Long
) : Serializable


/**
 * Request parameter key strings.
 */
const val CARGO_APP_DATA_REQUEST_APP_ID = "appId"
const val CARGO_APP_DATA_REQUEST_APP_VERSION = "appVersion"
const val CARGO_APP_DATA_REQUEST_CID = "cid"
const val CARGO_APP_DATA_REQUEST_TIME_STAMP = "timestamp"
const val CARGO_APP_DATA_REQUEST_UID = "uid"
const val CARGO_APP_DATA_REQUEST_SOURCE = "source"
