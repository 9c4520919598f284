/*
 * Holds one saved flight search as Gson-mapped, Java-serializable fields: the origin and
 * destination city ids and names plus a deeplink string, none of which starts as null. Every
 * setter first passes the new value to PatchProxy.proxy along with the shared static
 * changeQuickRedirect. If the returned result reports isSupported, the assignment is skipped and
 * the old value stays.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.Serializable

class FlightSearchHistoryParams:Serializable {
    /**
     * This is static, so all instances share it, and neither Java serialization nor, by default,
     * Gson writes it.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @SerializedName("fromCityId")
    @Expose
    var fromCityId: String = ""
        set(value) {
            // Gson fills fields by reflection, so deserializing JSON never runs this check; only
            // code that assigns the property does.
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 
                    1789, arrayOf(String::class.java)).isSupported) {
                return
            }
            
            field = value
        }

    @SerializedName("fromCityName")
    @Expose
    var fromCityName: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 
                    1790, arrayOf(String::class.java)).isSupported) {
                return
            }
            
            field = value
        }

    @SerializedName("toCityId")
    @Expose
    var toCityId: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 
                    1791, arrayOf(String::class.java)).isSupported) {
                return
            }
            
            field = value
        }

    @SerializedName("toCityName")
    @Expose
    var toCityName: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 
                    1792, arrayOf(String::class.java)).isSupported) {
                return
            }
            
            field = value
        }

    @SerializedName("deeplink")
    @Expose
    var deeplink: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 
                    1793, arrayOf(String::class.java)).isSupported) {
                return
            }
            
            field = value
        }

}
