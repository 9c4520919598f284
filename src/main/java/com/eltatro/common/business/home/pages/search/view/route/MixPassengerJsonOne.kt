/*
 * Serializes the view model's current passenger list with fastjson, in the form produced by
 * toMixPassengerModels. When the list's value is null, the sample travelers are serialized
 * instead. A registered patch may return the string in place of this work, and the exit beat is
 * recorded on both branches.
 */
package com.eltatro.common.business.home.pages.search.view.route

import com.alibaba.fastjson.JSON
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.common.model.FrequentTraveler
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlinx.coroutines.CoroutineScope

class MixPassengerJsonOne internal constructor(private val layout: HomeSearchRouteLayout) {
    suspend operator fun invoke(scope: CoroutineScope): String {
        AppMethodBeat.i(8909)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(Unit), this, changeQuickRedirect, false, 28469,
            arrayOf<Class<*>>(Any::class.java)
        )
        if (result.isSupported) {
            AppMethodBeat.o(8909)
            return result.result as String
        } else {
            // Only a null value falls back to the sample travelers; an empty list is serialized as
            // it is, giving an empty JSON array.
            val json = JSON.toJSONString(
                FrequentTraveler.toMixPassengerModels(
                    layout.homeSearchViewModel.getPassengerList().value ?: FrequentTraveler.sampleTravelers()
                )
            )
            AppMethodBeat.o(8909)
            return json
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
