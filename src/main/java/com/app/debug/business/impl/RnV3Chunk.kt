package com.app.debug.business.impl

import com.app.debug.business.fragment.DebugRnV3Fragment
import com.google.auto.service.AutoService
import chunk.DebugChunk

/**
 * RN 自定义拉取增量包
 */
@AutoService(DebugChunk::class)
class RnV3Chunk : DebugChunk() {
    override val id: String
        get() = "rn_v3"

    override var title: String = "RN 自定义拉取[单个]"

    override var iconUrl: String = "https://images.cdn.example/icons/RN.png"

    override var description: String = "拉取自定义增量包"

    /**
     * This uses DebugRnV3Fragment, separate from both the common fragment and DebugRnV2Fragment,
     * despite sharing the RN icon.
     */
    override val fragmentClass: Class<*>?
        get() = DebugRnV3Fragment::class.java
}
