/*
 * Declares an AutoService-registered AbsChunk for upgrade testing, keyed "update" and opening the
 * shared ConCreateDebugCommonFragment.
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import com.app.debug.spi.abs.AbsChunk

@AutoService(AbsChunk::class)
class UpgradeDebugItem : AbsChunk() {
    /**
     * Returned by a getter rather than stored, so it stays fixed while name, icon and desc remain
     * reassignable vars.
     */
    override val id: String
        get() = "update"
    override var name: String = "升级调试"
    override var icon: String =
        "https://images.example/icons/202308/update.png"
    override var desc: String = "升级相关测试"
    override fun getFragmentClass(): Class<*>? =
        ConCreateDebugCommonFragment::class.java

}
