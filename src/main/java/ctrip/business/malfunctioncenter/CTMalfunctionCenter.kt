/*
 * Keeps one process-wide handler and forwards malfunction reports to it. init must run before
 * collect, because collect drops reports while no handler is set.
 */
package ctrip.business.malfunctioncenter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

object CTMalfunctionCenter {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Null until init runs, and replaced by each later init call.
     */
    private var handler: CTMalfunctionCenterHandler? = null

    fun init(handler: CTMalfunctionCenterHandler) {
        // AppMethodBeat.i and AppMethodBeat.o mark method entry and exit for Matrix tracing, so
        // every return path calls o.
        AppMethodBeat.i(101056)
        // When the Robust PatchProxy reports the call as supported, init returns early without
        // storing the handler.
        if (PatchProxy.proxy(arrayOf(handler), this, changeQuickRedirect, false, 35405, arrayOf(CTMalfunctionCenterHandler::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(101056)
            return
        }
        this.handler = handler
        AppMethodBeat.o(101056)
    }

    /**
     * throwable defaults to null, so callers may omit it.
     */
    fun collect(pageType: CTMcPageType, ubtKey: String, bizName: String, category: CTMcCategory, exitInfo: Map<String, Any?>, throwable: Throwable? = null) {
        AppMethodBeat.i(101057)
        if (PatchProxy.proxy(arrayOf(pageType, ubtKey, bizName, category, exitInfo, throwable), this, changeQuickRedirect, false, 35406, arrayOf(CTMcPageType::class.java, String::class.java, String::class.java, CTMcCategory::class.java, Map::class.java, Throwable::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(101057)
            return
        }
        // Without a registered handler the report is dropped
        handler?.collect(pageType, ubtKey, bizName, category, exitInfo, throwable)
        AppMethodBeat.o(101057)
    }

}
