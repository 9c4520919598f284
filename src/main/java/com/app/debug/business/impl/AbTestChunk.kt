package com.app.debug.business.impl

import com.app.debug.business.fragment.DebugAbTestFragment
import com.google.auto.service.AutoService
import com.app.debug.spi.abs.AbsChunk

/**
 * AutoService lists this class under AbsChunk in META-INF/services, so ServiceLoader can find
 * it.
 */
@AutoService(AbsChunk::class)
class AbTestChunk : AbsChunk() {
    private val chunkId: String = "abtest"

    override val id: String
        get() = chunkId

    override fun getFragmentClass(): Class<*>? =
        DebugAbTestFragment::class.java

    override var icon: String = "https://images.cdn.example/icons/debug.png"


}
