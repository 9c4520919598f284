/*
 * Declares an AutoService-registered AbsChunk for disk statistics with id "storage", opening
 * ConCreateDebugCommonFragment.
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import com.app.debug.spi.abs.AbsChunk

@AutoService(AbsChunk::class)
class StorageManageDebugItem : AbsChunk() {
    override val id: String
        get() = "storage"
    override var name: String = "磁盘管理"
    override var icon: String =
        "https://images.example/icons/202308/save.png"
    override var desc: String = "统计应用数据"
    /**
     * The script and upgrade entries return this same fragment class, so the class alone does not
     * tell these items apart.
     */
    override fun getFragmentClass(): Class<*>? =
        ConCreateDebugCommonFragment::class.java
}
