/*
 * Reacts to each string a flow emits by asking the fragment to run its home CRN preload check, and
 * the string itself is only handed to PatchProxy, never read. emit forwards to
 * preloadHomeCrnIfNeeded, and both return early when PatchProxy reports that a patch handled the
 * call.
 */
package com.eltatro.common.business.home.pages.search.container

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlinx.coroutines.flow.FlowCollector

class HomeCrnPreloadCollector(
    private val fragment: TPTrainSearchFragment,
) : FlowCollector<String> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    suspend fun preloadHomeCrnIfNeeded(value: String) {
        AppMethodBeat.i(8817)
        if (PatchProxy.proxy(
                arrayOf<Any?>(value), this, changeQuickRedirect, false,
                28251, arrayOf<Class<*>>(String::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(8817)
            return
        }
        // Whether a preload actually happens is decided inside the fragment, not here.
        fragment.doHomeCRNPreloadIfNeed()
        AppMethodBeat.o(8817)
    }

    override suspend fun emit(value: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(value), this, changeQuickRedirect, false,
                28252, arrayOf<Class<*>>(Any::class.java)
            ).isSupported
        ) return
        preloadHomeCrnIfNeeded(value)
    }
}
