/*
 * Declares a single-method callback taking a station row's position and model.
 */
package com.eltatro.common.business.station.binder

import com.eltatro.common.business.station.model.items.TPStationItemModel

fun interface StationItemClickListener {
    fun onItemClick(position: Int, data: TPStationItemModel)
}
