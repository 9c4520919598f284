/*
 * Runs one suspending request for the hotel tab. fetch registers an error callback on the given
 * scope, builds a JSON body carrying the station's locationCode under "code", and describes the
 * request by result code 28129 and name "getHotelList". It sends the request as POST through
 * PostRequestConfigurator and stores the parsed HomeTabHotelModel in the fragment's view model.
 * onScopeError exists only as that error callback and does nothing beyond the patch check and
 * trace markers.
 */
package com.eltatro.common.business.home.pages.search.container

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.db.greendao.entity.PalStationModel
import com.eltatro.common.business.home.model.home.HomeTabHotelModel
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import com.tencent.matrix.trace.core.AppMethodBeat
import org.json.JSONObject
import com.eltatro.lib.tonet.core.awaitResponse
import app.result2.ResultCodeFactory

// Loads the hotel tab data for the selected station into the view model.
class HotelListFetcher(
    private val model: PalStationModel,
    private val fragment: TPTrainSearchFragment,
) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Request errors are ignored.
    private fun onScopeError(e: Throwable) {
        AppMethodBeat.i(8821)
        if (PatchProxy.proxy(
                arrayOf<Any?>(e),
                null,
                changeQuickRedirect,
                true,
                28262, arrayOf<Class<*>>(Throwable::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(8821)
            return
        }
        AppMethodBeat.o(8821)
    }

    suspend fun fetch(scope: InnerTonetScope) {
        AppMethodBeat.i(8820)
        if (PatchProxy.proxy(
                arrayOf<Any?>(scope), this, changeQuickRedirect, false,
                28259, arrayOf<Class<*>>(Any::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(8820)
            return
        }
        // Registered first, so the callback is in place before awaitResponse runs.
        scope.onError {
            onScopeError(it)
        }
        val config: JSONObject = scope.createConfig().put("code", model.locationCode)
            .getJson()
        val request =
            ResultCodeFactory.create(
                28129,
                "getHotelList"
            )
        // Configurators are attached in this order: the scope's handler, a null entry, then
        // PostRequestConfigurator, which switches the method to POST.
        val builder =
            RequestBuilder.FACTORY
                .create(request.code, request.name, HomeTabHotelModel::class.java)
                .configure(scope.getHandler())
                .configure(null)
                .configure(PostRequestConfigurator)
                .withParams(config)
        val result = builder.awaitResponse(false)
        // After the suspension ends, this overwrites the view model's hotel value with whatever
        // awaitResponse returned.
        fragment.homeSearchViewModel.getHomeTabHotelModel().value = result
        AppMethodBeat.o(8820)
    }
}
