/*
 * Registers the single custom RN package fetch entry as an AbsChunk service via AutoService. It
 * opens DebugRnV3Fragment under id "rn_v3" and shares the RN icon with the other two RN chunks.
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.DebugRnV3Fragment
import com.google.auto.service.AutoService
import com.app.debug.spi.abs.AbsChunk

/**
 * RN 自定义拉取增量包
 */
@AutoService(AbsChunk::class)
class RnV3Chunk : AbsChunk() {
    override val id: String
        get() = "rn_v3"

    override var name: String = "RN 自定义拉取[单个]"

    override var icon: String = "https://images.cdn.example/icons/RN.png"

    override var desc: String = "拉取自定义增量包"

    override fun getFragmentClass(): Class<*>? =
        DebugRnV3Fragment::class.java
}
