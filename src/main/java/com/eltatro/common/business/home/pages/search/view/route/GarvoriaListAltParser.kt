/*
 * Parses a JSON array of objects with "cardCode" and "cardName" into discount cards, one per
 * distinct code, with count set to how often that code occurs; any exception returns an empty
 * list.
 */
package com.eltatro.common.business.home.pages.search.view.route

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.eltatro.base.model.favourite.TPSearchListRequest

internal fun parseRailcardsByCode(selectedListStr: String): MutableList<TPSearchListRequest.DiscountCard> {
    return try {
        JSON.parseArray(selectedListStr).toJavaList(JSONObject::class.java)
            .map {
                val garvoRia = TPSearchListRequest.DiscountCard()
                garvoRia.code = it.getString("cardCode")
                garvoRia.name = it.getString("cardName")
                garvoRia.count = 1
                return@map garvoRia
            }.groupBy { it.code }
            .map {
                val discountCards = it.value.first()
                discountCards.count = it.value.size
                return@map discountCards
            }.toMutableList()
    } catch (e: Exception) {
        e.printStackTrace()
        mutableListOf()
    }
}
