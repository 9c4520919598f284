package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import chunk.DebugChunk

/**
 * 位置模拟
 */
@AutoService(DebugChunk::class)
class LocationChunk : DebugChunk() {
    override val id: String
        get() = "location"

    override var title: String = "位置模拟"

    override var iconUrl: String =
        "https://images.cdn.example/icons/other/dk_gps_mock.png"

    /**
     * The description names GPS mocking. The screen itself comes from the shared common fragment
     * below.
     */
    override var description: String = "GPS位置模拟,测试位置接口"

    override val fragmentClass: Class<*>?
        get() = ConCreateDebugCommonFragment::class.java

}
