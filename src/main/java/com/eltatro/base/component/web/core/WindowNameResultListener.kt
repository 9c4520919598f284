/*
 * Receives the result of the window.name and bridge script run by TPH5Fragment.loadWebview, and
 * only logs it under the TPH5Fragment tag. A single shared object serves every fragment, so it
 * holds no per-page state.
 */
package com.eltatro.base.component.web.core

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.view.h5v2.plugin.interfaces.JavaScriptExecuteResultListener
import ctrip.foundation.util.LogUtil

object WindowNameResultListener : JavaScriptExecuteResultListener {
    override fun onResult(result: String?) {
        AppMethodBeat.i(1880)
        if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 20808, arrayOf(String::class.java)).isSupported) {
            AppMethodBeat.o(1880)
            return
        }
        LogUtil.d("TPH5Fragment", "setwindowname success:$result")
        AppMethodBeat.o(1880)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
