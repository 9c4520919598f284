/*
 * Registers the device-info entry as an AbsChunk service with DeviceInfoFragment as its page. Name
 * and desc are not overridden here, so AbsChunk's values apply.
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.DeviceInfoFragment
import com.google.auto.service.AutoService
import com.app.debug.spi.abs.AbsChunk

/**
 * 设备信息
 */
@AutoService(AbsChunk::class)
class DeviceInfoChunk : AbsChunk() {

    /**
     * Backing value for id; the getter returns it on each read.
     */
    private val chunkId: String = "device_info"

    override val id: String
        get() = chunkId

    override var icon: String = "https://images.cdn.example/icons/info.png"

    override fun getFragmentClass(): Class<*>? =
        DeviceInfoFragment::class.java


}
