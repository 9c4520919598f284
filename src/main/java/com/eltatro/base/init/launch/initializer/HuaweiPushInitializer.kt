/*
 * Runs Huawei push setup as an App Startup component. It first initializes AppInstance with the
 * Context and then calls AutoInitHelper.doAutoInit. Each method checks PatchProxy first, so a
 * loaded hot patch can replace its body. Without a patch, create hands off to initHuaweiPush and
 * reports no dependencies.
 */
package com.eltatro.base.init.launch.initializer

import android.content.Context
import androidx.startup.Initializer
import app.config.AppInstance
import com.huawei.hms.aaid.init.AutoInitHelper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat

class HuaweiPushInitializer : Initializer<Unit> {
    companion object{
        // Assigned by the hot-patch runtime when a patch is loaded
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun create(context: Context) {
        if(PatchProxy.proxy(arrayOf<Any>(context),this, changeQuickRedirect,false,23456,arrayOf(
                Context::class.java
            )).isSupported){}else {
            initHuaweiPush(context)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        AppMethodBeat.i(4267)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(),this, changeQuickRedirect,false,23455,arrayOf<Class<*>>())
        if(result.isSupported){
            @Suppress("UNCHECKED_CAST")
            val patched = result.result as List<Class<out Initializer<*>>>
            AppMethodBeat.o(4267)
            return patched
        }else{
            AppMethodBeat.o(4267)
            // Returning an empty list means no other initializer is required to finish before this
            // one.
            return mutableListOf()
        }
    }

    fun initHuaweiPush(context: Context){
        AppMethodBeat.i(4266)
        if(PatchProxy.proxy(arrayOf<Any>(context),this, changeQuickRedirect,false,23454,arrayOf(
                Context::class.java
            )).isSupported){
            // The trace closes here too, so the i/o pair matches even when the patch skips the
            // Huawei calls.
            AppMethodBeat.o(4266)}else{
        // AppInstance is initialized before doAutoInit runs. Keep this order when adding steps.
        AppInstance.initialize(context)
        AutoInitHelper.doAutoInit(context)
        AppMethodBeat.o(4266)
        }
    }
}
