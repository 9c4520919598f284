/*
 * Debug list page that renders CommonModel items through one shared DebugCommonBinder. The binder
 * is registered in the type pool at construction and gets the data provider as its listener in
 * onCreate.
 */
package com.app.debug.business.fragment

import android.os.Bundle
import com.app.debug.business.fragment.binder.DebugCommonBinder
import com.app.debug.business.interact.CommonModel
import debug.view.DebugView
import com.app.debug.spi.ext.simpleRegister

/**
 * 描述：使用通用binder的debug页面
 */
open class ConCreateDebugCommonFragment<T : DebugView<CommonModel>> :
    DebugCommonFragment<CommonModel, T>() {
    private var mBinder: DebugCommonBinder = DebugCommonBinder()

    init {
        typePool.simpleRegister(mBinder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinder.listener = mDataProvider
    }
}
