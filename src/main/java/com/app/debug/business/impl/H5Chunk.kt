/*
 * Registers the H5 debug entry as an AbsChunk service via AutoService. Its page is the shared
 * ConCreateDebugCommonFragment, and it is told apart from the other entries by id "h5".
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import com.app.debug.spi.abs.AbsChunk

/**
 * H5调试
 */
@AutoService(AbsChunk::class)
class H5Chunk : AbsChunk() {
    override val id: String
        get() = "h5"

    override var name: String = "H5调试"

    override var icon: String = "https://images.cdn.example/icons/H5.png"

    override var desc: String = "桥方法测试"

    override fun getFragmentClass(): Class<*>? =
        ConCreateDebugCommonFragment::class.java
}
