/*
 * Implements IPayUtils so that the payment module can obtain the app's own implementations of its
 * pluggable services. These cover alerts, loading, the event bus, permissions, storage, text,
 * logging, network verification, URI opening, toasts, the current activity and the user id. Each
 * of these getters first lets PatchProxy return a patched result through the companion's
 * changeQuickRedirect, and otherwise builds a new object or reads a live value. Five getters
 * return null outright and skip both the patch check and AppMethodBeat tracing. URI and toast
 * support come as anonymous objects whose own methods repeat the patch-and-trace pattern and
 * delegate to CtripH5Manager and CommonUtil.
 */
package com.eltatro.base.init.pay

import android.app.Activity
import android.content.Context

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.helper.pay.impl.Pay102RequestConfigImpl
import com.eltatro.base.helper.pay.impl.PayAlertImpl
import com.eltatro.base.helper.pay.impl.PayEventBusImpl
import com.eltatro.base.helper.pay.impl.PayLoadingImpl
import com.eltatro.base.helper.pay.impl.PayLogImpl
import com.eltatro.base.helper.pay.impl.PayPermissionImpl
import com.eltatro.base.helper.pay.impl.PayShark
import com.eltatro.base.helper.pay.impl.PayStorageImpl
import com.eltatro.base.helper.pay.impl.PayVerifyNetworkImpl
import com.eltatro.base.web.CtripH5Manager
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.basebusiness.utils.CommonUtil
import app.pay.http.ErrorCodeHandler
import app.pay.http.PayHttpSender
import app.pay.http.PayTraceLog
import ctrip.android.pay.base.shark.SharkTextProvider
import ctrip.android.pay.base.provider.IPayTraceLogProvider
import ctrip.android.pay.base.provider.IVerifyNetworkProvider
import ctrip.android.pay.base.shark.IShark
import ctrip.android.pay.paybase.utils.interfaces.IPay102RequsetConfig
import ctrip.android.pay.paybase.utils.interfaces.IPayAlert
import ctrip.android.pay.paybase.utils.interfaces.IPayEventBus
import ctrip.android.pay.paybase.utils.interfaces.IPayLoading
import ctrip.android.pay.paybase.utils.interfaces.IPayOpenApi
import ctrip.android.pay.paybase.utils.interfaces.IPayPreLoad
import ctrip.android.pay.paybase.utils.interfaces.IPayStorage
import ctrip.android.pay.paybase.utils.interfaces.IPayStyleConfig
import ctrip.android.pay.paybase.utils.interfaces.IPayToast
import ctrip.android.pay.paybase.utils.interfaces.IPayUtils
import ctrip.android.pay.paybase.utils.password.IPayPassword
import ctrip.android.pay.paybase.utils.permission.IPayPermission
import ctrip.android.pay.paybase.utils.uri.PayUriConfig
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.config.AppInfoConfig

/**
 * Holds no state of its own, so the only thing shared between calls is the companion's
 * changeQuickRedirect.
 */
class PayConfigInit : IPayUtils {

    override fun get102RequsetConfig(): IPay102RequsetConfig? {
        AppMethodBeat.i(68083)
        // With a supporting patch, the cast result is returned as is, null included, after the
        // trace is closed with the same id that opened it.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7096, arrayOfNulls<Class<*>>(0), IPay102RequsetConfig::class.java)
        if (result.isSupported) {
            val result1 = result.result as IPay102RequsetConfig?
            AppMethodBeat.o(68083)
            return result1
        }
        // A new Pay102RequestConfigImpl is created on every call and nothing is cached, so two
        // calls give two separate instances.
        val impl = Pay102RequestConfigImpl()
        AppMethodBeat.o(68083)
        return impl
    }

