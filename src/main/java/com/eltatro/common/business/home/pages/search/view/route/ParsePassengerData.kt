/*
 * Reads passenger data from a JSON payload and sends it to the search layout or to storage. The
 * parse method picks a parser from the event source and runs it on the Default dispatcher. It then
 * shows the result or saves it, depending on which business the view model currently holds.
 */
package com.eltatro.common.business.home.pages.search.view.route

import com.eltatro.base.common.contract.constant.BusinessType
import com.eltatro.base.common.utils.HomeSearchStorageUtils
import com.eltatro.lib.tonet.scope.InnerTonetScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class ParsePassengerData(
    private val jsonObject: JSONObject,
    private val layout: HomeSearchRouteLayout,
    private val businessType: BusinessType
) {

    // Errors raised in the scope are ignored.
    private fun handleError(it: Throwable) {}

    /**
     * The error handler is registered first, so failures in the scope are swallowed, not thrown.
     */
    suspend fun parse(scope: InnerTonetScope) {
        scope.onError(::handleError)
        var eventSource =
            jsonObject.optString("passengerEventSource")
        // optString returns an empty string for a missing key, so a missing or empty
        // passengerEventSource falls back to source.
        if (eventSource.isEmpty()) {
            eventSource = jsonObject.optString("source")
        }
        // Matching ignores case, so "HOMEPAGE" also selects the second branch; any other source
        // ends parse with nothing saved or shown.
        val searchPassengerList = when {
            "eu_train_home_page".equals(
                eventSource,
                ignoreCase = true
            ) -> {
                withContext(Dispatchers.Default) {
                    MixPassengerDataParser(layout, jsonObject)(this)
                }
            }

            "homePage".equals(
                eventSource,
                ignoreCase = true
            ) -> {
                withContext(Dispatchers.Default) {
                    parsePassengerList(layout, jsonObject)
                }
            }

            else -> return
        }
        // The list goes into the view model only when its current business equals businessType;
        // otherwise it is stored under businessType.
        val bizType = layout.homeSearchViewModel.homeBusinessType.value?.business
        if (bizType != businessType.business) {
            HomeSearchStorageUtils.saveSearchPassenger(businessType, searchPassengerList)
        } else {
            layout.homeSearchViewModel.getPassengerList().value = searchPassengerList
        }
    }

}
