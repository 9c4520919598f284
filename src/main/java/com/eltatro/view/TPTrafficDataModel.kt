/*
 * Holds one leg of a traffic route as three strings: a required mode and duration, plus an
 * optional transfer duration. Mode and duration copy lateinit behaviour by hand. Each keeps a
 * private nullable backing field, and its getter throws UninitializedPropertyAccessException until
 * the setter has stored a value, so callers must set both before reading. Every accessor first
 * hands the call to PatchProxy with changeQuickRedirect. When the returned result is supported,
 * that result replaces the normal read or write.
 */
package com.eltatro.view

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat

class TPTrafficDataModel {

    var mode: String
        get() {
            // AppMethodBeat.i and o bracket every accessor with the same number, and o is called
            // on each return path, including the patched one.
            AppMethodBeat.i(80753)
            val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19039, arrayOfNulls<Class<*>>(0),
                    String::class.java)
            // A supported patch result is returned as it is, and in that case the backing field is
            // never read.
            if (result.isSupported) {
                val value = result.result as String
                AppMethodBeat.o(80753)
                return value
            }
            val str = modeValue
            if (str != null) {
                AppMethodBeat.o(80753)
                return str
            }
            // Reached only while modeValue is still null, because the setter never ran or a patch
            // handled every write.
            throw UninitializedPropertyAccessException("lateinit property mode has not been initialized")
        }
        set(value) {
            AppMethodBeat.i(80754)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 19040, arrayOf<Class<*>>(String::class.java),
                    Void.TYPE).isSupported) {
                AppMethodBeat.o(80754)
                return
            }
            modeValue = value
            AppMethodBeat.o(80754)
        }
    private var modeValue: String? = null

    var duration: String
        get() {
            AppMethodBeat.i(80755)
            val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19041, arrayOfNulls<Class<*>>(0),
                    String::class.java)
            if (result.isSupported) {
                val value = result.result as String
                AppMethodBeat.o(80755)
                return value
            }
            val str = durationValue
            if (str != null) {
                AppMethodBeat.o(80755)
                return str
            }
            throw UninitializedPropertyAccessException("lateinit property duration has not been initialized")
        }
        set(value) {
            AppMethodBeat.i(80756)
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 19042, arrayOf<Class<*>>(String::class.java),
                    Void.TYPE).isSupported) {
                AppMethodBeat.o(80756)
                return
            }
            durationValue = value
            AppMethodBeat.o(80756)
        }
    private var durationValue: String? = null

    /**
     * Unlike mode and duration, this may stay null, and it is read and written without a patch
     * hook.
     */
    var transferDuration: String? = null
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
