/*
 * Decodes a frequent-traveler payload with the view model's json object, publishes its discount
 * codes on the main thread, and returns its passengers. It falls back to the sample travelers when
 * the list is empty or any step fails. Cancellation is rethrown so the calling coroutine still
 * stops.
 */
package com.eltatro.common.business.home.pages.search.view.route

import com.eltatro.base.common.model.FrequentTraveler
import com.eltatro.base.common.model.TPFrequentTravelerModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 解析常用乘客列表，并在主线程更新优惠码
 */
suspend fun CoroutineScope.parseFrequentTravelers(
    layout: HomeSearchRouteLayout,
    jsonObject: JSONObject
): List<FrequentTraveler> {
    return try {
        val model = layout.homeSearchViewModel.json.fromJson<TPFrequentTravelerModel>(
            jsonObject.toString(),
            FrequentTravelerTypeToken().type
        )
        withContext(Dispatchers.Main) {
            layout.homeSearchViewModel.getDiscountCode().value = model.tiDiscountCodeList
        }
        // A null passenger list becomes empty, so it also ends in the sample travelers.
        val list = (model.passengerList ?: mutableListOf()).toMutableList()
        list.ifEmpty {
            FrequentTraveler.sampleTravelers()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        FrequentTraveler.sampleTravelers()
    }
}
