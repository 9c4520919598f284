package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import chunk.DebugChunk

/**
 * Flutter调试
 */
@AutoService(DebugChunk::class)
class FlutterChunk : DebugChunk() {
    override val id: String
        get() = "flutter"

    override var title: String = "Flutter调试"

    override var iconUrl: String = "https://images.cdn.example/icons/flutter.png"

    /**
     * The description is empty here, though the title and icon are set; the common fragment is
     * returned as well.
     */
    override var description: String = ""

    override val fragmentClass: Class<*>?
        get() = ConCreateDebugCommonFragment::class.java
}
