/*
 * Builds a JSON array of discount cards and opens the card selection page through one of two
 * routers, chosen by PassengerSwitch.isPassengerEnabled. The enabled path sends the raw JSON
 * string and an event name through UrlRouter2. The other path URL-encodes the array and adds the
 * business type. For season tickets it also adds passenger and card types, then opens
 * TPGarvoRiaPage through RnRouter.
 */
package com.eltatro.base.common.utils

import android.net.Uri
import app.jsbridge.RnRouter
import app.router.UrlRouter2
import com.eltatro.base.util.util.StringUtils
import com.eltatro.base.common.model.FrequentTraveler
import com.eltatro.base.common.model.TravelerType
import com.eltatro.base.model.favourite.TPSearchListRequest
import com.eltatro.lib.tonet.scope.InnerTonetScope
import ctrip.foundation.FoundationContextHolder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// 空实现的异常处理
private fun handleError(it: Throwable) {
}

/**
 * [suspend] 协程支持，支持在协程中调用
 * [InnerTonetScope.goToSelectGarvoriaPage] 拓展函数，显示选择 Railcard页面
 */
suspend fun InnerTonetScope.goToSelectGarvoriaPage(
    passengerList: List<FrequentTraveler>,
    isSeason: Boolean,
    source: String,
    businessType: String,
    discountCardList: List<TPSearchListRequest.DiscountCard>,
) {
    onError(::handleError)
    val isPassengerEnabled = PassengerSwitch.isPassengerEnabled
    val newCardList: JSONArray = run {
        val arr = JSONArray()
        for (discountCard in discountCardList) {
            // Each card is added count times, so a card with count 2 yields two identical entries,
            // while a count of zero or less adds nothing.
            repeat(discountCard.count) {
                try {
                    val obj = JSONObject()
                    // The two target pages read different key casing: lowercase for the page
                    // opened through UrlRouter2, capitalised for TPGarvoRiaPage.
                    if (isPassengerEnabled) {
                        obj.put("cardName", discountCard.name)
                        obj.put("cardCode", discountCard.code)
                    } else {
                        obj.put("CardName", discountCard.name)
                        obj.put("CardCode", discountCard.code)
                    }
                    arr.put(obj)
                } catch (e: JSONException) {
                    // A failed put drops only that one entry, and the rest of the array is still
                    // built.
                    e.printStackTrace()
                }
            }
        }
        arr
    }

    if (isPassengerEnabled) {
        val params = mutableMapOf<String, Any>()
        params["showType"] = "present"
        // Sends the traveler count as text, so three travelers give "3".
        params["passengerCount"] = passengerList.size.toString()
        params["selectedList"] = newCardList.toString()
        params["isSeason"] = if (isSeason) "1" else "0"
        params["eventName"] = "kTTEventSelectGarvoria"
        params["source"] = source

        UrlRouter2.newBuilder(FoundationContextHolder.getCurrentActivity())
            .setPage("/rn_tt_eu_presale/index.android.js?CRNModuleName=rn_tt_eu_presale&CRNType=1&initialPage=TTGarvoRiaPage")
            .setParams(params)
            .launch()
    } else {
        val params = mutableMapOf<String, String>()
        params["showType"] = "present"
        params["passengerCount"] = passengerList.size.toString()
        // Only this path URL-encodes the array; the UrlRouter2 path above passes it as plain JSON
        // text.
        params["currentSelectedCardList"] = Uri.encode(newCardList.toString())
        params["businessType"] = businessType
        params["isSeason"] = if (isSeason) "1" else "0"
        params["isChangeTicket"] = "0"
        params["source"] = source

        if (isSeason) {
            // Type 1 by default, 2 if any traveler has the CHILD code, so two adults and one child
            // give 2.
            var passengerType = 1
            if (!StringUtils.isEmptyOrNull(passengerList)) {
                val childrenCount = passengerList.count { it.type == TravelerType.CHILD.code }
                if (childrenCount > 0) {
                    passengerType = 2
                }
            }

            // Garvoria type is 0 with no cards, 1 when the first card's code is "TSU", otherwise
            // 2. Only the first card is checked.
            var garvoriaType = 0
            if (!StringUtils.isEmptyOrNull(discountCardList)) {
                garvoriaType = if (discountCardList[0].code == "TSU") {
                    1
                } else {
                    2
                }
            }
            // The types are sent as strings, for example "2".
            params["seasonPassengerType"] = "" + passengerType
            params["seasonGarvoriaType"] = "" + garvoriaType
        }
        RnRouter.openPage("TPGarvoRiaPage", params)
    }
}
