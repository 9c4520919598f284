/*
 * A network scope, optionally bound to a lifecycle owner, whose default config treats code 200 as
 * success and reads the status, retCode, retMessage and data fields.
 */
package com.eltatro.bus.service

import androidx.lifecycle.LifecycleOwner

import com.app.lib.network.config.ZTHttpConfig
import com.app.lib.network.scope.NetScope

class BusScope(lifecycleOwner: LifecycleOwner? = null) : NetScope(lifecycleOwner) {

    override val mDefaultConfig: (config: ZTHttpConfig) -> Unit =  {
        it.resSuccessCode = 200
        it.resStatusName = "status"
        it.resCodeName = "retCode"
        it.resMessageName = "retMessage"
        it.resDataName = "data"
    }
}
