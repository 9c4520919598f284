/*
 * Registers the payment debug entry as an AbsChunk service via AutoService. It opens the shared
 * ConCreateDebugCommonFragment and is distinguished from the other chunks using that page by id
 * "pay".
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import com.app.debug.spi.abs.AbsChunk

/**
 * 支付调试
 */
@AutoService(AbsChunk::class)
class PayChunk : AbsChunk() {
    override val id: String
        get() = "pay"

    override var name: String = "支付调试"

    override var icon: String = "https://images.cdn.example/icons/mon.png"

    override var desc: String = "公共收银台、示例支付"

    override fun getFragmentClass(): Class<*>? =
        ConCreateDebugCommonFragment::class.java


}
