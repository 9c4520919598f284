/*
 * Registers the general RN control entry as an AbsChunk service via AutoService. Unlike "rn", it
 * opens its own DebugRnV2Fragment and has id "rn_v2", while sharing the RN icon.
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.DebugRnV2Fragment
import com.google.auto.service.AutoService
import com.app.debug.spi.abs.AbsChunk

/**
 * RN通用控制
 */
@AutoService(AbsChunk::class)
class RnV2Chunk : AbsChunk() {
    override val id: String
        get() = "rn_v2"

    override var name: String = "RN通用控制[推荐]"

    override var icon: String = "https://images.cdn.example/icons/RN.png"

    override var desc: String = "当前生效rn版本&一键测试"

    override fun getFragmentClass(): Class<*>? =
        DebugRnV2Fragment::class.java

}
