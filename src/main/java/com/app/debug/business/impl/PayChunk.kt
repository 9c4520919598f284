package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import chunk.DebugChunk

/**
 * 支付调试
 */
@AutoService(DebugChunk::class)
class PayChunk : DebugChunk() {
    override val id: String
        get() = "pay"

    override var title: String = "支付调试"

    override var iconUrl: String = "https://images.cdn.example/icons/mon.png"

    override var description: String = "公共收银台、示例支付"

    /**
     * This returns the shared common fragment, as the Config, H5, Mock, Network and RN chunks also
     * do.
     */
    override val fragmentClass: Class<*>?
        get() = ConCreateDebugCommonFragment::class.java


}
