/*
 * Registers a "dynamicImage" plugin whose one method, "getDynamicImageUrl", turns an image URL
 * plus width, height and quality into a URL built by DYImageUtil. execute routes by method name
 * and returns null for any other name. It also reports any exception from the lookup and then
 * returns null. As in the other plugins, a patch found through PatchProxy can supply the result
 * first.
 */
package com.ctrip.ibu.framework.baseview.foxpage.plugin

import com.ctrip.ibu.english.base.image.dimg.DYImageUtil
import com.ctrip.ibu.foxpage.component.contract.FPPlugin
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class IBUFPDynamicImagePlugin : FPPlugin {

    override fun pluginName(): String {
        return "dynamicImage"
    }

    override fun execute(method: String, args: Map<String, Any?>): String? {
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(method, args), this, changeQuickRedirect, false, 6434, arrayOf<Class<*>?>(String::class.java, Map::class.java))
        if (patchResult.isSupported) {
            return patchResult.result as String?
        }

        var result: String? = null
        try {
            when(method) {
                "getDynamicImageUrl" -> result = getDynamicImageUrl(args)
            }
        } catch (e: Exception) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.foxPage.plugin")
                    .addErrorMsg(e.message).get())
        }
        return result
    }

    private fun getDynamicImageUrl(args: Map<String, Any?>): String {
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(args), this, changeQuickRedirect, false, 6435, arrayOf<Class<*>?>(Map::class.java))
        if (patchResult.isSupported) {
            return patchResult.result as String
        }

        // All three Int casts run before the URL check, so a missing width throws even when
        // imageUrl is empty. A Long or null value also fails the cast, and execute reports it.
        val imageUrl: String? = args["imageUrl"] as String?
        val width: Int = args["width"] as Int
        val height: Int = args["height"] as Int
        val quality: Int = args["quality"] as Int
        // The !! turns a null from DYImageUtil into an exception, which execute reports before
        // yielding null.
        return if (imageUrl.isNullOrEmpty()) "" else DYImageUtil.buildDyImageUrl(imageUrl, width, height, quality)!!
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
