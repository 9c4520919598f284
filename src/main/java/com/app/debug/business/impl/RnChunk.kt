/*
 * Registers the RN debug entry as an AbsChunk service via AutoService. It opens the shared
 * ConCreateDebugCommonFragment under id "rn" and reuses the same icon as the two other RN chunks.
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import com.app.debug.spi.abs.AbsChunk

/**
 * RN调试
 */
@AutoService(AbsChunk::class)
class RnChunk : AbsChunk() {
    override val id: String
        get() = "rn"

    override var name: String = "RN调试"

    override var icon: String = "https://images.cdn.example/icons/RN.png"

    override var desc: String = ""

    override fun getFragmentClass(): Class<*>? =
        ConCreateDebugCommonFragment::class.java

}
