/*
 * Shows the RnV2Model debug list with RnV2ItemBinder registered as its row binder, titled with the
 * provider's initial edit value.
 */
package com.app.debug.business.fragment

import android.os.Bundle

import com.app.debug.business.fragment.binder.RnV2ItemBinder
import com.app.debug.business.interact.RnV2Model

import com.app.debug.spi.ext.simpleRegister
import debug.view.RnV2View

class DebugRnV2Fragment : DebugCommonFragment<RnV2Model, RnV2View>() {
    private val mRnV2Binder = RnV2ItemBinder()

    init {
        typePool.simpleRegister(mRnV2Binder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binder's listener is the data provider, assigned once super.onCreate has run.
        mRnV2Binder.listener = mDataProvider
    }

    override fun setPrettyTitle(): String {
        return String.format("接口参数: %s", mDataProvider?.getInitialEdit())
    }

}
