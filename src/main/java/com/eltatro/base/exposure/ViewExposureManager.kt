/*
 * Forwards the visibility changes that onVisibilityChange reports for a view to an IExposure,
 * together with that view. The function and its patch hook are top-level, so PatchProxy.proxy gets
 * a null instance and the static flag set to true.
 */
package com.eltatro.base.exposure

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/*----------------------全局曝光函数回调--------------------------*/
/**
 * @description: view曝光
 */
fun onExposureChange(view: View, exposure: IExposure) {
    AppMethodBeat.i(67171)
    if (PatchProxy.proxy(arrayOf<Any?>(view, exposure), null, changeQuickRedirect, true, 6252,
            arrayOf<Class<*>>(View::class.java, IExposure::class.java), Void.TYPE).isSupported) {
        AppMethodBeat.o(67171)
        return
    }
    // The lambda has its own AppMethodBeat id, so each callback is traced apart from this setup
    // call.
    view.onVisibilityChange { _, isVisible ->
        AppMethodBeat.i(67169)
        exposure.onExposureChange(view,isVisible)
        AppMethodBeat.o(67169)
    }
    AppMethodBeat.o(67171)
}
