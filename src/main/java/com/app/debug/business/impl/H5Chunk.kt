package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import chunk.DebugChunk

/**
 * H5调试
 */
@AutoService(DebugChunk::class)
class H5Chunk : DebugChunk() {
    override val id: String
        get() = "h5"

    override var title: String = "H5调试"

    override var iconUrl: String = "https://images.cdn.example/icons/H5.png"

    override var description: String = "桥方法测试"

    /**
     * This returns the same common fragment as the Mock, Network, Pay and RN chunks, with its own
     * "h5" id.
     */
    override val fragmentClass: Class<*>?
        get() = ConCreateDebugCommonFragment::class.java
}
