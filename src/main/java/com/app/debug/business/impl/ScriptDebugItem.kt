package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import debugcore.DebugChunk

/**
 * AutoService lists this class under DebugChunk in META-INF/services, so ServiceLoader can build
 * it through the no-arg constructor.
 */
@AutoService(DebugChunk::class)
class ScriptDebugItem : DebugChunk() {
    override val id: String
        get() = "script"
    override var title: String = "脚本调试"
    override var icon: String =
        "https://images.example/icons/202308/jiaoben.png"
    override var desc: String = ""
    override val target: Class<*>?
        get() = ConCreateDebugCommonFragment::class.java
}
