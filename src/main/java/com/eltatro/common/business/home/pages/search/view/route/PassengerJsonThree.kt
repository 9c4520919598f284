/*
 * Serializes the view model's current passenger list with fastjson, using toPassengerModels rather
 * than the mix-passenger conversion the neighbouring classes use. A null list value is replaced by
 * the sample travelers before conversion. A registered patch may return the string instead.
 */
package com.eltatro.common.business.home.pages.search.view.route

import com.alibaba.fastjson.JSON
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.common.model.FrequentTraveler
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlinx.coroutines.CoroutineScope

class PassengerJsonThree internal constructor(private val layout: HomeSearchRouteLayout) {
    suspend operator fun invoke(scope: CoroutineScope): String {
        AppMethodBeat.i(8911)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(Unit), this, changeQuickRedirect, false, 28477,
            arrayOf<Class<*>>(Any::class.java)
        )
        if (result.isSupported) {
            AppMethodBeat.o(8911)
            return result.result as String
        } else {
            // Only a null value triggers the sample travelers; an empty list is converted and
            // serialized unchanged.
            val json = JSON.toJSONString(
                FrequentTraveler.toPassengerModels(
                    layout.homeSearchViewModel.getPassengerList().value ?: FrequentTraveler.sampleTravelers()
                )
            )
            AppMethodBeat.o(8911)
            return json
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
