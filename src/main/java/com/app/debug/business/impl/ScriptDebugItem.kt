package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import com.app.debug.spi.abs.AbsChunk

/**
 * AutoService lists this class under AbsChunk in META-INF/services, so ServiceLoader can build
 * it through the no-arg constructor.
 */
@AutoService(AbsChunk::class)
class ScriptDebugItem : AbsChunk() {
    override val id: String
        get() = "script"
    override var name: String = "脚本调试"
    override var icon: String =
        "https://images.example/icons/202308/jiaoben.png"
    override var desc: String = ""
    override fun getFragmentClass(): Class<*>? =
        ConCreateDebugCommonFragment::class.java
}
