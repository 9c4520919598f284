package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import debugcore.DebugChunk

@AutoService(DebugChunk::class)
class UpgradeDebugItem : DebugChunk() {
    /**
     * The id is "update" while the class and title say upgrade; use the string as written.
     */
    override val id: String
        get() = "update"
    override var title: String = "升级调试"
    override var icon: String =
        "https://images.example/icons/202308/update.png"
    override var desc: String = "升级相关测试"
    override val target: Class<*>?
        get() = ConCreateDebugCommonFragment::class.java

}
