/*
 * Declares an AbsChunk registered through AutoService with the same shape as CodeTestChunk: a
 * fixed "network" id, PatchProxy-guarded setters for name, icon and desc, and getFragmentClass
 * returning ConCreateDebugCommonFragment.
 */
package com.eltatro.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.app.debug.spi.abs.AbsChunk
import com.google.auto.service.AutoService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

@AutoService(AbsChunk::class)
class NetWorkChunk : AbsChunk() {
    companion object {
        /**
         * This static field is handed to PatchProxy.proxy by each setter in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The id is a getter with no backing field, so no code can change it.
     */
    override val id: String get() = "network"

    override var name: String = "网络调试"
        set(value) {
            // AppMethodBeat.o(76139) is called on both return paths to close the trace opened
            // here.
            AppMethodBeat.i(76139);
            // When the proxied call is supported, the incoming name is ignored and the old one
            // remains.
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14635,
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(76139);
                return;
            } else {
                field = value;
                AppMethodBeat.o(76139);
                return;
            }
        }

    override var icon = "https://images.debug-assets.example/icons/internet.png"
        set(value) {
            AppMethodBeat.i(76140);
            // The icon is stored only when the proxy reports no support.
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14636,
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(76140);
                return;
            } else {
                field = value;
                AppMethodBeat.o(76140);
                return;
            }
        }
    override var desc = ""
        set(value) {
            AppMethodBeat.i(76141);
            // The desc setter follows the same rule, so desc stays at its initial value whenever
            // the proxy claims the call.
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14637,
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(76141);
                return;
            } else {
                field = value;
                AppMethodBeat.o(76141);
                return;
            }
        }
    /**
     * Both this chunk and CodeTestChunk point at ConCreateDebugCommonFragment.
     */
    override fun getFragmentClass(): Class<*>? {
        return ConCreateDebugCommonFragment::class.java
    }
}
