/*
 * Finds the origin and destination stations in the local repository and requests translated
 * station data for the same codes, running all three concurrently in the caller's scope. The local
 * lookups run on the IO dispatcher; the request runs in the scope's own context. Once the local
 * results arrive, each returned station whose code matches fills in a missing local station or
 * copies its translated name onto the local one. The pair holds null for a side whose code was
 * empty, or whose code neither source found.
 */
package com.eltatro.common.business.home.pages.search.viewmodel

import com.eltatro.base.component.db.greendao.entity.PalStationModel
import json.JsonBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.json.JSONArray
import app.db.version.StationRepository

suspend fun CoroutineScope.fetchTranslatedStations(
    fromCode: String?,
    toCode: String?
): Pair<PalStationModel?, PalStationModel?> {
    val params = JsonBuilder()
        .newBuilder()
        .put("locationCodeList", JSONArray().apply {
            // Only non-empty codes go into the list, so one missing code still lets the other be
            // looked up.
            if(!fromCode.isNullOrEmpty()) {
                put(fromCode)
            }

            if(!toCode.isNullOrEmpty()) {
                put(toCode)
            }
        })

    val stationResult = async {
        StationResultRequest(params)(this)
    }

    val from = async(Dispatchers.IO) {
        if(!fromCode.isNullOrEmpty()) {
            StationRepository.findStation(fromCode)
        } else {
            null
        }
    }

    val to = async(Dispatchers.IO) {
        if(!toCode.isNullOrEmpty()) {
            StationRepository.findStation(toCode)
        } else {
            null
        }
    }

    var fromStation = from.await()
    var toStation = to.await()

    // A failed translation request leaves the local stations untranslated
    val stations = try {
        // A null result from the request gives a null list, which skips the merge just like a
        // thrown exception does.
        stationResult.await()?.stationList
    } catch (e: Exception) {
        null
    }

    stations?.forEach {
        // If fromCode and toCode are the same, only the first branch runs, so toStation is never
        // updated from the list.
        when (it.locationCode) {
            fromCode -> {
                val station = fromStation
                if (station == null) {
                    fromStation = it.toPalStationModel()
                } else {
                    // This changes the object returned by the repository in place rather than
                    // building a new one.
                    station.translatedName = it.translatedName
                }
            }
            toCode -> {
                val station = toStation
                if (station == null) {
                    toStation = it.toPalStationModel()
                } else {
                    station.translatedName = it.translatedName
                }
            }
        }
    }

    return Pair(fromStation, toStation)
}
