/*
 * Registers the mobile-config entry as an AbsChunk service via AutoService, with id "config". Its
 * page is ConCreateDebugCommonFragment, the same class that several other chunks in this package
 * return.
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import com.app.debug.spi.abs.AbsChunk

@AutoService(AbsChunk::class)
class ConfigChunk : AbsChunk() {

    override val id: String
        get() = "config"

    override fun getFragmentClass(): Class<*> =
        ConCreateDebugCommonFragment::class.java

    override var icon: String = "https://images.cdn.example/icons/mcd_info.png"

    override var name: String = "配置信息"

    override var desc: String = "mobile config信息"
}
