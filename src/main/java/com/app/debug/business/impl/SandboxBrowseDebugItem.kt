/*
 * Declares an AutoService-registered AbsChunk for browsing sandbox files, pointing at
 * FileExplorerFragment from the dokit float explorer package.
 */
package com.app.debug.business.impl

import com.app.debug.dokit.floatImpl.explorer.FileExplorerFragment
import com.google.auto.service.AutoService
import com.app.debug.spi.abs.AbsChunk

@AutoService(AbsChunk::class)
class SandboxBrowseDebugItem : AbsChunk() {
    /**
     * Fixed id; every call to the getter returns the same string.
     */
    override val id: String
        get() = "storage_detail"
    override var name: String = "沙盒浏览"
    override var icon: String =
        "https://images.example/icons/202308/save.png"
    override var desc: String = "快捷查看沙盒文件"

    override fun getFragmentClass(): Class<*>? =
        FileExplorerFragment::class.java
}
