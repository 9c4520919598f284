/*
 * Provides log-style calls and a stack-trace formatter in a single object. Every method first
 * calls PatchProxy.proxy with the shared changeQuickRedirect. When isSupported is true it returns
 * the patched result; otherwise it runs its own body. AppMethodBeat.i and AppMethodBeat.o wrap
 * each method with the same id on every return path.
 */
package ctrip.android.sephone.apiutils

import android.text.TextUtils

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

object LogUtil {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Has no condition, so the canLog branches in e, v, w and d are always taken.
     */
    fun canLog(): Boolean {
        return true
    }

    /**
     * Returns 0 whenever no patch handles the call. tag is never read, and msg only goes to
     * TextUtils.isEmpty, whose result is discarded.
     */
    fun e(tag: String, msg: String): Int {
        AppMethodBeat.i(90888)
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(tag, msg), this, changeQuickRedirect, false, 25999, arrayOf<Class<*>>(String::class.java, String::class.java), Int::class.java)
        if (proxyResult.isSupported) {
            return (proxyResult.result as Int).apply { AppMethodBeat.o(90888) }
        }
        val ret = 0
        if (canLog()) {
            // nothing is written to the log, the message is only checked
            TextUtils.isEmpty(msg)
        }
        return ret.also { AppMethodBeat.o(90888) }
    }

    /**
     * v, w and d share one shape: without a patch they return 0, and the result of canLog is
     * ignored.
     */
    fun v(tag: String, msg: String): Int {
        AppMethodBeat.i(90889)
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(tag, msg), this, changeQuickRedirect, false, 26000, arrayOf<Class<*>>(String::class.java, String::class.java), Int::class.java)
        if (proxyResult.isSupported) {
            return (proxyResult.result as Int).apply { AppMethodBeat.o(90889) }
        }
        val ret = 0
        canLog()
        return ret.also { AppMethodBeat.o(90889) }
    }

    fun w(tag: String, msg: String): Int {
        AppMethodBeat.i(90890)
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(tag, msg), this, changeQuickRedirect, false, 26001, arrayOf<Class<*>>(String::class.java, String::class.java), Int::class.java)
        if (proxyResult.isSupported) {
            return (proxyResult.result as Int).apply { AppMethodBeat.o(90890) }
        }
        val ret = 0
        canLog()
        return ret.also { AppMethodBeat.o(90890) }
    }

    fun d(tag: String, msg: String): Int {
        AppMethodBeat.i(90891)
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(tag, msg), this, changeQuickRedirect, false, 26002, arrayOf<Class<*>>(String::class.java, String::class.java), Int::class.java)
        if (proxyResult.isSupported) {
            return (proxyResult.result as Int).apply { AppMethodBeat.o(90891) }
        }
        val ret = 0
        canLog()
        return ret.also { AppMethodBeat.o(90891) }
    }

    /**
     * Formats only the frames of e itself, one per line with a trailing newline, so a two-frame
     * trace gives "frameA\nframeB\n". Causes and suppressed throwables are left out, and a null e
     * or an empty stack gives "".
     */
    fun getErrorStackTrace(e: Throwable?): String {
        AppMethodBeat.i(90892)
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(e), this, changeQuickRedirect, false, 26003, arrayOf<Class<*>>(Throwable::class.java), String::class.java)
        if (proxyResult.isSupported) {
            return (proxyResult.result as String).apply { AppMethodBeat.o(90892) }
        }
        if (null == e) {
            AppMethodBeat.o(90892)
            return ""
        }
        val sb = StringBuilder("")
        val stackTrace = e.stackTrace
        for (element in stackTrace) {
            sb.append(element)
            sb.append("\n")
        }
        val result = sb.toString()
        AppMethodBeat.o(90892)
        return result
    }
}
