/*
 * Converts the hotel model into a JSONObject with JsonSerializer2, for BindViewHotelDataCoroutine
 * to send to the fragment.
 */
package com.eltatro.common.business.home.pages.search.container

import app.util2.JsonSerializer2
import com.eltatro.common.business.home.model.home.HomeTabHotelModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class BindViewHotelJsonCoroutine(private val model: HomeTabHotelModel) {

    suspend operator fun invoke(scope: CoroutineScope): JSONObject {
        val data = JsonSerializer2.toJson(model)
        return data
    }

}
