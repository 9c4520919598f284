/*
 * Checks station location codes against one shared allow list, which starts with a built-in set
 * and can be replaced at runtime; every lookup reads whichever list is current.
 */
package app.station.country

import com.eltatro.base.component.db.greendao.entity.PalStationModel
import com.eltatro.base.component.db.model.TrainPalStationModel

object LocationCodeFilter {

    private var locationCodes = mutableListOf(
        "GB3467",
        "FR3466",
        "BE0131",
        "GB1594",
        "FR000059699",
        "BE000058887",
        "FR000061798",
        "FR6863",
        "NL0334",
        "NL001058208",
        "NL000059384",
        "NL0041",
        "DE0001",
        "BE000061483",
        "BE0711",
        "BE000060896",
        "BE001061037",
        "FR2864",
        "FR001061837",
        "NL0476"
    )

    fun setLocationCodes(codes: List<String>) {
        // An empty list is ignored, so the earlier codes stay in force instead of every check
        // turning false.
        if (codes.isNotEmpty()) {
            locationCodes = codes.toMutableList()
        }
    }

    @JvmStatic
    fun containsCode(code: String): Boolean {
        return locationCodes.contains(code)
    }

    @JvmStatic
    fun bothInCodeList(
        dep: PalStationModel,
        arr: PalStationModel
    ): Boolean {
        // Both ends must match; a missing code on either station is tested as an empty string.
        return containsCode(dep.locationCode ?: "") &&
                containsCode(arr.locationCode ?: "")
    }

    @JvmStatic
    fun isInCodeList(station: TrainPalStationModel): Boolean {
        return locationCodes.contains(station.locationCode)
    }
}
