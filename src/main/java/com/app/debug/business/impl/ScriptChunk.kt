/*
 * Supplies the script-debugging entry of the debug panel. It is found through the same AbsChunk
 * service registration and opens ConCreateDebugCommonFragment, using the name, icon and
 * description declared below.
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.app.debug.spi.abs.AbsChunk
import com.google.auto.service.AutoService
import com.tencent.matrix.trace.core.AppMethodBeat

@AutoService(AbsChunk::class)
class ScriptChunk : AbsChunk() {
    override var name: String = "脚本调试"
        set(value) {
            AppMethodBeat.i(16410)
            field = value
            AppMethodBeat.o(16410)
        }
    override var icon: String = "https://assets.example/debug/jiaoben.png"
        set(value) {
            AppMethodBeat.i(16411)
            field = value
            AppMethodBeat.o(16411)
        }
    override var desc: String = ""
        set(value) {
            AppMethodBeat.i(16412)
            field = value
            AppMethodBeat.o(16412)
        }

    /**
     * id has a getter and no setter, so it cannot be reassigned the way name, icon and desc can,
     * and every read returns "script".
     */
    override val id: String get() = "script"

    /**
     * The return type allows null, but this override always returns a fixed class, and it is the
     * same class used by the storage and update entries.
     */
    override fun getFragmentClass(): Class<*>? {  return ConCreateDebugCommonFragment::class.java  }
}
