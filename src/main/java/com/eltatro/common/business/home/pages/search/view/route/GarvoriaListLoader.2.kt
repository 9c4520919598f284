/*
 * Reads the selectedList field of a JSON object, splits it into strings on the Default dispatcher
 * and assigns the result to the layout view model's garvoriaList. It runs as a suspend extension
 * on InnerTonetScope, with onScopeError attached as the scope's error handler before any work
 * begins.
 */
package com.eltatro.common.business.home.pages.search.view.route

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.lib.tonet.scope.InnerTonetScope
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object GarvoriaListLoader {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Parses the selectedList field of jsonObject and publishes it as the view model's garvoria
     * list.
     */
    suspend fun InnerTonetScope.loadGarvoriaList(homeSearchRouteLayout: HomeSearchRouteLayout, jsonObject: JSONObject) {
        AppMethodBeat.i(8900)
        if (PatchProxy.proxy(arrayOf<Any?>(Unit), this, changeQuickRedirect, false, 28446, arrayOf<Class<*>>(Any::class.java)).isSupported) {
            AppMethodBeat.o(8900)
            return
        }
        onError { onScopeError(it) }
        // optString returns an empty string when the key is missing, so an absent field ends as an
        // empty list.
        val string = jsonObject.optString("selectedList")
        val garvoriaList = withContext(Dispatchers.Default) {
            // The selection arrives as a comma-separated string
            val list = arrayListOf<String>()
            // The length check keeps an empty field from becoming [""], because splitting "" on a
            // comma yields one empty element; for example "a,b" gives [a, b], while "a,,b" keeps
            // an empty middle entry.
            if (string.length > 0) {
                for (str in string.split(",")) {
                    list.add(str)
                }
            }
            list
        }
        // Runs only after withContext has returned the finished list, so the value is set once
        // with the complete result.
        homeSearchRouteLayout.homeSearchViewModel.garvoriaList.value = garvoriaList
        AppMethodBeat.o(8900)
    }

    // Errors of the scope are ignored
    private fun onScopeError(th: Throwable) {
        AppMethodBeat.i(8901)
        // Both branches end the trace the same way; the throwable is not otherwise used.
        if (PatchProxy.proxy(arrayOf<Any?>(th), null, changeQuickRedirect, true, 28449, arrayOf<Class<*>>(Throwable::class.java)).isSupported) {
            AppMethodBeat.o(8901)
        } else AppMethodBeat.o(8901)
    }
}
