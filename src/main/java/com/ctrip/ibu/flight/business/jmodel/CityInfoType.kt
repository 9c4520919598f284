/*
 * Serializable Gson bean for a city, holding id, name, English name, code, lowest price and global
 * id. isInternationalCity has no Gson annotations. convertToFlightCity builds a FlightCity from
 * only the code and name.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.ctrip.ibu.flight.business.model.FlightCity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CityInfoType : Serializable {
    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("code")
    var code: String? = null

    @Expose
    @SerializedName("enName")
    var enName: String? = null

    @Expose
    @SerializedName("lowPrice")
    var lowPrice: Double = 0.toDouble()

    @Expose
    @SerializedName("globalId")
    var globalId: Long = 0

    /**
     * Declared false, but the init block below runs after this initializer and sets it true, so
     * every constructed instance starts as international.
     */
    var isInternationalCity: Boolean = false

    fun convertToFlightCity(): FlightCity {
        return FlightCity(code, name)
    }

    init {
        isInternationalCity = true
    }
}
