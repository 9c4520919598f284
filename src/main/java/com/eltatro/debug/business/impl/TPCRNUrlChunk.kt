/*
 * Declares an AbsChunk, registered through AutoService, that opens CRNUrlDemoActivity on click. It
 * checks with the package manager that the activity resolves and shows an "actNotFound" toast if
 * not. Its name is read from R.string.did_crn_test_name when the instance is created. The icon and
 * name setters and onClickWithReturn consult PatchProxy first and use its outcome when it reports
 * support, each keeping its AppMethodBeat.i/o pair balanced.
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
import com.eltatro.debug.doraemon.activity.CRNUrlDemoActivity
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.FoundationContextHolder
import kotlin.jvm.functions.Function1

@AutoService(AbsChunk::class)
class TPCRNUrlChunk : AbsChunk() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The id is fixed at construction and has no setter.
     */
    override val id: String = "tp_crnurl"
    /**
     * This int is overridden directly, with no PatchProxy check, unlike icon and name.
     */
    override var iconRes: Int = 2131166608
    override var icon: String = ""
        set(value) {
            // Both branches below call AppMethodBeat.o(76151) before returning.
            AppMethodBeat.i(76151);
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14644,
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(76151);
                return;
            } else {
                field = value;
                AppMethodBeat.o(76151);
                return;
            }
        }

    /**
     * The string lookup happens during construction and needs FoundationContextHolder to hold a
     * context at that moment. The result is not refreshed afterwards.
     */
    override var name: String = FoundationContextHolder.getContext().getString(R.string.did_crn_test_name)
        set(value) {
            AppMethodBeat.i(76152);
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14645,
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(76152);
                return;
            } else {
                field = value;
                AppMethodBeat.o(76152);
                return;
            }
        }

    /**
     * This returns true on every path that reaches the launch code, or the proxied Boolean when
     * PatchProxy reports support.
     */
    override fun onClickWithReturn(context: Context, uiCall: ((Any) -> Unit)?): Boolean {
        AppMethodBeat.i(76153)
        // The proxy receives the arguments and their classes in declaration order, matching
        // (Context, Function1) with a primitive boolean return.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context, uiCall), this, changeQuickRedirect, false,
            14646, arrayOf<Class<*>>(Context::class.java, Function1::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            AppMethodBeat.o(76153)
            return result.result as Boolean
        }
        val intent = Intent(context, CRNUrlDemoActivity::class.java)
        // Non-Activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity, while an
        // Activity context keeps the launch in its own task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // An empty result means nothing matches the intent, so the toast replaces a startActivity
        // call that would throw ActivityNotFoundException.
        val activities = context.packageManager.queryIntentActivities(intent, 0)
        if (activities.isNotEmpty()) {
            context.startActivity(intent)
        } else {
            "actNotFound".toast()
        }
        AppMethodBeat.o(76153)
        return true
    }

}
