package com.app.debug.business.impl

import com.app.debug.business.fragment.AppInfoFragment
import com.google.auto.service.AutoService
import chunk.DebugChunk

/**
 * 应用信息
 */
@AutoService(DebugChunk::class)
class AppInfoChunk : DebugChunk() {
    override val id: String
        get() = "app_info"

    /**
     * Declared as non-null Class<*>, so this chunk always supplies a fragment, while several
     * sibling chunks declare it nullable.
     */
    override val fragmentClass: Class<*>
        get() = AppInfoFragment::class.java

    override var iconUrl: String = "https://images.cdn.example/icons/info.png"

    override var title: String = "应用信息"

    override var description: String = "用户、设备、版本信息"
}
