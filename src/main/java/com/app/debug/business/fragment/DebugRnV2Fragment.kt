package com.app.debug.business.fragment

import android.os.Bundle

import com.app.debug.business.fragment.binder.RnV2ItemBinder
import com.app.debug.business.interact.RnV2Model

import app.debug.linker.DefaultLinker
import debug.view.RnV2View

class DebugRnV2Fragment : DebugCommonFragment<RnV2Model, RnV2View>() {
    private val mRnV2Binder = RnV2ItemBinder()

    init {
        // Registered at construction so the binder is in the pool before any rows are set.
        typePool.register(RnV2Model::class.java, mRnV2Binder, DefaultLinker)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, which has already passed the arguments to mDataProvider.
        mRnV2Binder.setListener(mDataProvider)
    }

    override fun setPrettyTitle(): String {
        return String.format("接口参数: %s", mDataProvider?.getInitialEdit())
    }

}
