/*
 * Holds one country's code, name, time-zone offset and an integer international flag, filled by
 * Gson from the same-named JSON keys and Serializable so it can travel whole inside
 * FlightPoiModel.
 */
package com.ctrip.ibu.flight.business.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

/**
 * 国家信息
 */
class FlightCountry : Serializable {

    //国家编码
    @SerializedName("countryCode")
    @Expose
    var countryCode: String? = null

    //国家名
    @SerializedName("countryName")
    @Expose
    var countryName: String? = null

    //时区偏移
    @SerializedName("timeZone")
    @Expose
    var timeZone: Int = 0

    //是否国际城市
    @SerializedName("isInternational")
    @Expose
    var isInternational: Int = 0

    /**
     * Starts null; PatchProxy calls elsewhere read it as this class's patch hook.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
