package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import chunk.DebugChunk

/**
 * RN调试
 */
@AutoService(DebugChunk::class)
class RnChunk : DebugChunk() {
    override val id: String
        get() = "rn"

    override var title: String = "RN调试"

    override var iconUrl: String = "https://images.cdn.example/icons/RN.png"

    override var description: String = ""

    /**
     * The title is "RN调试", the description is empty, and the screen uses the common fragment.
     */
    override val fragmentClass: Class<*>?
        get() = ConCreateDebugCommonFragment::class.java

}
