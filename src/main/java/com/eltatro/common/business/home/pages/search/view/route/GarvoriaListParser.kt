/*
 * Parses a JSON array of objects with "CardCode", "CardName" and "CardNumber" into discount cards,
 * merging entries that share a code and counting them; any exception returns an empty list.
 */
package com.eltatro.common.business.home.pages.search.view.route

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.eltatro.base.model.favourite.TPSearchListRequest

internal fun parseRailcards(selectedListStr: String): MutableList<TPSearchListRequest.DiscountCard> {
    return try {
        JSON.parseArray(selectedListStr).toJavaList(JSONObject::class.java)
            .map {
                val garvoRia = TPSearchListRequest.DiscountCard()
                garvoRia.code = it.getString("CardCode")
                garvoRia.name = it.getString("CardName")
                garvoRia.number = it.getString("CardNumber")
                garvoRia.count = 1
                return@map garvoRia
            }.groupBy { it.code }
            .map {
                // The merged card keeps the first entry's name and number: code A with numbers 1
                // then 2 yields number 1, count 2.
                val discountCards = it.value.first()
                discountCards.count = it.value.size
                return@map discountCards
            }.toMutableList()
    } catch (e: Exception) {
        e.printStackTrace()
        mutableListOf()
    }
}
