package com.app.debug.business.impl

import com.app.debug.business.fragment.DebugStorageKvFragment
import com.google.auto.service.AutoService
import debugcore.DebugChunk

/**
 * Removing the AutoService annotation drops this item from ServiceLoader discovery, like any other
 * DebugChunk here.
 */
@AutoService(DebugChunk::class)
class StorageKvDebugItem : DebugChunk() {
    override val id: String
        get() = "storage_sp"
    override var title: String = "KV管理"
    override var icon: String =
        "https://images.example/icons/202308/save.png"
    override var desc: String = "对SP存储数据CURD"
    override val target: Class<*>?
        get() = DebugStorageKvFragment::class.java

}
