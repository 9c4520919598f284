/*
 * Registers the page-navigation entry of the debug panel. @AutoService writes this class into the
 * META-INF/services list for AbsChunk, so a ServiceLoader can find it without manual registration.
 * The entry carries a display name, icon address and description, a fixed id of "router", and
 * RouteFragment as the screen it opens.
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.RouteFragment
import com.app.debug.spi.abs.AbsChunk
import com.google.auto.service.AutoService
import com.tencent.matrix.trace.core.AppMethodBeat

@AutoService(AbsChunk::class)
class RouterChunk : AbsChunk() {
    override var name: String = "页面跳转"
        set(value) {
            // The i and o calls use the same number to mark where this setter starts and ends for
            // Matrix method tracing; only the field write between them changes state.
            AppMethodBeat.i(16407)
            field = value
            AppMethodBeat.o(16407)
        }
    override var icon: String = "https://assets.example/debug/link.png"
        set(value) {
            AppMethodBeat.i(16408)
            field = value
            AppMethodBeat.o(16408)
        }
    override var desc: String = "扫码二维码/RN/H5/原生页面"
        set(value) {
            AppMethodBeat.i(16409)
            field = value
            AppMethodBeat.o(16409)
        }

    override val id: String get() = "router"

    override fun getFragmentClass(): Class<*>? {
        return RouteFragment::class.java
    }
}
