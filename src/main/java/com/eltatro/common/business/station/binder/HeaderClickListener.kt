/*
 * Declares a single-method callback that receives the tapped station header model.
 */
package com.eltatro.common.business.station.binder

import com.eltatro.common.business.station.model.items.TPStationHeaderModel

fun interface HeaderClickListener {
    fun onHeaderClick(data: TPStationHeaderModel)
}
