/*
 * Provides a network scope whose default config reads responses through status, retCode,
 * retMessage and data fields, plus entry points that launch coroutines in it with or without a
 * lifecycle owner.
 */
package com.eltatro.base.network

import androidx.lifecycle.LifecycleOwner
import com.app.lib.network.config.ZTHttpConfig
import com.app.lib.network.scope.NetScope

class TPScope constructor(lifecycleOwner: LifecycleOwner? = null) : NetScope(lifecycleOwner) {
    /**
     * Request functions apply this first and may override fields afterwards, as the search-list
     * requests do with resDataName.
     */
    override val mDefaultConfig: ZTHttpConfig.() -> Unit = {
        val config = this
        config.resSuccessCode = 200
        config.resStatusName = "status"
        config.resCodeName = "retCode"
        config.resMessageName = "retMessage"
        config.resDataName = "data"
    }
}

/**
 * LifecycleOwner中启动协程
 * [block]协程代码
 */
fun LifecycleOwner.tpScope(block: suspend NetScope.() -> Unit): NetScope =
    TPScope(this).launch(block)

/**
 * 不在LifecycleOwner中启动协程
 * [block]协程代码
 */
fun tpScope(block: suspend NetScope.() -> Unit): NetScope =
    TPScope(null).launch(block)
