/*
 * Declares an AbsChunk service, found through AutoService, that supplies display fields and
 * RouteFragment as the screen to open.
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.RouteFragment
import com.google.auto.service.AutoService
import com.app.debug.spi.abs.AbsChunk

/**
 *路由跳转测试
 */
@AutoService(AbsChunk::class)
class RouterDebugItem : AbsChunk() {
    /**
     * Returned by a getter, so unlike the var fields it has no setter and stays fixed.
     */
    override val id: String
        get() = "router"
    override var name: String = "页面跳转"
    override var icon: String =
        "https://images.example/icons/202308/link.png"
    override var desc: String = "扫码二维码/RN/H5/原生页面"
    override fun getFragmentClass(): Class<*>? =
        RouteFragment::class.java

}
