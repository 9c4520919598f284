package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import chunk.DebugChunk

/**
 * Mock调试
 */
@AutoService(DebugChunk::class)
class MockChunk : DebugChunk() {
    override val id: String
        get() = "mock"

    override var title: String = "Mock调试"

    override var iconUrl: String = "https://images.cdn.example/icons/MOCK.png"

    override var description: String = "接口抓包设置"

    /**
     * This returns the shared ConCreateDebugCommonFragment; the id "mock" and the texts above are
     * what set this chunk apart.
     */
    override val fragmentClass: Class<*>?
        get() = ConCreateDebugCommonFragment::class.java

}
