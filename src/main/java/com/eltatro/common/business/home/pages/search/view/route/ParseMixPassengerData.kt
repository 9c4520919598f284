/*
 * For payloads whose source equals "homePage", ignoring case, runs MixPassengerDataParser on the
 * Default dispatcher and stores its result as the view model's passenger list; other sources
 * change nothing.
 */
package com.eltatro.common.business.home.pages.search.view.route

import com.eltatro.lib.tonet.scope.InnerTonetScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun InnerTonetScope.parseMixPassengerData(
    layout: HomeSearchRouteLayout,
    jsonObject: JSONObject
) {
    //忽略异常
    onError {
    }
    //只针对首页查询进行处理
    if ("homePage".equals(jsonObject.optString("source"), true)) {
        val dataList = layout.homeSearchViewModel.getPassengerList()
        dataList.value =
            withContext(Dispatchers.Default) {
                MixPassengerDataParser(layout, jsonObject)(this)
            }
    }
}
