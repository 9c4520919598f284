/*
 * Receives the rows of an incremental update, or the error when the request fails.
 */
package com.ctrip.ibu.cargo.fetcher

import com.ctrip.ibu.cargo.greendao.CargoData

interface OnUpdateIncrementListener {
    fun onUpdateIncrement(dataList: List<CargoData>)
    fun onIncrementFailed(error: String?)
}
