/*
 * Immutable Serializable Gson bean of five alliance and distribution values, defaulting to 0 or
 * null. It overrides equals, hashCode and toString by hand over the same five properties. As a
 * result, two instances are equal exactly when all five match, and equal instances always share a
 * hash.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommonAllianceInfo(
        @Expose
        @SerializedName("allianceID")
        val allianceID: Int = 0,

        @Expose
        @SerializedName("sID")
        val sID: Int = 0,

        @Expose
        @SerializedName("ouID")
        val ouID: String? = null,

        @Expose
        @SerializedName("uuid")
        val uuid: String? = null,

        @Expose
        @SerializedName("useDistributionType")
        val useDistributionType: Int = 0): Serializable {

        override fun equals(other: Any?): Boolean{
                if (this === other) return true

                // The type check also smart-casts other, so its properties can be read in the
                // comparisons below.
                if (other !is CommonAllianceInfo) return false

                if (allianceID != other.allianceID) return false
                if (sID != other.sID) return false
                if (ouID != other.ouID) return false
                if (uuid != other.uuid) return false
                // This is the last property compared; reaching it means all four earlier ones
                // matched.
                return if (useDistributionType != other.useDistributionType) false else true
        }

        override fun hashCode(): Int{
                // Each step multiplies the running result by 31 and adds the next property's hash,
                // with null strings counting as 0. For example, allianceID=1, sID=2, null strings
                // and useDistributionType=0 give 1, then 33, 1023, 31713 and finally 983103.
                var result = allianceID.hashCode()
                result = 31 * result + sID.hashCode()
                result = 31 * result + (ouID?.hashCode() ?: 0)
                result = 31 * result + (uuid?.hashCode() ?: 0)
                result = 31 * result + useDistributionType.hashCode()
                return result
        }

        override fun toString(): String{
                return "CommonAllianceInfo(allianceID=$allianceID, sID=$sID, ouID=$ouID, uuid=$uuid, useDistributionType=$useDistributionType)"
        }
}
