/*
 * Provides a "statistics" plugin whose "trace" method forwards a tag and an optional data map to
 * UbtUtil.trace. execute returns Unit after a "trace" call. It returns null for unknown names, or
 * when an exception is caught and reported.
 */
package com.ctrip.ibu.framework.baseview.foxpage.plugin

import com.ctrip.ibu.foxpage.component.contract.FPPlugin
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class IBUFPStatisticsPlugin : FPPlugin {
    override fun pluginName(): String {
        return "statistics"
    }

    override fun execute(method: String, args: Map<String, Any?>): Unit? {

        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(method, args), this, changeQuickRedirect, false, 6443, arrayOf<Class<*>?>(String::class.java, Map::class.java))
        if (patchResult.isSupported) {
            return patchResult.result as Unit?
        }

        var result: Unit? = null
        try {
            when (method) {
                "trace" -> result = trace(args)
            }
        } catch (e: Exception) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.foxPage.plugin")
                    .addErrorMsg(e.message).get())
        }
        return result
    }

    private fun trace(args: Map<String, Any?>) {
        // Unlike the other plugins, a patch's result is dropped here; only whether the patch
        // handled the call matters.
        if (PatchProxy.proxy(arrayOf<Any?>(args), this, changeQuickRedirect, false, 6444, arrayOf<Class<*>?>(Map::class.java)).isSupported) {
            return
        }

        // Without a String tag the call ends quietly and nothing is traced. Data that is not a map
        // becomes null instead of failing.
        val tag: String = args["tag"] as? String ?: return
        val data: Map<*, *>? = args["data"] as? Map<*, *>
        UbtUtil.trace(tag, data)
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
