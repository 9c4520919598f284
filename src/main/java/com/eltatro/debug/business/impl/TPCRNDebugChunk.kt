/*
 * Declares an AbsChunk, registered through AutoService, that launches CRNDebugActivity on click.
 * The launch uses the same resolve-then-start routine as TPABTestChunk and falls back to an
 * "actNotFound" toast. The name is loaded from R.string.did_crn_debug at construction. The icon
 * and name setters and the click handler each defer to PatchProxy when it reports support, and
 * each closes its AppMethodBeat trace on every return path.
 */
package com.eltatro.debug.business.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.app.debug.spi.abs.AbsChunk
import com.app.debug.spi.ext.toast
import com.google.auto.service.AutoService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.debug.doraemon.activity.CRNDebugActivity
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.FoundationContextHolder
import kotlin.jvm.functions.Function1

/**
 * <pre><code>Description: debug tab自定义项目入口</code></pre>
 */
@AutoService(AbsChunk::class)
class TPCRNDebugChunk : AbsChunk() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * This is a stored id that no code in this class reassigns.
     */
    override val id: String = "tp_crndebug"
    /**
     * The resource id is kept without any setter guard, while icon and name go through PatchProxy.
     */
    override var iconRes: Int = 2131166608
    override var icon: String = ""
        set(value) {
            // This trace number is opened here and closed on both the proxied and the storing
            // branch.
            AppMethodBeat.i(76147);
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14641,
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(76147);
                return;
            } else {
                field = value;
                AppMethodBeat.o(76147);
                return;
            }
        }

    /**
     * The resource string is fetched once through the global context as the object is built, so it
     * fails if that context is not yet set.
     */
    override var name: String = FoundationContextHolder.getContext().getString(R.string.did_crn_debug)
        set(value) {
            AppMethodBeat.i(76148);
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14642,
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(76148);
                return;
            } else {
                field = value;
                AppMethodBeat.o(76148);
                return;
            }
        }

    /**
     * This returns true after attempting the launch, or the proxied Boolean when PatchProxy
     * reports support.
     */
    override fun onClickWithReturn(context: Context, uiCall: ((Any) -> Unit)?): Boolean {
        AppMethodBeat.i(76149)
        val result: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf<Any?>(
                    context,
                    uiCall
                ), this, changeQuickRedirect, false, 14643,
                arrayOf<Class<*>>(Context::class.java, Function1::class.java),
                Boolean::class.javaPrimitiveType
            )
        if (result.isSupported) {
            AppMethodBeat.o(76149)
            // The proxied result is cast to Boolean, so any other type throws here.
            return result.result as Boolean
        }

        val intent = Intent(context, CRNDebugActivity::class.java)
        // Without FLAG_ACTIVITY_NEW_TASK, starting from an application or service context throws,
        // so the flag is added only for non-Activity callers.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Resolving first means a build without CRNDebugActivity declared shows the toast instead
        // of crashing in startActivity.
        val activities = context.packageManager.queryIntentActivities(intent, 0)
        if (activities.isNotEmpty()) {
            context.startActivity(intent)
        } else {
            "actNotFound".toast()
        }
        AppMethodBeat.o(76149)
        return true
    }

}
