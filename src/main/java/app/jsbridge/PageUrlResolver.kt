/*
 * Turns a page identifier into whatever PageConverter.convert returns for it. If PatchProxy
 * reports the call as supported, its result is returned instead.
 */
package app.jsbridge

import app.page.PageConverter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

object PageUrlResolver {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun resolvePage(page: String): String {
        AppMethodBeat.i(2463)
        val result = PatchProxy.proxy(arrayOf<Any>(page), null, changeQuickRedirect, true, 21416, arrayOf<Class<*>>(String::class.java))
        if (result.isSupported) {
            val patched = result.result as String
            AppMethodBeat.o(2463)
            return patched
        }
        // The page string goes to the converter unchanged, and its result is returned as is.
        val resolvedPage = PageConverter.convert(page)
        AppMethodBeat.o(2463)
        return resolvedPage
    }
}
