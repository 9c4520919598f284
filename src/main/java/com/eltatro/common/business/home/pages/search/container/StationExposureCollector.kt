/*
 * Handles each station a flow emits by logging a home search exposure for the fragment's page view
 * and then starting a hotel-list load for that station. emit forwards to onStationExposed, which
 * hands HotelListFetcher.fetch to the launch of a scope created for the fragment.
 */
package com.eltatro.common.business.home.pages.search.container

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.db.greendao.entity.PalStationModel
import com.eltatro.base.component.network.createScopeFor
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlinx.coroutines.flow.FlowCollector

class StationExposureCollector(
    private val fragment: TPTrainSearchFragment,
) : FlowCollector<PalStationModel> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    suspend fun onStationExposed(model: PalStationModel) {
        AppMethodBeat.i(8822)
        if (PatchProxy.proxy(
                arrayOf<Any?>(model), this, changeQuickRedirect, false,
                28257, arrayOf<Class<*>>(PalStationModel::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(8822)
            return
        }
        fragment.homeSearchViewModel.logHomeSearchExposure(fragment.getPageViewIdentify())
        // Each emission makes a fresh scope and fetcher, and nothing here cancels a load started
        // by an earlier one.
        val scope = createScopeFor(fragment)
        scope.launch {
            HotelListFetcher(model, fragment).fetch(it)
        }
        AppMethodBeat.o(8822)
    }

    override suspend fun emit(value: PalStationModel) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(value), this, changeQuickRedirect, false,
                28258, arrayOf<Class<*>>(Any::class.java)
            ).isSupported
        ) return
        onStationExposed(value)
    }
}
