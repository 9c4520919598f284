/*
 * Registers Firebase as an App Startup component and calls FirebaseApp.initializeApp with the
 * supplied Context. Every method routes through PatchProxy first, so a loaded patch can take over
 * create, dependencies or initFirebase. When no patch is loaded, control runs from create to
 * initFirebase. No other startup component is listed as a prerequisite.
 */
package com.eltatro.base.init.launch.initializer

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.FirebaseApp
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat

class FirebaseInitializer : Initializer<Unit> {
    companion object{
        // Assigned by the hot-patch runtime when a patch is loaded
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun create(context: Context) {
        if(PatchProxy.proxy(arrayOf<Any>(context),this, changeQuickRedirect,false,23453,arrayOf(
                Context::class.java
            )).isSupported){}else {
            initFirebase(context)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        AppMethodBeat.i(4265)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(),this, changeQuickRedirect,false,23452,arrayOf<Class<*>>())
        if(result.isSupported){
        @Suppress("UNCHECKED_CAST")
        val patched = result.result as List<Class<out Initializer<*>>>
        AppMethodBeat.o(4265)
        return patched
        }else{
        AppMethodBeat.o(4265)
        // An empty list lets App Startup run this component without first running any other
        // initializer.
        return mutableListOf()
        }
    }

    fun initFirebase(context: Context){
        AppMethodBeat.i(4264)
        if(PatchProxy.proxy(arrayOf<Any>(context),this, changeQuickRedirect,false,23451,arrayOf(
                Context::class.java
            )).isSupported){
            // The patched branch still closes the trace opened on entry.
            AppMethodBeat.o(4264)}else{
        FirebaseApp.initializeApp(context)
        AppMethodBeat.o(4264)
        }
    }
}
