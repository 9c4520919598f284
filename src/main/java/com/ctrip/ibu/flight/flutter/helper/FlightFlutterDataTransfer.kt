/*
 * Converts flight locations and search options between the native models and FlightPoiCityModel.
 * The integer type on FlightPoiCityModel marks the kind of location: 1 city, 2 country, 3
 * anywhere, 4 airport and 5 theme. The forward and reverse methods must agree on these codes. City
 * trees are converted recursively through childCities and subCityList. Class index and trip type
 * become fixed strings.
 */
package com.ctrip.ibu.flight.flutter.helper

import com.ctrip.ibu.flight.business.enumeration.EFlightClass
import com.ctrip.ibu.flight.business.jmodel.ThemeType
import com.ctrip.ibu.flight.business.model.FlightCity
import com.ctrip.ibu.flight.business.model.FlightCountry
import com.ctrip.ibu.flight.business.model.FlightPoiModel
import com.ctrip.ibu.flight.module.selectcity.model.FlightPoiCityModel

object FlightFlutterDataTransfer {
    /**
     * Returns null for a null model. When multiPoiModels is non-empty, each entry is converted in
     * order and the outer model's own city, country or theme is ignored. Otherwise a one-element
     * list holding the model itself is returned. For example, a model with three multiPoiModels
     * gives a three-entry list.
     */
    fun transferToPoiList(poiModel: FlightPoiModel?): List<FlightPoiCityModel?>? {
        if (poiModel == null) {
            return null
        }
        //解析multi_city数据
        val multiPoiModels = poiModel.multiPoiModels
        if (multiPoiModels != null && multiPoiModels.size != 0) {
            val list = ArrayList<FlightPoiCityModel>(multiPoiModels.size)
            for (model in multiPoiModels) {
                val cityModel: FlightPoiCityModel = transferNativePoiToPoiModel(model)
                list.add(cityModel)
            }
            return list
        } else {
            return listOf(transferNativePoiToPoiModel(poiModel))
        }
    }

    /**
     * 转换flutter与native poiModel
     */
    fun transferNativePoiToPoiModel(poiModel: FlightPoiModel): FlightPoiCityModel {
        // The checks run in a fixed priority: anywhere, then city, then country, then theme, so a
        // model with both a city and a country is sent as a city. With none of these set, a
        // default FlightPoiCityModel is returned with its type left unset.
        if (poiModel.isAnywhere) {
            val cityModel = FlightPoiCityModel()
            cityModel.type = 3
            return cityModel
        } else if (poiModel.flightCity != null) {
            return transferCityToPoiModel(poiModel.flightCity!!)
        } else if (poiModel.flightCountry != null) {
            val cityModel = FlightPoiCityModel()
            cityModel.type = 2
            val country = poiModel.flightCountry!!
            cityModel.code = country.countryCode
            cityModel.name = country.countryName
            cityModel.international = country.isInternational
            cityModel.timeZone = country.timeZone
            return cityModel
        } else if (poiModel.theme != null) {
            val cityModel = FlightPoiCityModel()
            cityModel.type = 5
            val theme = poiModel.theme!!
            cityModel.code = theme.code
            cityModel.name = theme.name
            return cityModel
        }
        return FlightPoiCityModel()
    }

    /**
     * Each child city is converted by this same method, and a null or empty childCities becomes a
     * null subCityList rather than an empty list.
     */
    fun transferCityToPoiModel(city: FlightCity): FlightPoiCityModel {
        val cityModel = FlightPoiCityModel()
        // city type 1 (airport) becomes poi type 4, anything else poi type 1
        cityModel.type = if (city.type == 1) 4 else 1
        cityModel.code = city.CityCode
        cityModel.name = city.CityName
        cityModel.cityId = city.CityId
        cityModel.airportCode = city.AirportCode
        cityModel.airportName = city.AirportName
        cityModel.international = city.IsInternational
        cityModel.timeZone = city.timeZone
        cityModel.subCityList = if (city.childCities == null || city.childCities.isEmpty()) null else city.childCities.map { transferCityToPoiModel(it) }
        return cityModel
    }

    /**
     * 转换flutter与native poiModel
     */
    fun transferPoiModelToNativePoi(poiCityModel: FlightPoiCityModel): FlightPoiModel {
        val poiModel = FlightPoiModel()
        // Types 2, 3 and 5 map back to country, anywhere and theme. Every other value, including
        // 1, 4 and an unset type, falls through to a city, and 4 becomes native city type 1.
        when (poiCityModel.type) {
            // country
            2 -> {
                val country = FlightCountry()
                country.countryCode = poiCityModel.code
                country.countryName = poiCityModel.name
                country.isInternational = poiCityModel.international
                country.timeZone = poiCityModel.timeZone
                poiModel.flightCountry = country
            }
            // anywhere
            3 -> {
                poiModel.isAnywhere = true
            }
            // theme
            5 -> {
                val theme = ThemeType()
                theme.code = poiCityModel.code
                theme.name = poiCityModel.name
                poiModel.theme = theme
            }
            // city or airport
            else -> {
                val city = FlightCity()
                city.type = if (poiCityModel.type == 4) 1 else 0
                city.CityCode = poiCityModel.code
                city.CityName = poiCityModel.name
                city.CityId = poiCityModel.cityId
                city.AirportCode = poiCityModel.airportCode
                city.AirportName = poiCityModel.airportName
                city.IsInternational = poiCityModel.international
                city.timeZone = poiCityModel.timeZone
                // Each sub-entry goes through this same method and must come out as a city, so a
                // child of type 2, 3 or 5 makes the !! throw.
                city.childCities = poiCityModel.subCityList?.map { transferPoiModelToNativePoi(it).flightCity!! }
                poiModel.flightCity = city
            }
        }
        return poiModel
    }

    /**
     * Builds only the FlightCity part and recurses on subCityList; an empty subCityList stays an
     * empty childCities list.
     */
    fun transferPoiModelToCity(poiCityModel: FlightPoiCityModel): FlightCity {
        val city = FlightCity()
        city.type = if (poiCityModel.type == 4) 1 else 0
        city.CityCode = poiCityModel.code
        city.CityName = poiCityModel.name
        city.AirportCode = poiCityModel.airportCode
        city.AirportName = poiCityModel.airportName
        city.IsInternational = poiCityModel.international
        city.timeZone = poiCityModel.timeZone
        city.childCities = poiCityModel.subCityList?.map { transferPoiModelToCity(it) }
        return city
    }

    fun transferToClassType(classIndex: Int, isGroup: Boolean): String {
        // Economy and Business pick a group string when isGroup is true, while First and Super
        // ignore isGroup. Any other value from createWithIndex yields "YSGroup". For example, the
        // Business index with isGroup true gives "BFGroup".
        return when (EFlightClass.createWithIndex(classIndex)) {
            EFlightClass.Economy -> when {
                isGroup -> "YSGroup"
                else -> "Economy"
            }
            EFlightClass.Business -> when {
                isGroup -> "BFGroup"
                else -> "Business"
            }
            EFlightClass.First -> "First"
            EFlightClass.Super -> "Premium"
            else -> when {
                isGroup -> "YSGroup"
                else -> "YSGroup"
            }
        }
    }

    // 0 单程, 1 往返, 2 多程
    fun transferTripType(tripType: Int): String? {
        // Any value other than 0, 1 or 2 gives null.
        return when (tripType) {
            0 -> "OW"
            1 -> "RT"
            2 -> "MT"
            else -> null
        }
    }

}
