/*
 * Registers the network debug entry as an AbsChunk service via AutoService. It opens the shared
 * ConCreateDebugCommonFragment and is identified among chunks using that page by id "network".
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import com.app.debug.spi.abs.AbsChunk

/**
 * 网络调试
 */
@AutoService(AbsChunk::class)
class NetworkChunk : AbsChunk() {
    override val id: String
        get() = "network"

    override var name: String = "网络调试"

    override var icon: String = "https://images.cdn.example/icons/internet.png"

    /**
     * The description is overridden with an empty string instead of being left to AbsChunk.
     */
    override var desc: String = ""

    override fun getFragmentClass(): Class<*>? =
        ConCreateDebugCommonFragment::class.java


}
