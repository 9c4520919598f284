/*
 * Exposes a "cmpc" plugin to FoxPage: execute dispatches on the method name, and its one supported
 * name, "call", reads a module, method and parameter map from args and runs that call through
 * CMPC. The caller blocks until the first result arrives. Unknown names, and any caught exception,
 * give a null result. Each method first asks PatchProxy whether a patch takes over.
 */
package com.ctrip.ibu.framework.baseview.foxpage.plugin

import com.ctrip.ibu.foxpage.component.contract.FPPlugin
import com.ctrip.ibu.framework.cmpc.CMPC
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class IBUFPCMPCPlugin: FPPlugin {

    override fun pluginName(): String {
        return "cmpc"
    }

    override fun execute(method: String, args: Map<String, Any?>): Any? {
        // If a Robust patch handles this method, its result is returned as is and nothing below
        // runs.
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(method, args), this, changeQuickRedirect, false, 6432, arrayOf<Class<*>?>(String::class.java, Map::class.java))
        if (patchResult.isSupported) {
            return patchResult.result
        }
        var result: Any? = null
        try {
            when(method) {
                "call" -> result = call(args)
            }
        } catch (e: Exception) {
            // Any failure is reported here, such as a missing key, a wrong type or an error
            // emitted by the CMPC call, and execute then returns null instead of throwing.
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.foxPage.plugin")
                    .addErrorMsg(e.message).get())
        }
        return result
    }

    private fun call(params: Map<String, Any?>): Any? {
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(params), this, changeQuickRedirect, false, 6433, arrayOf<Class<*>?>(Map::class.java))
        if (patchResult.isSupported) {
            return patchResult.result
        }
        // These casts throw if "module", "method" or "params" is missing or has another type;
        // execute catches that.
        val module = params["module"] as String
        val methodName = params["method"] as String
        val innerParams = params["params"] as Map<String, *>

        return CMPC.ofModule(module)
                .method(methodName)
                .params(innerParams)
                // The call runs on subscription; its one result is waited for here.
                .call<Any>()
                .blockingFirst()
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
