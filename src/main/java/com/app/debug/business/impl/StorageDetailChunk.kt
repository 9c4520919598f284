/*
 * Supplies the sandbox-browsing entry, which gives a quick view of the app's sandbox files. It is
 * found as an AbsChunk service, uses id "storage_detail", and opens FileExplorerFragment from the
 * explorer package instead of a fragment from business.fragment.
 */
package com.app.debug.business.impl

import com.app.debug.dokit.floatImpl.explorer.FileExplorerFragment
import com.app.debug.spi.abs.AbsChunk
import com.google.auto.service.AutoService
import com.tencent.matrix.trace.core.AppMethodBeat

@AutoService(AbsChunk::class)
class StorageDetailChunk : AbsChunk() {
    override var name: String = "沙盒浏览"
        set(value) {
            AppMethodBeat.i(16419)
            field = value
            AppMethodBeat.o(16419)
        }
    override var icon: String = "https://assets.example/debug/save.png"
        set(value) {
            AppMethodBeat.i(16420)
            field = value
            AppMethodBeat.o(16420)
        }
    override var desc: String = "快捷查看沙盒文件"
        set(value) {
            AppMethodBeat.i(16421)
            field = value
            AppMethodBeat.o(16421)
        }

    override val id: String get() = "storage_detail"

    /**
     * This override never returns null; it always gives the FileExplorerFragment class object,
     * even though the return type allows null.
     */
    override fun getFragmentClass(): Class<*>? { return FileExplorerFragment::class.java }
}
