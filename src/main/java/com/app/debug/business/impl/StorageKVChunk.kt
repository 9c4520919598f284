/*
 * Supplies the KV-management entry, whose description speaks of create, read, update and delete on
 * SP-stored data. It is found as an AbsChunk service and opens DebugStorageKvFragment.
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.DebugStorageKvFragment
import com.app.debug.spi.abs.AbsChunk
import com.google.auto.service.AutoService
import com.tencent.matrix.trace.core.AppMethodBeat

@AutoService(AbsChunk::class)
class StorageKVChunk : AbsChunk() {
    override var name: String = "KV管理"
        set(value) {
            AppMethodBeat.i(16422)
            field = value
            AppMethodBeat.o(16422)
        }
    override var icon: String = "https://assets.example/debug/save.png"
        set(value) {
            AppMethodBeat.i(16423)
            field = value
            AppMethodBeat.o(16423)
        }
    override var desc: String = "对SP存储数据CURD"
        set(value) {
            AppMethodBeat.i(16424)
            field = value
            AppMethodBeat.o(16424)
        }

    /**
     * The id string is "storage_sp" and not a form of the class name, so any code that looks this
     * entry up by id must use exactly this value.
     */
    override val id: String get() = "storage_sp"

    override fun getFragmentClass(): Class<*>? {  return DebugStorageKvFragment::class.java }
}
