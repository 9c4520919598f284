/*
 * Declares an AbsChunk that AutoService registers for ServiceLoader discovery. Its id is fixed,
 * its name, icon and desc can be changed through setters that consult PatchProxy, and
 * getFragmentClass names ConCreateDebugCommonFragment. It does not override onClickWithReturn.
 */
package com.eltatro.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.app.debug.spi.abs.AbsChunk
import com.google.auto.service.AutoService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * <pre><code>Description: 代码测试</code><pre/>
 */
@AutoService(AbsChunk::class)
class CodeTestChunk : AbsChunk() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Because the id is a getter with no backing field, it cannot be reassigned and always yields
     * "codetest".
     */
    override val id: String get() = "codetest"

    override var name: String = "代码测试"
        set(value) {
            // AppMethodBeat.i and AppMethodBeat.o share the number 76132, and both return paths
            // call o before leaving, so the trace pair stays balanced.
            AppMethodBeat.i(76132);
            // If the proxy result reports isSupported, the setter returns without storing, so the
            // new name is discarded.
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14628,
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(76132);
                return;
            } else {
                // The backing field is written only on the branch where PatchProxy declined the
                // call.
                field = value;
                AppMethodBeat.o(76132);
                return;
            }
        }

    override var icon = "https://images.debug-assets.example/icons/debug.png"
        set(value) {
            // This uses the same guard as the name setter, with its own trace and proxy numbers.
            AppMethodBeat.i(76133);
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14629,
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(76133);
                return;
            } else {
                field = value;
                AppMethodBeat.o(76133);
                return;
            }
        }
    override var desc = ""
        set(value) {
            AppMethodBeat.i(76134);
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14630,
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(76134);
                return;
            } else {
                field = value;
                AppMethodBeat.o(76134);
                return;
            }
        }
    /**
     * This returns the same fragment class as NetWorkChunk.
     */
    override fun getFragmentClass(): Class<*>? {
        return ConCreateDebugCommonFragment::class.java
    }

}
