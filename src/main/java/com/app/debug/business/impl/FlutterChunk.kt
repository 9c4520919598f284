/*
 * Registers the Flutter debug entry as an AbsChunk service. It returns
 * ConCreateDebugCommonFragment like several other chunks and differs from them by its id
 * "flutter", name and icon.
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import com.app.debug.spi.abs.AbsChunk

/**
 * Flutter调试
 */
@AutoService(AbsChunk::class)
class FlutterChunk : AbsChunk() {
    override val id: String
        get() = "flutter"

    override var name: String = "Flutter调试"

    override var icon: String = "https://images.cdn.example/icons/flutter.png"

    /**
     * The description is overridden with an empty string instead of being left to AbsChunk.
     */
    override var desc: String = ""

    override fun getFragmentClass(): Class<*>? =
        ConCreateDebugCommonFragment::class.java
}
