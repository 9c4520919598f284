/*
 * Offers a "shark" plugin whose "getString" method looks up a string by appid and key through
 * Shark, filling in format arguments taken from args. execute routes by method name and returns
 * null for other names. It also reports any caught exception and then returns null.
 */
package com.ctrip.ibu.framework.baseview.foxpage.plugin

import com.ctrip.ibu.foxpage.component.contract.FPPlugin
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class IBUFPSharkPlugin: FPPlugin {
    override fun pluginName(): String {
        return "shark"
    }

    override fun execute(method: String, args: Map<String, Any?>): String? {

        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(method, args), this, changeQuickRedirect, false, 6440, arrayOf<Class<*>?>(String::class.java, Map::class.java))
        if(patchResult.isSupported) {
            return patchResult.result as String?
        }

        var result: String? = null
        try {
            when(method) {
                "getString" -> result = getString(args)
            }
        } catch (e: Exception) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.foxPage.plugin")
                    .addErrorMsg(e.message).get())
        }
        return result
    }

    private fun getString(args: Map<String, Any?>): String {

        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(args), this, changeQuickRedirect, false, 6441, arrayOf<Class<*>?>(Map::class.java))
        if(patchResult.isSupported) {
            return patchResult.result as String
        }

        // appid and key may be null and are passed on unchanged. "args" must be an array, though:
        // if it is missing, a null cannot be cast to the non-null Array<Any>, and a List also
        // fails the cast; execute reports either error.
        val appid: String? = args["appid"] as String?
        val key: String? = args["key"] as String?
        val varArgs: Array<Any> = args["args"] as Array<Any>
        // The spread operator passes each array element as a separate format argument.
        return Shark.getStringWithAppid(appid, key, *varArgs)
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
