/*
 * Defines a NetScope whose default HTTP config uses the train service's conventions: success code
 * 200 and the status, code, message and data field names. The lifecycle owner is optional and is
 * passed straight to NetScope.
 */
package com.eltatro.train.service

import androidx.lifecycle.LifecycleOwner

import com.app.lib.network.config.ZTHttpConfig
import com.app.lib.network.scope.NetScope
import com.meituan.robust.ChangeQuickRedirect
import com.tencent.matrix.trace.core.AppMethodBeat

class TrainScope(lifecycleOwner: LifecycleOwner? = null) :
    NetScope(lifecycleOwner) {
    /**
     * Assigned in init rather than declared with a value. The lambda only sets fields on the
     * ZTHttpConfig it is invoked on.
     */
    override val mDefaultConfig: ZTHttpConfig.() -> Unit

    init {
        AppMethodBeat.i(80627)
        // Field names of the train service's response envelope
        mDefaultConfig = {
            AppMethodBeat.i(80624)
            resSuccessCode = 200
            resStatusName = "status"
            resCodeName = "retCode"
            resMessageName = "retMessage"
            resDataName = "data"
            AppMethodBeat.o(80624)
        }
        AppMethodBeat.o(80627)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
