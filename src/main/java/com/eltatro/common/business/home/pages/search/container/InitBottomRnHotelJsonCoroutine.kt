/*
 * Converts the hotel model with fastjson's JSON.toJSON and returns it untyped as Any, so the
 * caller must cast it.
 */
package com.eltatro.common.business.home.pages.search.container

import com.alibaba.fastjson.JSON
import com.eltatro.common.business.home.model.home.HomeTabHotelModel
import kotlinx.coroutines.CoroutineScope

class InitBottomRnHotelJsonCoroutine(private val model: HomeTabHotelModel) {

    suspend operator fun invoke(scope: CoroutineScope): Any {
        val data = JSON.toJSON(model)
        return data
    }

}
