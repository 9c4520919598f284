/*
 * Supplies the upgrade-debugging entry of the debug panel for testing update behaviour. It is
 * found as an AbsChunk service, uses id "update", and opens the shared
 * ConCreateDebugCommonFragment.
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.app.debug.spi.abs.AbsChunk
import com.google.auto.service.AutoService
import com.tencent.matrix.trace.core.AppMethodBeat

@AutoService(AbsChunk::class)
class UpdateApkChunk : AbsChunk() {
    override var name: String = "升级调试"
        set(value) {
            // Reassigning name goes only through this setter, which stores the value between the
            // paired trace calls and does not check or change it.
            AppMethodBeat.i(16425)
            field = value
            AppMethodBeat.o(16425)
        }
    override var icon: String = "https://assets.example/debug/update.png"
        set(value) {
            AppMethodBeat.i(16426)
            field = value
            AppMethodBeat.o(16426)
        }
    override var desc: String = "升级相关测试"
        set(value) {
            AppMethodBeat.i(16427)
            field = value
            AppMethodBeat.o(16427)
        }

    override val id: String get() = "update"

    override fun getFragmentClass(): Class<*>? {  return ConCreateDebugCommonFragment::class.java  }
}
