package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson-mapped adult, child and infant counts; each is an Int that reads 0 when its key is absent,
 * and this class does not bound the values or reject negatives.
 */
class TravelerNumType : Serializable {
    @Expose
    @SerializedName("adult")
    var adult: Int = 0

    @Expose
    @SerializedName("child")
    var child: Int = 0

    @Expose
    @SerializedName("infant")
    var infant: Int = 0
}
