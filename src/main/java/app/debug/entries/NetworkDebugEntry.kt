/*
 * Adds a debug-panel entry for network debugging whose content is a fragment class rather than a
 * launch action. Title, image URL and an empty description are set up front. Each setter writes
 * its backing field only after PatchProxy, given the companion's changeQuickRedirect, reports no
 * supported result. The entry shares ConCreateDebugCommonFragment with the code-test entry and is
 * told apart by its id.
 */
package app.debug.entries

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import app.debug.core.DebugChunk

@AutoService(DebugChunk::class)
class NetworkDebugEntry : DebugChunk() {
    override var title: String = "网络调试"
        set(value) {
            AppMethodBeat.i(11040)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 30976, arrayOf(String::class.java)).isSupported) {
                AppMethodBeat.o(11040)
                return
            }
            field = value
            AppMethodBeat.o(11040)
        }
    /**
     * Unlike the activity entries, which leave imageUrl empty and set iconRes, this entry supplies
     * an image address and no icon override.
     */
    override var imageUrl: String = "https://images.example/debug/internet.png"
        set(value) {
            AppMethodBeat.i(11041)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 30977, arrayOf(String::class.java)).isSupported) {
                AppMethodBeat.o(11041)
                return
            }
            field = value
            AppMethodBeat.o(11041)
        }
    override var description: String = ""
        set(value) {
            AppMethodBeat.i(11042)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 30978, arrayOf(String::class.java)).isSupported) {
                AppMethodBeat.o(11042)
                return
            }
            field = value
            AppMethodBeat.o(11042)
        }

    override fun getId(): String {
        return "network"
    }

    override fun getFragmentClass(): Class<*>? {
        return ConCreateDebugCommonFragment::class.java
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
