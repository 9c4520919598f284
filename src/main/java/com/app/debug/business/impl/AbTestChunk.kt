package com.app.debug.business.impl

import com.app.debug.business.fragment.DebugAbTestFragment
import com.google.auto.service.AutoService
import chunk.DebugChunk

/**
 * AutoService lists this class under DebugChunk in META-INF/services, so ServiceLoader can find
 * it.
 */
@AutoService(DebugChunk::class)
class AbTestChunk : DebugChunk() {
    private val chunkId: String = "abtest"

    override val id: String
        get() = chunkId

    override val fragmentClass: Class<*>?
        get() = DebugAbTestFragment::class.java

    override var iconUrl: String = "https://images.cdn.example/icons/debug.png"


}
