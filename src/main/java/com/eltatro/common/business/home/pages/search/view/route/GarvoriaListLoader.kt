/*
 * Reads "selectedList" from the JSON, parses it into discount cards off the caller's thread, and
 * stores the result in the view model's garvoria list.
 */
package com.eltatro.common.business.home.pages.search.view.route

import com.eltatro.lib.tonet.scope.InnerTonetScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class GarvoriaListLoader(
    private val jsonObject: JSONObject,
    private val layout: HomeSearchRouteLayout,
) {
    // Errors raised in the scope are ignored.
    private fun handleError(e: Throwable) {
    }
    
    suspend fun load(tonet: InnerTonetScope) {
        tonet.onError { handleError(it) }
        val selectedListStr = jsonObject.optString("selectedList")
        // withContext resumes on the caller's dispatcher, so the value is set there, not on
        // Dispatchers.Default.
        val selectedList = withContext(Dispatchers.Default) {
            parseRailcards(selectedListStr)
        }
        layout.homeSearchViewModel.getGarvoriaList().value = selectedList
    }
}
