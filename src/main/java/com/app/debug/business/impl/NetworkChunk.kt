package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import chunk.DebugChunk

/**
 * 网络调试
 */
@AutoService(DebugChunk::class)
class NetworkChunk : DebugChunk() {
    override val id: String
        get() = "network"

    override var title: String = "网络调试"

    override var iconUrl: String = "https://images.cdn.example/icons/internet.png"

    /**
     * The description is left empty, like Flutter and RN; the fragment is the shared common one.
     */
    override var description: String = ""

    override val fragmentClass: Class<*>?
        get() = ConCreateDebugCommonFragment::class.java


}