    override fun getAlert(): IPayAlert? {
        AppMethodBeat.i(68084)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7097, arrayOfNulls<Class<*>>(0), IPayAlert::class.java)
        if (result.isSupported) {
            val result1 = result.result as IPayAlert?
            AppMethodBeat.o(68084)
            return result1
        }
        // Like the other impl getters, this returns a fresh PayAlertImpl per call.
        val impl = PayAlertImpl()
        AppMethodBeat.o(68084)
        return impl
    }

    /**
     * Returns null with no patch check or trace markers, so the pay module gets no
     * ErrorCodeHandler from here.
     */
    override fun getCountryCodeImpl(): ErrorCodeHandler? {
        return null
    }

    /**
     * Also returns null directly, so no IPayPreLoad is offered.
     */
    override fun getPayPreLoad(): IPayPreLoad? {
        return null
    }

    override fun getCurrentActivity(): Activity? {
        AppMethodBeat.i(68085)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7098, arrayOfNulls<Class<*>>(0), Activity::class.java)
        if (result.isSupported) {
            val result1 = result.result as Activity?
            AppMethodBeat.o(68085)
            return result1
        }
        // Passes on whatever FoundationContextHolder reports at the moment of the call, null
        // included, so the result depends on when it is asked.
        val currentActivity = FoundationContextHolder.getCurrentActivity()
        AppMethodBeat.o(68085)
        return currentActivity
    }

    override fun getEventBus(): IPayEventBus? {
        AppMethodBeat.i(68086)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7099, arrayOfNulls<Class<*>>(0), IPayEventBus::class.java)
        if (result.isSupported) {
            val result1 = result.result as IPayEventBus?
            AppMethodBeat.o(68086)
            return result1
        }
        // A fresh PayEventBusImpl is returned each call; callers that register and post through
        // separate calls use different instances.
        val impl = PayEventBusImpl()
        AppMethodBeat.o(68086)
        return impl
    }

    override fun getLoading(): IPayLoading? {
        AppMethodBeat.i(68087)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7100, arrayOfNulls<Class<*>>(0), IPayLoading::class.java)
        if (result.isSupported) {
            val result1 = result.result as IPayLoading?
            AppMethodBeat.o(68087)
            return result1
        }
        // A new PayLoadingImpl is returned per call.
        val impl = PayLoadingImpl()
        AppMethodBeat.o(68087)
        return impl
    }

    /**
     * Returns null without the patch check, so no IPayOpenApi is supplied.
     */
    override fun getOpenApi(): IPayOpenApi? {
        return null
    }

    /**
     * Returns null without the patch check, so no IPayPassword is supplied.
     */
    override fun getPasswordImpl(): IPayPassword? {
        return null
    }

    override fun getPayTraceLogImpl(): PayTraceLog? {
        AppMethodBeat.i(68088)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7101, arrayOfNulls<Class<*>>(0), IPayTraceLogProvider::class.java)
        if (result.isSupported) {
            val result1 = result.result as PayTraceLog?
            AppMethodBeat.o(68088)
            return result1
        }
        // PayLogImpl is handed back as the PayTraceLog.
        val impl = PayLogImpl()
        AppMethodBeat.o(68088)
        return impl
    }

    override fun getPayUriConfig(): PayUriConfig? {
        AppMethodBeat.i(68089)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7102, arrayOfNulls<Class<*>>(0), PayUriConfig::class.java)
        if (result.isSupported) {
            val result1 = result.result as PayUriConfig?
            AppMethodBeat.o(68089)
            return result1
        }
        // Built fresh per call. Both openUri overloads hand off to CtripH5Manager.openUrl and
        // return its result unchanged.
        val uriConfig = object : PayUriConfig {
            override fun openUri(activity: Context?, url: String?, title: String?, pageName: String?, isHideNavBar: Boolean?, isShowLoading: Boolean?, loadingTips: String?): Boolean? {
                AppMethodBeat.i(68080)
                // Boolean::class.javaObjectType describes the nullable Boolean parameters and
                // return as boxed java.lang.Boolean, matching this method's signature.
                val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(activity, url, title, pageName, isHideNavBar, isShowLoading, loadingTips), this, changeQuickRedirect, false, 7109, arrayOf<Class<*>>(Context::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java), Boolean::class.javaObjectType)
                if (proxyResult.isSupported) {
                    val result1 = proxyResult.result as Boolean?
                    AppMethodBeat.o(68080)
                    return result1
                }
                // Null flags get defaults: a null isShowLoading becomes true and a null
                // isHideNavBar becomes false, so (null, null) passes true then false. pageName and
                // loadingTips are not forwarded, and the last two arguments are fixed values.
                val opened = CtripH5Manager.openUrl(activity, url,
                        title,
                        if (isShowLoading != null) isShowLoading else true, if (isHideNavBar != null) isHideNavBar else false, false, "")
                AppMethodBeat.o(68080)
                return opened
            }

            override fun openUri(context: Context?, uri: String?): Boolean? {
                AppMethodBeat.i(68081)
                val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context, uri), this, changeQuickRedirect, false, 7110, arrayOf<Class<*>>(Context::class.java, String::class.java), Boolean::class.javaObjectType)
                if (proxyResult.isSupported) {
                    val result1 = proxyResult.result as Boolean?
                    AppMethodBeat.o(68081)
                    return result1
                }
                // This overload passes only the context and uri, plus a fixed third argument, and
                // returns whatever openUrl reports.
                val opened = CtripH5Manager.openUrl(context, uri, "")
                AppMethodBeat.o(68081)
                return opened
            }
        }
        AppMethodBeat.o(68089)
        return uriConfig
    }

    override fun getPermission(): IPayPermission? {
        AppMethodBeat.i(68090)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7103, arrayOfNulls<Class<*>>(0), IPayPermission::class.java)
        if (result.isSupported) {
            val result1 = result.result as IPayPermission?
            AppMethodBeat.o(68090)
            return result1
        }
        // A new PayPermissionImpl is returned per call.
        val impl = PayPermissionImpl()
        AppMethodBeat.o(68090)
        return impl
    }

    override fun getShark(): SharkTextProvider? {
        AppMethodBeat.i(68091)
        // The proxy is told the return type is IShark, while the method returns the result as a
        // SharkTextProvider.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7104, arrayOfNulls<Class<*>>(0), IShark::class.java)
        if (result.isSupported) {
            val result1 = result.result as SharkTextProvider?
            AppMethodBeat.o(68091)
            return result1
        }
        // PayShark is returned as the SharkTextProvider.
        val shark = PayShark()
        AppMethodBeat.o(68091)
        return shark
    }

    override fun getStorage(): IPayStorage? {
        AppMethodBeat.i(68092)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7105, arrayOfNulls<Class<*>>(0), IPayStorage::class.java)
        if (result.isSupported) {
            val result1 = result.result as IPayStorage?
            AppMethodBeat.o(68092)
            return result1
        }
        // A new PayStorageImpl is returned per call.
        val impl = PayStorageImpl()
        AppMethodBeat.o(68092)
        return impl
    }

    /**
     * Returns null directly, so no IPayStyleConfig is supplied.
     */
    override fun getStyleConfig(): IPayStyleConfig? {
        return null
    }

    override fun getToast(): IPayToast? {
        AppMethodBeat.i(68093)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7106, arrayOfNulls<Class<*>>(0), IPayToast::class.java)
        if (result.isSupported) {
            val result1 = result.result as IPayToast?
            AppMethodBeat.o(68093)
            return result1
        }
        // The toast object has no fields, and each showToast call forwards the text, null
        // included, to CommonUtil.showToast.
        val toast = object : IPayToast {
            override fun showToast(text: String?) {
                AppMethodBeat.i(68082)
                // For a void method the patch check only decides whether to skip the body, and
                // Void.TYPE is given to the proxy as the return type.
                if (PatchProxy.proxy(arrayOf<Any?>(text), this, changeQuickRedirect, false, 7111, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                    AppMethodBeat.o(68082)
                    return
                }
                CommonUtil.showToast(text)
                AppMethodBeat.o(68082)
            }
        }
        AppMethodBeat.o(68093)
        return toast
    }

    override fun getUserId(): String? {
        AppMethodBeat.i(68094)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7107, arrayOfNulls<Class<*>>(0), String::class.java)
        if (result.isSupported) {
            val result1 = result.result as String?
            AppMethodBeat.o(68094)
            return result1
        }
        // Read from AppInfoConfig on every call rather than stored, so it reflects that value as
        // it is at call time.
        val userId = AppInfoConfig.getUserId()
        AppMethodBeat.o(68094)
        return userId
    }

    override fun getVerifyNetworkProvider(): PayHttpSender? {
        AppMethodBeat.i(68095)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7108, arrayOfNulls<Class<*>>(0), IVerifyNetworkProvider::class.java)
        if (result.isSupported) {
            val result1 = result.result as PayHttpSender?
            AppMethodBeat.o(68095)
            return result1
        }
        // PayVerifyNetworkImpl is returned as the PayHttpSender, one new instance per call.
        val impl = PayVerifyNetworkImpl()
        AppMethodBeat.o(68095)
        return impl
    }

    companion object {

        /**
         * Read by every patched method in this class, including the anonymous PayUriConfig and
         * IPayToast methods, whose proxy calls name this same companion field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
