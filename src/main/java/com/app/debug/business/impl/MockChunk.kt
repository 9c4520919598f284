/*
 * Registers the Mock debug entry as an AbsChunk service via AutoService. It opens the shared
 * ConCreateDebugCommonFragment and is distinguished from sibling chunks using that page by id
 * "mock".
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import com.app.debug.spi.abs.AbsChunk

/**
 * Mock调试
 */
@AutoService(AbsChunk::class)
class MockChunk : AbsChunk() {
    override val id: String
        get() = "mock"

    override var name: String = "Mock调试"

    override var icon: String = "https://images.cdn.example/icons/MOCK.png"

    override var desc: String = "接口抓包设置"

    override fun getFragmentClass(): Class<*>? =
        ConCreateDebugCommonFragment::class.java

}
