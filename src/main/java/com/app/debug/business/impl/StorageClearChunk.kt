/*
 * Supplies the cache-clearing entry, whose description speaks of fine-grained control over the
 * dataDir directory. It is found as an AbsChunk service, uses id "storage_clear", and opens
 * DebugStorageClearFragment.
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.DebugStorageClearFragment
import com.app.debug.spi.abs.AbsChunk
import com.google.auto.service.AutoService
import com.tencent.matrix.trace.core.AppMethodBeat

@AutoService(AbsChunk::class)
class StorageClearChunk : AbsChunk() {
    override var name: String = "清理缓存"
        set(value) {
            AppMethodBeat.i(16416)
            field = value
            AppMethodBeat.o(16416)
        }
    /**
     * This icon address is the same one used by the other storage entries, so the name,
     * description, id and fragment are what set this entry apart.
     */
    override var icon: String = "https://assets.example/debug/save.png"
        set(value) {
            AppMethodBeat.i(16417)
            field = value
            AppMethodBeat.o(16417)
        }
    override var desc: String = "精细化控制dataDir目录"
        set(value) {
            AppMethodBeat.i(16418)
            field = value
            AppMethodBeat.o(16418)
        }

    override val id: String get() = "storage_clear"

    override fun getFragmentClass(): Class<*>? {return DebugStorageClearFragment::class.java }
}
