/*
 * Network scope whose default config reads the response fields status, retCode, retMessage and
 * data, with 200 as the success code.
 */
package com.eltatro.common.service

import androidx.lifecycle.LifecycleOwner
import com.app.lib.network.config.ZTHttpConfig
import com.app.lib.network.scope.NetScope

class CommonScope @JvmOverloads constructor(lifecycleOwner: LifecycleOwner? = null) : NetScope(lifecycleOwner) {

    override val mDefaultConfig: ZTHttpConfig.() -> Unit = {
        resSuccessCode = 200
        resStatusName = "status"
        resCodeName = "retCode"
        resMessageName = "retMessage"
        resDataName = "data"
    }
}
