package com.app.debug.business.impl

import com.app.debug.business.fragment.DebugRnV2Fragment
import com.google.auto.service.AutoService
import chunk.DebugChunk

/**
 * RN通用控制
 */
@AutoService(DebugChunk::class)
class RnV2Chunk : DebugChunk() {
    override val id: String
        get() = "rn_v2"

    override var title: String = "RN通用控制[推荐]"

    override var iconUrl: String = "https://images.cdn.example/icons/RN.png"

    override var description: String = "当前生效rn版本&一键测试"

    /**
     * This uses DebugRnV2Fragment, not the common fragment that RnChunk returns, though the icon
     * is the same.
     */
    override val fragmentClass: Class<*>?
        get() = DebugRnV2Fragment::class.java

}
