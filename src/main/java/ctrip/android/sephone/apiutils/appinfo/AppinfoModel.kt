/*
 * Holds ten mutable String properties, each starting as "" and read through the default getter.
 * Every setter first asks PatchProxy.proxy, using the companion's changeQuickRedirect, whether a
 * patched setter handles the value. When isSupported is true the setter returns without storing,
 * so the old value stays; otherwise it assigns the backing field. AppMethodBeat.i and
 * AppMethodBeat.o wrap each setter with one id, and both exit paths call o.
 */
package ctrip.android.sephone.apiutils.appinfo

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

class AppinfoModel constructor() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /*apk proprerty */
    var firstInstallTime : String = ""
        set(value) {
            AppMethodBeat.i(90894)
            // Void.TYPE as the declared return type marks the proxied setter as returning nothing,
            // so only isSupported is read from the result.
            if(PatchProxy.proxy(arrayOf<Any?>(value),this,changeQuickRedirect,false,26004,arrayOf(String::class.java),Void.TYPE).isSupported){
                // On this path the field keeps whatever it held before, for example "" on a new
                // instance, and o still runs so the traced span is closed.
                AppMethodBeat.o(90894)
                return
            }
            // field writes the backing store directly; assigning firstInstallTime here instead
            // would call this setter again and recurse without end.
            field = value
            AppMethodBeat.o(90894)
        }

    /**
     * The setters from lastUpdateTime down to nativeLibraryDir repeat the same steps, each with
     * its own ids. A new property must call o on both the skipped path and the storing path.
     */
    var lastUpdateTime : String = ""
        set(value) {
            AppMethodBeat.i(90895)
            if(PatchProxy.proxy(arrayOf<Any?>(value),this,changeQuickRedirect,false,26005,arrayOf(String::class.java),Void.TYPE).isSupported){
                AppMethodBeat.o(90895)
                return
            }
            field = value
            AppMethodBeat.o(90895)
        }
    var versionName : String = ""
        set(value) {
            AppMethodBeat.i(90896)
            if(PatchProxy.proxy(arrayOf<Any?>(value),this,changeQuickRedirect,false,26006,arrayOf(String::class.java),Void.TYPE).isSupported){
                AppMethodBeat.o(90896)
                return
            }
            field = value
            AppMethodBeat.o(90896)
        }
    var versionCode : String = ""
        set(value) {
            AppMethodBeat.i(90897)
            if(PatchProxy.proxy(arrayOf<Any?>(value),this,changeQuickRedirect,false,26007,arrayOf(String::class.java),Void.TYPE).isSupported){
                AppMethodBeat.o(90897)
                return
            }
            field = value
            AppMethodBeat.o(90897)
        }
    var appSignature : String = ""
        set(value) {
            AppMethodBeat.i(90898)
            if(PatchProxy.proxy(arrayOf<Any?>(value),this,changeQuickRedirect,false,26008,arrayOf(String::class.java),Void.TYPE).isSupported){
                AppMethodBeat.o(90898)
                return
            }
            field = value
            AppMethodBeat.o(90898)
        }
    var sourceDir : String = ""
        set(value) {
            AppMethodBeat.i(90899)
            if(PatchProxy.proxy(arrayOf<Any?>(value),this,changeQuickRedirect,false,26009,arrayOf(String::class.java),Void.TYPE).isSupported){
                AppMethodBeat.o(90899)
                return
            }
            field = value
            AppMethodBeat.o(90899)
        }
    var processName : String = ""
        set(value) {
            AppMethodBeat.i(90900)
            if(PatchProxy.proxy(arrayOf<Any?>(value),this,changeQuickRedirect,false,26010,arrayOf(String::class.java),Void.TYPE).isSupported){
                AppMethodBeat.o(90900)
                return
            }
            field = value
            AppMethodBeat.o(90900)
        }
    var dataDir : String = ""
        set(value) {
            AppMethodBeat.i(90901)
            if(PatchProxy.proxy(arrayOf<Any?>(value),this,changeQuickRedirect,false,26011,arrayOf(String::class.java),Void.TYPE).isSupported){
                AppMethodBeat.o(90901)
                return
            }
            field = value
            AppMethodBeat.o(90901)
        }

    var bundleName : String = ""
        set(value) {
            AppMethodBeat.i(90902)
            if(PatchProxy.proxy(arrayOf<Any?>(value),this,changeQuickRedirect,false,26012,arrayOf(String::class.java),Void.TYPE).isSupported){
                AppMethodBeat.o(90902)
                return
            }
            field = value
            AppMethodBeat.o(90902)
        }
    /**
     * Any value, "" included, is stored exactly as given, with no trimming or validation beyond
     * the non-null String type.
     */
    var nativeLibraryDir : String = ""
        set(value) {
            AppMethodBeat.i(90903)
            if(PatchProxy.proxy(arrayOf<Any?>(value),this,changeQuickRedirect,false,26013,arrayOf(String::class.java),Void.TYPE).isSupported){
                AppMethodBeat.o(90903)
                return
            }
            field = value
            // o runs after the assignment, so the traced span covers the store itself.
            AppMethodBeat.o(90903)
        }
}
