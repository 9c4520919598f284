/*
 * Declares a single-method callback that receives a tapped station city model.
 */
package com.eltatro.common.business.station.binder

import com.eltatro.common.business.station.model.items.TPStationCityModel

fun interface CityClickListener {
    fun onCityClick(city: TPStationCityModel)
}
