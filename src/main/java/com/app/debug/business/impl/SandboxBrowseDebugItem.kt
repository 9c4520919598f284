package com.app.debug.business.impl

import com.app.debug.dokit.floatImpl.explorer.FileExplorerFragment
import com.google.auto.service.AutoService
import debugcore.DebugChunk

@AutoService(DebugChunk::class)
class SandboxBrowseDebugItem : DebugChunk() {
    override val id: String
        get() = "storage_detail"
    override var title: String = "沙盒浏览"
    override var icon: String =
        "https://images.example/icons/202308/save.png"
    override var desc: String = "快捷查看沙盒文件"

    /**
     * Target comes from the dokit explorer package rather than business.fragment, unlike the other
     * items.
     */
    override val target: Class<*>?
        get() = FileExplorerFragment::class.java
}
