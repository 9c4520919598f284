/*
 * Converts the hotel model to JSON through BindViewHotelJsonCoroutine and passes the result to the
 * fragment's sendEventToRN as a "hotel_data_changed" event.
 */
package com.eltatro.common.business.home.pages.search.container

import com.eltatro.common.business.home.model.home.HomeTabHotelModel
import com.eltatro.lib.tonet.scope.InnerTonetScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BindViewHotelDataCoroutine(private val fragment: TPTrainSearchFragment, private val model: HomeTabHotelModel) {

    suspend operator fun invoke(scope: InnerTonetScope) {
        scope.onError {
            handleError(it)
        }
        // Serialization runs on the Default dispatcher, and the event is sent after resuming in
        // the caller's context.
        val hotelJson = withContext(Dispatchers.Default) {
            BindViewHotelJsonCoroutine(model).invoke(this)
        }
        fragment.sendEventToRN("hotel_data_changed", hotelJson)
    }

    private fun handleError(e: Throwable) {
    }
}
