/*
 * Sets up ML Kit through App Startup. Unlike the other startup components here, create returns a
 * value: the MlKitContext, which App Startup keeps as this component's result. Each method asks
 * PatchProxy first, and a patch that handles the call supplies the return value in result.result.
 * Otherwise create delegates to initMlkit, which calls MlKitContext.initializeIfNeeded with the
 * Context.
 */
package com.eltatro.base.init.launch.initializer

import android.content.Context
import androidx.startup.Initializer
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat

class MlkitInitializer : Initializer<MlKitContext> {
    companion object{
        // Assigned by the hot-patch runtime when a patch is loaded
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun create(context: Context): MlKitContext {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(context),this, changeQuickRedirect,false,23459,arrayOf(
                Context::class.java
            ))
        // A patched create returns the patch's object directly and never reaches initMlkit.
        if(result.isSupported){return result.result as MlKitContext}else {
            return initMlkit(context)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        AppMethodBeat.i(4269)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(),this, changeQuickRedirect,false,23458,arrayOf<Class<*>>())
        if(result.isSupported){
            @Suppress("UNCHECKED_CAST")
            val patched = result.result as List<Class<out Initializer<*>>>
            AppMethodBeat.o(4269)
            return patched}else{
            AppMethodBeat.o(4269)
            return mutableListOf()
        }
    }

    fun initMlkit(context: Context): MlKitContext{
        AppMethodBeat.i(4268)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(context),this, changeQuickRedirect,false,23457,arrayOf(
                Context::class.java
            ))
        if(result.isSupported){
            // The patch's result must be an MlKitContext, or this cast throws.
            val patched = result.result as MlKitContext
            AppMethodBeat.o(4268)
            return patched}else{
        // The result is held in a local so that AppMethodBeat.o can run before it is returned,
        // which keeps the trace covering the whole initialization.
        val initializeIfNeeded = MlKitContext.initializeIfNeeded(context)
        AppMethodBeat.o(4268)
        return initializeIfNeeded
        }
    }
}
