/*
 * Adds a debug-panel entry titled for code testing that supplies a fragment class instead of
 * overriding launch. It names the same fragment, ConCreateDebugCommonFragment, as the network
 * entry, so the id is what differs between the two. Each of its three setters stores a value only
 * when PatchProxy, called with the companion's changeQuickRedirect, reports no supported patched
 * result.
 */
package app.debug.entries

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.google.auto.service.AutoService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import app.debug.core.DebugChunk

@AutoService(DebugChunk::class)
class CodeTestEntry : DebugChunk() {
    override var title: String = "代码测试"
        set(value) {
            AppMethodBeat.i(11043)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 30979, arrayOf(String::class.java)).isSupported) {
                AppMethodBeat.o(11043)
                return
            }
            field = value
            AppMethodBeat.o(11043)
        }
    override var imageUrl: String = "https://images.example/debug/debug.png"
        set(value) {
            AppMethodBeat.i(11044)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 30980, arrayOf(String::class.java)).isSupported) {
                AppMethodBeat.o(11044)
                return
            }
            field = value
            AppMethodBeat.o(11044)
        }
    override var description: String = ""
        set(value) {
            AppMethodBeat.i(11045)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 30981, arrayOf(String::class.java)).isSupported) {
                AppMethodBeat.o(11045)
                return
            }
            field = value
            AppMethodBeat.o(11045)
        }

    /**
     * Returns the class, not an instance; creating and showing the fragment is left to whatever
     * consumes the DebugChunk.
     */
    override fun getFragmentClass(): Class<*>? {
        return ConCreateDebugCommonFragment::class.java
    }

    override fun getId(): String {
        return "codetest"
    }

    /**
     * Shared by every instance. The setters read it on each call, so replacing it changes their
     * behaviour at once.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
