package com.app.debug.business.impl

import com.app.debug.business.fragment.DebugStorageClearFragment
import com.google.auto.service.AutoService
import debugcore.DebugChunk

@AutoService(DebugChunk::class)
class StorageClearDebugItem : DebugChunk() {
    override val id: String
        get() = "storage_clear"
    override var title: String = "清理缓存"
    /**
     * This icon URL is shared with the storage manage, sandbox browse and KV items.
     */
    override var icon: String =
        "https://images.example/icons/202308/save.png"
    override var desc: String = "精细化控制dataDir目录"
    override val target: Class<*>?
        get() = DebugStorageClearFragment::class.java

}
