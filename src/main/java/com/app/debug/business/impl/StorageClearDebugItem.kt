/*
 * Declares an AutoService-registered AbsChunk for clearing cached data, whose screen is
 * DebugStorageClearFragment.
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.DebugStorageClearFragment
import com.google.auto.service.AutoService
import com.app.debug.spi.abs.AbsChunk

@AutoService(AbsChunk::class)
class StorageClearDebugItem : AbsChunk() {
    override val id: String
        get() = "storage_clear"
    override var name: String = "清理缓存"
    /**
     * Same icon URL as the KV, disk-management and sandbox entries, so these items show one shared
     * image.
     */
    override var icon: String =
        "https://images.example/icons/202308/save.png"
    override var desc: String = "精细化控制dataDir目录"
    override fun getFragmentClass(): Class<*>? =
        DebugStorageClearFragment::class.java

}
