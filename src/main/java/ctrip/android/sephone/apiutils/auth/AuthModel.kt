/*
 * Holds twelve mutable string values, each starting as "TBD", with plain getters and setters that
 * all follow one pattern. Each setter opens a trace mark with AppMethodBeat.i and asks PatchProxy
 * whether the call is taken over, using the changeQuickRedirect field in the companion object. It
 * then either returns early or stores the new value, and it closes the mark with AppMethodBeat.o
 * on both paths. No property depends on another, so they can be set in any order.
 */
package ctrip.android.sephone.apiutils.auth

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

class AuthModel {

    /**
     * Stays "TBD" until a caller assigns it, and the setter stores any string without checking it.
     */
    var address = "TBD"
        set(value) {
            // This number must match the one given to AppMethodBeat.o on every exit of this setter
            // so that entry and exit pair up, and each setter uses its own number.
            AppMethodBeat.i(90916)
            // The new value goes in an array next to its parameter type String, and 26025 sets
            // this setter apart from the other eleven. When the result reports isSupported, the
            // assignment is skipped and the old value stays.
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 26025, arrayOf(String::class.java), Void.TYPE).isSupported) {
                // The early return needs its own closing mark, or the entry mark opened above
                // would stay unmatched.
                AppMethodBeat.o(90916)
                return
            }
            // This runs only when the proxy check declines the call, and the default getter reads
            // from this backing field.
            field = value
            AppMethodBeat.o(90916)
        }

    var push = "TBD"
        set(value) {
            AppMethodBeat.i(90917)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 26026, arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90917)
                return
            }
            field = value
            AppMethodBeat.o(90917)
        }

    var camera = "TBD"
        set(value) {
            AppMethodBeat.i(90918)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 26027, arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90918)
                return
            }
            field = value
            AppMethodBeat.o(90918)
        }

    var location = "TBD"
        set(value) {
            AppMethodBeat.i(90919)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 26028, arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90919)
                return
            }
            field = value
            AppMethodBeat.o(90919)
        }

    var remind = "TBD"
        set(value) {
            AppMethodBeat.i(90920)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 26029, arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90920)
                return
            }
            field = value
            AppMethodBeat.o(90920)
        }

    var gyro = "TBD"
        set(value) {
            AppMethodBeat.i(90921)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 26030, arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90921)
                return
            }
            field = value
            AppMethodBeat.o(90921)
        }

    var calendar = "TBD"
        set(value) {
            AppMethodBeat.i(90922)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 26031, arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90922)
                return
            }
            field = value
            AppMethodBeat.o(90922)
        }

    var photo = "TBD"
        set(value) {
            AppMethodBeat.i(90923)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 26032, arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90923)
                return
            }
            field = value
            AppMethodBeat.o(90923)
        }

    var accelerometer = "TBD"
        set(value) {
            AppMethodBeat.i(90924)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 26033, arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90924)
                return
            }
            field = value
            AppMethodBeat.o(90924)
        }

    var stepCounting = "TBD"
        set(value) {
            AppMethodBeat.i(90925)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 26034, arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90925)
                return
            }
            field = value
            AppMethodBeat.o(90925)
        }

    var audio = "TBD"
        set(value) {
            AppMethodBeat.i(90926)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 26035, arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90926)
                return
            }
            field = value
            AppMethodBeat.o(90926)
        }

    /**
     * This is the last property, and like the others only its setter goes through PatchProxy and
     * the trace marks, while reads are plain.
     */
    var fpr = "TBD"
        set(value) {
            AppMethodBeat.i(90927)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 26036, arrayOf(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(90927)
                return
            }
            field = value
            AppMethodBeat.o(90927)
        }

    /**
     * Every instance shares this field, so one assignment here changes the proxy check in all
     * twelve setters on every AuthModel object.
     */
    companion object {
        /**
         * Exposes changeQuickRedirect as a plain static field rather than through companion
         * accessors, so code outside Kotlin can read and assign it directly.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
