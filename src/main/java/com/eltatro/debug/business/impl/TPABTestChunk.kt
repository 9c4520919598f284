/*
 * Declares an AbsChunk, registered through AutoService, whose click opens ABTestActivity if the
 * package manager can resolve it and otherwise shows an "actNotFound" toast. Its name comes from a
 * string resource read when the instance is built. The icon and name setters and onClickWithReturn
 * each check PatchProxy first, return the proxied outcome when it reports support, and are
 * bracketed by AppMethodBeat.i/o.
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
import com.eltatro.debug.doraemon.activity.ABTestActivity
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.FoundationContextHolder
import kotlin.jvm.functions.Function1

@AutoService(AbsChunk::class)
class TPABTestChunk : AbsChunk() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The id is a stored val set once at construction, unlike the getter-based ids of
     * CodeTestChunk and IdevChunk.
     */
    override val id: String = "tp_abtest"
    /**
     * iconRes is a plain override with no PatchProxy guard and no trace calls, unlike icon and
     * name.
     */
    override var iconRes: Int = 2131166608
    override var icon: String = ""
        set(value) {
            AppMethodBeat.i(76143);
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14638,
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(76143);
                return;
            } else {
                field = value;
                AppMethodBeat.o(76143);
                return;
            }
        }

    /**
     * This runs during construction, so FoundationContextHolder must already hold a context when
     * the service loader creates this chunk. A later language change is not picked up unless name
     * is set again.
     */
    override var name: String = FoundationContextHolder.getContext().getString(R.string.did_abtest)
        set(value) {
            AppMethodBeat.i(76144);
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14639,
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(76144);
                return;
            } else {
                field = value;
                AppMethodBeat.o(76144);
                return;
            }
        }

    /**
     * On the normal path this returns true whether the activity was started or only the toast
     * shown. The proxied Boolean is returned only when PatchProxy claims the call.
     */
    override fun onClickWithReturn(context: Context, uiCall: ((Any) -> Unit)?): Boolean {
        AppMethodBeat.i(76145)
        val result: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf<Any?>(
                    context,
                    uiCall
                ), this, changeQuickRedirect, false, 14640,
                arrayOf<Class<*>>(Context::class.java, Function1::class.java),
                Boolean::class.javaPrimitiveType
            )
        if (result.isSupported) {
            AppMethodBeat.o(76145)
            return result.result as Boolean
        }

        val intent = Intent(context, ABTestActivity::class.java)
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
        // Android throws. An Activity context keeps the new screen in its own task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Flags 0 means no filtering. An empty list means the intent resolves to no activity, so
        // startActivity is skipped instead of throwing ActivityNotFoundException.
        val activities = context.packageManager.queryIntentActivities(intent, 0)
        if (activities.isNotEmpty()) {
            context.startActivity(intent)
        } else {
            "actNotFound".toast()
        }
        AppMethodBeat.o(76145)
        return true
    }
}
