/*
 * Declares an AbsChunk, registered through AutoService, that builds a web address from client id,
 * app version and user id when clicked and hands it to TPRouter. The name, icon and desc setters
 * and onClickWithReturn each ask PatchProxy first and, when it reports support, return its outcome
 * instead of running their own body. Each method is bracketed by an AppMethodBeat.i/o pair. The
 * click reads global state from ClientID, FoundationContextHolder and TPFlightLoginHelper, so
 * those must be usable before the chunk is clicked.
 */
package com.eltatro.debug.business.impl

import android.content.Context
import com.app.debug.spi.abs.AbsChunk
import com.google.auto.service.AutoService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.helper.tripflight.TPFlightLoginHelper
import com.eltatro.base.route.TPRouter
import com.eltatro.base.util.util.AppUtil
import com.eltatro.base.util.util.StringUtil
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.service.clientinfo.ClientID
import ctrip.foundation.FoundationContextHolder
import kotlin.jvm.functions.Function1

/**
 * <pre><code>Description:
 * 具备URL跳转功能的Chunk
</code></pre>
 */
@AutoService(AbsChunk::class)
class IdevChunk(): AbsChunk() {
    companion object {
        /**
         * This is exposed as a static field so that every PatchProxy.proxy call in this class can
         * receive it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override val id: String get() = "idev"

    override var name: String = "打开iDev提Bug"
        set(value) {
            // Each setter opens and closes its own trace number on both return paths.
            AppMethodBeat.i(76135);
            // When the proxy reports support, the assignment is skipped and the name keeps its
            // previous value.
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14631,
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(76135);
                return;
            } else {
                field = value;
                AppMethodBeat.o(76135);
                return;
            }
        }

    override var icon = "https://images.debug-assets.example/icons/idev.png"
        set(value) {
            AppMethodBeat.i(76136);
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14632,
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(76136);
                return;
            } else {
                field = value;
                AppMethodBeat.o(76136);
                return;
            }
        }
    override var desc = ""
        set(value) {
            AppMethodBeat.i(76137);
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14633,
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(76137);
                return;
            } else {
                field = value;
                AppMethodBeat.o(76137);
                return;
            }
        }

    /**
     * When PatchProxy claims the call, the method returns the proxied Boolean. Otherwise it always
     * returns true once the route has been started.
     */
    override fun onClickWithReturn(context: Context, uiCall: ((Any) -> Unit)?): Boolean {
        AppMethodBeat.i(76138)
        // The argument array and the Class array mirror this method's (Context, Function1)
        // signature, and the expected return type is the primitive boolean.
        val result: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf<Any?>(
                    context,
                    uiCall
                ), this, changeQuickRedirect, false, 14634,
                arrayOf<Class<*>>(Context::class.java, Function1::class.java),
                Boolean::class.javaPrimitiveType
            )
        if (result.isSupported) {
            AppMethodBeat.o(76138)
            // The cast requires the proxied result to be a Boolean; any other value throws
            // ClassCastException.
            return result.result as Boolean
        }
        // Parameters are appended in a fixed order after the base query string and are not
        // encoded. For example, client id "c1", version "1.0" and uid "u9" give a tail of
        // &cid=c1&version=1.0&uid=u9&partner=zhixing&isUseSystemWeb=1.
        val iDevUrl = StringBuilder("http://pages.bug-desk.example/tools/addBug.html?disable_redirect_https=1&__ares_maxage=60&partner=zhixing").apply {
            append("&cid=" + ClientID.getClientID())
            // The version is looked up with the application-wide context and its own package name,
            // not with the context passed to the click.
            val appContext = FoundationContextHolder.context
            append("&version=" + AppUtil.getVersionName(appContext, appContext.packageName))
            val uid: String? = TPFlightLoginHelper.getTripUid()
            // The uid parameter is dropped entirely when StringUtil.strIsNotEmpty rejects the
            // value, so the URL then runs straight from version to partner.
            if (StringUtil.strIsNotEmpty(uid)) {
                append("&uid=$uid")
            }
            append("&partner=zhixing")
            append("&isUseSystemWeb=1")
        }.toString()
        // The route is built on the caller's context, and its outcome is not checked before true
        // is returned.
        TPRouter.with(context).target(iDevUrl).start()
        AppMethodBeat.o(76138)
        return true
    }

}
