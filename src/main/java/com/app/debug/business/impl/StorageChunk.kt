/*
 * Supplies the disk-management entry, which shows app data statistics. It is found as an AbsChunk
 * service, identified by id "storage", and opens ConCreateDebugCommonFragment.
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.app.debug.spi.abs.AbsChunk
import com.google.auto.service.AutoService
import com.tencent.matrix.trace.core.AppMethodBeat

@AutoService(AbsChunk::class)
class StorageChunk : AbsChunk() {
    override var name: String = "磁盘管理"
        set(value) {
            AppMethodBeat.i(16413)
            field = value
            AppMethodBeat.o(16413)
        }
    override var icon: String = "https://assets.example/debug/save.png"
        set(value) {
            AppMethodBeat.i(16414)
            field = value
            AppMethodBeat.o(16414)
        }
    override var desc: String = "统计应用数据"
        set(value) {
            AppMethodBeat.i(16415)
            field = value
            AppMethodBeat.o(16415)
        }

    override val id: String get() = "storage"

    /**
     * Several entries in this package return this same fragment class, so the class alone cannot
     * tell them apart; of the members shown, only name, icon, desc and id differ between them.
     */
    override fun getFragmentClass(): Class<*>? {  return ConCreateDebugCommonFragment::class.java  }
}
