/*
 * A key-value storage debug list: the KvItemBinder is registered in the inherited typePool at
 * construction, and in onCreate, after the base setup, it receives mDataProvider as its listener.
 */
package com.app.debug.business.fragment

import android.os.Bundle
import com.app.debug.business.fragment.binder.KvItemBinder
import com.app.debug.business.interact.KvModel
import com.app.debug.spi.ext.simpleRegister
import debug.view.KvView

class DebugStorageKvFragment: DebugCommonFragment<KvModel,KvView>() {

    private var mBinder = KvItemBinder()
    init {
        typePool.simpleRegister(mBinder)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinder.listener = mDataProvider
    }
}
