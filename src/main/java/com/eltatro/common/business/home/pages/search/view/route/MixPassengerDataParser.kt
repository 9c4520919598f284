/*
 * Turns the passengerList field of the given JSON object into FrequentTraveler entries. It uses
 * the view model's JSON converter with MixPassengerListTypeToken, so the list's element type is
 * kept at runtime. Each parsed model contributes only its passenger type, mapped through
 * toTypeCode, and its age. Any exception thrown while reading or mapping makes the result the
 * sample travelers, and a registered patch may supply the list instead.
 */
package com.eltatro.common.business.home.pages.search.view.route

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.common.model.FrequentTraveler
import com.eltatro.base.model.business.TPMixPassengerModel
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Parses "passengerList" into travelers; falls back to the default travelers on any failure. */
class MixPassengerDataParser internal constructor(
    private val layout: HomeSearchRouteLayout,
    private val jsonObject: JSONObject,
) {
    suspend operator fun invoke(scope: CoroutineScope): List<FrequentTraveler> {
        AppMethodBeat.i(8922)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(Unit), this, changeQuickRedirect, false, 28497,
            arrayOf<Class<*>>(Any::class.java)
        )
        // A patch's result is cast to the list without checking, and the exit beat is recorded
        // before returning on this branch and on the other.
        if (result.isSupported) {
            AppMethodBeat.o(8922)
            @Suppress("UNCHECKED_CAST")
            return result.result as List<FrequentTraveler>
        } else {
            // Parsing and mapping share one runCatching, so a failure on any single element
            // discards the whole parsed list and yields the sample travelers.
            val travelers = runCatching {
                layout.homeSearchViewModel.json
                    .fromJson<List<TPMixPassengerModel>>(
                        jsonObject.optString("passengerList"),
                        MixPassengerListTypeToken().type
                    )
                    .map { model ->
                        FrequentTraveler().apply {
                            // Only type and age are copied; every other FrequentTraveler field
                            // keeps whatever the no-argument constructor gives it.
                            type = FrequentTraveler.toTypeCode(model.passengerType)
                            age = model.age
                        }
                    }
                    .toMutableList()
            }.getOrElse { FrequentTraveler.sampleTravelers() }
            AppMethodBeat.o(8922)
            return travelers
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
