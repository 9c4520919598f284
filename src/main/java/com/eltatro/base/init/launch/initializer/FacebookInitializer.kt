/*
 * Registers the Facebook SDK as an AndroidX App Startup component, set up from the Context that
 * App Startup passes in. Each method first asks PatchProxy whether a loaded hot patch replaces it,
 * and runs its own body only when no patch does. On the unpatched path, create calls initFacebook,
 * which calls FacebookSdk.sdkInitialize. dependencies declares no prerequisites.
 */
package com.eltatro.base.init.launch.initializer

import android.content.Context
import androidx.startup.Initializer
import com.facebook.FacebookSdk
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat

class FacebookInitializer : Initializer<Unit> {
    companion object{
        // Assigned by the hot-patch runtime when a patch is loaded
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun create(context: Context) {
        // If a patch handles create, the branch is empty and initFacebook is skipped.
        if(PatchProxy.proxy(arrayOf<Any>(context),this, changeQuickRedirect,false,23450,arrayOf(
                Context::class.java
            )).isSupported){}else{
            initFacebook(context)}
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // AppMethodBeat.i opens a trace for this method, and both return paths call
        // AppMethodBeat.o before leaving so the pair stays balanced.
        AppMethodBeat.i(4263)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(),this, changeQuickRedirect,false,23449,arrayOf<Class<*>>())
        if(result.isSupported){
            @Suppress("UNCHECKED_CAST")
            val patched = result.result as List<Class<out Initializer<*>>>
            AppMethodBeat.o(4263)
            return patched
            }else{
            AppMethodBeat.o(4263)
            return mutableListOf()
            }
    }

    fun initFacebook(context: Context){
        AppMethodBeat.i(4262)
        if(PatchProxy.proxy(arrayOf<Any>(context),this, changeQuickRedirect,false,23448,arrayOf(
                Context::class.java
            )).isSupported){AppMethodBeat.o(4262)}else{
            FacebookSdk.sdkInitialize(context)
            AppMethodBeat.o(4262)}
    }
}
