package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import chunk.DebugChunk

@AutoService(DebugChunk::class)
class ConfigChunk : DebugChunk() {

    override val id: String
        get() = "config"

    /**
     * Several chunks return this same fragment class; only their id, title, icon and description
     * differ.
     */
    override val fragmentClass: Class<*>
        get() = ConCreateDebugCommonFragment::class.java

    override var iconUrl: String = "https://images.cdn.example/icons/mcd_info.png"

    override var title: String = "配置信息"

    override var description: String = "mobile config信息"
}
