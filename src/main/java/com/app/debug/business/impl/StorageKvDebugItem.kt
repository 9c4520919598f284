package com.app.debug.business.impl

import com.app.debug.business.fragment.DebugStorageKvFragment
import com.google.auto.service.AutoService
import com.app.debug.spi.abs.AbsChunk

/**
 * Removing the AutoService annotation drops this item from ServiceLoader discovery, like any other
 * AbsChunk here.
 */
@AutoService(AbsChunk::class)
class StorageKvDebugItem : AbsChunk() {
    override val id: String
        get() = "storage_sp"
    override var name: String = "KV管理"
    override var icon: String =
        "https://images.example/icons/202308/save.png"
    override var desc: String = "对SP存储数据CURD"
    override fun getFragmentClass(): Class<*>? =
        DebugStorageKvFragment::class.java

}
