/*
 * Holds a pair of station codes, origin then destination, as a serializable value.
 */
package com.eltatro.base.model.common

import java.io.Serializable

data class SearchTagStation(
        var fromStationCode: String? = null,
        var toStationCode: String? = null) : Serializable {


    /**
     * Two instances are equal only when both codes match, and two null codes count as matching.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchTagStation) return false

        if (fromStationCode != other.fromStationCode) return false
        if (toStationCode != other.toStationCode) return false

        return true
    }
}
