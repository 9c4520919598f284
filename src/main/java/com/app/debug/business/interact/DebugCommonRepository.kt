package com.app.debug.business.interact

import android.os.Bundle
import com.app.debug.business.datas.DebugDataRepository
import com.app.debug.pretty.ui.DebugBaseFragment

/**
 * 几乎所有debug页面都会有的共有参数列表
 */
interface DebugCommonRepository<T> : DebugDataRepository {
    fun searchConfig(): SearchCommonConfig? = null

    /**
     * No-op by default. The bundle may be null, so overrides must handle that.
     */
    fun initParams(frag: DebugBaseFragment<*, *>, bundle: Bundle?) {}

    /**
     * 初始化的时候加载数据
     */
    suspend fun providerList(frag: DebugBaseFragment<*, *>): List<Any>?
    fun clickItem(model: T?) {
    }

    fun checkItem(model: T?, check: Boolean) {

    }
}
