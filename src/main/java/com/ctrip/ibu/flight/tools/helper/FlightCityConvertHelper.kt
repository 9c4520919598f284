/*
 * Copies a FlightCity into a new CityType, and returns null when the input is null.
 */
package com.ctrip.ibu.flight.tools.helper

import com.ctrip.ibu.flight.business.jmodel.CityType
import com.ctrip.ibu.flight.business.model.FlightCity

object FlightCityConvertHelper {
    fun convertHotCity(city: FlightCity?): CityType? {
        if(city == null){
            return null
        }
        return CityType().apply {
            this.cityName = city.CityName
            this.cityCode = city.CityCode
            this.timeZone = city.timeZone
            // An IsInternational of 1 gives isDomestic 0; any other value, 0 included, gives 1.
            this.isDomestic = if (city.IsInternational == 1) 0 else 1
        }
    }
}
