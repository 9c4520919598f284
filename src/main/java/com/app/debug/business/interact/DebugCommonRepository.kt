/*
 * Bridges the shared DebugView contract onto repository-style methods, so a list page only has to
 * implement providerList; selection, checking, setup and search all default to no-ops or null.
 */
package com.app.debug.business.interact

import android.os.Bundle
import com.app.debug.business.datas.DebugDataRepository
import com.app.debug.pretty.ui.DebugBaseFragment
import debug.view.DebugView
import debug.view.SearchSource

/**
 * 几乎所有debug页面都会有的共有参数列表
 */
interface DebugCommonRepository<T> : DebugDataRepository, DebugView<T> {
    // The list screens (DebugCommonFragment) call a provider as a DebugView: each call is this repository's own.
    override suspend fun loadModels(frag: DebugBaseFragment<*, *>): List<Any>? = providerList(frag)
    /**
     * Selecting a row reaches the same clickItem hook that a click would.
     */
    override fun onModelSelected(model: T?) = clickItem(model)
    override fun onModelUpdated(model: T?, check: Boolean) = checkItem(model, check)
    override fun onViewCreated(frag: DebugBaseFragment<*, *>, savedInstanceState: Bundle?) = initParams(frag, savedInstanceState)
    /**
     * The default searchConfig returns null, so the page gets a null SearchSource.
     */
    override fun getSearchSource(): SearchSource? = searchConfig()

    fun searchConfig(): SearchCommonConfig? = null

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
