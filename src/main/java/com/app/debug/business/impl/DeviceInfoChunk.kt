package com.app.debug.business.impl

import com.app.debug.business.fragment.DeviceInfoFragment
import com.google.auto.service.AutoService
import chunk.DebugChunk

/**
 * 设备信息
 */
@AutoService(DebugChunk::class)
class DeviceInfoChunk : DebugChunk() {

    private val chunkId: String = "device_info"

    /**
     * The id comes from a private field, so it cannot be reassigned from outside.
     */
    override val id: String
        get() = chunkId

    override var iconUrl: String = "https://images.cdn.example/icons/info.png"

    override val fragmentClass: Class<*>?
        get() = DeviceInfoFragment::class.java


}
