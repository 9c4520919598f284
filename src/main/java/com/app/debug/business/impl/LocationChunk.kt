/*
 * Registers the location-mock entry as an AbsChunk service via AutoService. Its page is the shared
 * ConCreateDebugCommonFragment, and among the chunks using that page it is identified by id
 * "location".
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import com.app.debug.spi.abs.AbsChunk

/**
 * 位置模拟
 */
@AutoService(AbsChunk::class)
class LocationChunk : AbsChunk() {
    override val id: String
        get() = "location"

    override var name: String = "位置模拟"

    override var icon: String =
        "https://images.cdn.example/icons/other/dk_gps_mock.png"

    /**
     * Its own name, icon and description distinguish it in the list.
     */
    override var desc: String = "GPS位置模拟,测试位置接口"

    override fun getFragmentClass(): Class<*>? =
        ConCreateDebugCommonFragment::class.java

}
