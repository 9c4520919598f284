/*
 * Decodes the passengerList string field into passenger models and turns each model with a
 * positive count into one traveler per age entry. An empty result or any exception returns the
 * sample travelers instead.
 */
package com.eltatro.common.business.home.pages.search.view.route

import com.eltatro.base.common.model.FrequentTraveler
import com.eltatro.base.model.business.TPPassengerModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

suspend fun CoroutineScope.parsePassengerList(
    layout: HomeSearchRouteLayout,
    jsonObject: JSONObject
): List<FrequentTraveler> {
    return try {
        val list1 =
            layout.homeSearchViewModel.json.fromJson<List<TPPassengerModel>>(
                jsonObject.optString("passengerList"),
                PassengerListTypeToken().type
            )
        val list = mutableListOf<FrequentTraveler>()
        list1.filter {
            it.count > 0
        }.forEach {
            // For example, count 2 with two ages gives two travelers that share one type code; a
            // null age list adds none despite a positive count.
            val convert = it.ageList?.map { ageNum ->
                FrequentTraveler().apply {
                    type = FrequentTraveler.toTypeCode(it.passengerType)
                    age = ageNum.age
                }
            } ?: mutableListOf()
            list.addAll(convert)
        }
        list.ifEmpty {
            FrequentTraveler.sampleTravelers()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        FrequentTraveler.sampleTravelers()
    }
}
