/*
 * Supplies the payment base module with app-side services by implementing IPayUtils. Most getters
 * build a new implementation object on each call, while getCountryCodeImpl, getOpenApi and
 * getStyleConfig return null. Except for those three, each method first asks PatchProxy whether a
 * replacement is supported and returns that result instead. AppMethodBeat.i and .o mark entry and
 * exit under one id per method. ToastImpl forwards text to CommonUtil. UriConfigImpl opens pages
 * through H5Launcher, or through PayPreloader when CalnoNiaHelper gives a non-empty key and the
 * context is an Activity.
 */
package app.pay.impl2

import android.app.Activity
import android.content.Context
import app.h5.H5Launcher
import app.pay.http.ErrorCodeHandler
import app.pay.http.PayHttpSender
import app.pay.http.PayTraceLog
import app.pay.impl.AlertDialogImpl
import app.pay.impl.PayEventBus
import app.pay.impl.PayLoadingProvider
import app.pay.impl.PayPasswordImpl
import app.pay.impl.PayPermissionImpl
import app.pay.impl.PayPreLoader
import app.pay.impl.PayRequestConfig
import app.pay.impl.PayRequestSender
import app.pay.impl.PayStorageImpl
import app.pay.impl.PayTraceLogger
import app.pay.impl.SharkStringProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.helper.pay.CalnoNiaHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basebusiness.utils.CommonUtil
import ctrip.android.pay.base.shark.SharkTextProvider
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
import pay.preload.PayPreloader

/**
 * Holds no state of its own; unpatched getters build a fresh object on every call instead of
 * caching one.
 */
class PayUtilsImpl : IPayUtils {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * When PatchProxy reports support, its result is cast to the return type and no
     * PayRequestConfig is built. Every patched getter below has this same shape.
     */
    override fun get102RequsetConfig(): IPay102RequsetConfig? {
        AppMethodBeat.i(4428)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23601, arrayOf<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as IPay102RequsetConfig?
            AppMethodBeat.o(4428)
            return patched
        }
        val config = PayRequestConfig()
        AppMethodBeat.o(4428)
        return config
    }

    override fun getAlert(): IPayAlert? {
        AppMethodBeat.i(4429)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23602, arrayOf<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as IPayAlert?
            AppMethodBeat.o(4429)
            return patched
        }
        val alert = AlertDialogImpl()
        AppMethodBeat.o(4429)
        return alert
    }

    /**
     * Returns null directly, with no PatchProxy check or tracing, so callers must cope with having
     * no ErrorCodeHandler.
     */
    override fun getCountryCodeImpl(): ErrorCodeHandler? {
        return null
    }

    override fun getCurrentActivity(): Activity? {
        AppMethodBeat.i(4430)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23603, arrayOf<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as Activity?
            AppMethodBeat.o(4430)
            return patched
        }
        // Read from FoundationContextHolder at call time, so the result can change between calls
        // and may be null.
        val currentActivity = FoundationContextHolder.getCurrentActivity()
        AppMethodBeat.o(4430)
        return currentActivity
    }

    override fun getEventBus(): IPayEventBus? {
        AppMethodBeat.i(4431)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23604, arrayOf<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as IPayEventBus?
            AppMethodBeat.o(4431)
            return patched
        }
        val eventBus = PayEventBus()
        AppMethodBeat.o(4431)
        return eventBus
    }

    override fun getLoading(): IPayLoading? {
        AppMethodBeat.i(4432)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23605, arrayOf<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as IPayLoading?
            AppMethodBeat.o(4432)
            return patched
        }
        val loading = PayLoadingProvider()
        AppMethodBeat.o(4432)
        return loading
    }

    /**
     * Always null, like getCountryCodeImpl, and never routed through PatchProxy.
     */
    override fun getOpenApi(): IPayOpenApi? {
        return null
    }

    override fun getPasswordImpl(): IPayPassword? {
        AppMethodBeat.i(4433)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23606, arrayOf<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as IPayPassword?
            AppMethodBeat.o(4433)
            return patched
        }
        val password = PayPasswordImpl()
        AppMethodBeat.o(4433)
        return password
    }

    override fun getPayPreLoad(): IPayPreLoad? {
        AppMethodBeat.i(4434)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23607, arrayOf<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as IPayPreLoad?
            AppMethodBeat.o(4434)
            return patched
        }
        val preLoad = PayPreLoader()
        AppMethodBeat.o(4434)
        return preLoad
    }

    override fun getPayTraceLogImpl(): PayTraceLog? {
        AppMethodBeat.i(4435)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23608, arrayOf<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as PayTraceLog?
            AppMethodBeat.o(4435)
            return patched
        }
        val traceLogger = PayTraceLogger()
        AppMethodBeat.o(4435)
        return traceLogger
    }

    override fun getPayUriConfig(): PayUriConfig? {
        AppMethodBeat.i(4436)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23609, arrayOf<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as PayUriConfig?
            AppMethodBeat.o(4436)
            return patched
        }
        // A new UriConfigImpl per call; it holds no instance fields, so separate instances behave
        // the same.
        val a1 = UriConfigImpl()
        AppMethodBeat.o(4436)
        return a1
    }

    override fun getPermission(): IPayPermission? {
        AppMethodBeat.i(4437)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23610, arrayOf<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as IPayPermission?
            AppMethodBeat.o(4437)
            return patched
        }
        val permission = PayPermissionImpl()
        AppMethodBeat.o(4437)
        return permission
    }

    override fun getShark(): SharkTextProvider? {
        AppMethodBeat.i(4438)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23611, arrayOf<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as SharkTextProvider?
            AppMethodBeat.o(4438)
            return patched
        }
        val shark = SharkStringProvider()
        AppMethodBeat.o(4438)
        return shark
    }

    override fun getStorage(): IPayStorage? {
        AppMethodBeat.i(4439)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23612, arrayOf<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as IPayStorage?
            AppMethodBeat.o(4439)
            return patched
        }
        val storage = PayStorageImpl()
        AppMethodBeat.o(4439)
        return storage
    }

    /**
     * Always null with no PatchProxy check, so callers get no IPayStyleConfig from here.
     */
    override fun getStyleConfig(): IPayStyleConfig? {
        return null
    }

    override fun getToast(): IPayToast? {
        AppMethodBeat.i(4440)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23613, arrayOf<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as IPayToast?
            AppMethodBeat.o(4440)
            return patched
        }
        // ToastImpl is stateless as well, so a new instance per call costs nothing beyond the
        // allocation.
        val b1 = ToastImpl()
        AppMethodBeat.o(4440)
        return b1
    }

    override fun getUserId(): String? {
        AppMethodBeat.i(4441)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23614, arrayOf<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(4441)
            return patched
        }
        // Fetched from AppInfoConfig on each call, so the value is whatever that config holds at
        // that moment, and it may be null.
        val userId = AppInfoConfig.getUserId()
        AppMethodBeat.o(4441)
        return userId
    }

    override fun getVerifyNetworkProvider(): PayHttpSender? {
        AppMethodBeat.i(4442)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23615, arrayOf<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as PayHttpSender?
            AppMethodBeat.o(4442)
            return patched
        }
        // Each call returns a new PayRequestSender as the network sender.
        val sender = PayRequestSender()
        AppMethodBeat.o(4442)
        return sender
    }

    /**
     * Passes the text unchanged to CommonUtil.showToast, unless PatchProxy takes over the call.
     */
    class ToastImpl : IPayToast {
        override fun showToast(text: String?) {
            AppMethodBeat.i(4427)
            // Refers to ToastImpl's own companion changeQuickRedirect, which takes precedence over
            // the outer class's field of the same name.
            if (PatchProxy.proxy(arrayOf(text), this, changeQuickRedirect, false, 23618, arrayOf<Class<*>>(String::class.java)).isSupported) {
                AppMethodBeat.o(4427)
            } else {
                CommonUtil.showToast(text)
                AppMethodBeat.o(4427)
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Both overloads return the Boolean from whichever launcher they choose, or the PatchProxy
     * result when it reports support.
     */
    class UriConfigImpl : PayUriConfig {
        override fun openUri(
            activity: Context?,
            url: String?,
            title: String?,
            pageName: String?,
            isHideNavBar: Boolean?,
            isShowLoading: Boolean?,
            loadingTips: String?
        ): Boolean? {
            AppMethodBeat.i(4425)
            // The nullable Boolean parameters are described by their boxed class so the type array
            // matches the Boolean? signature.
            val result = PatchProxy.proxy(arrayOf(activity, url, title, pageName, isHideNavBar, isShowLoading, loadingTips), this, changeQuickRedirect, false, 23616, arrayOf<Class<*>>(Context::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java))
            if (result.isSupported) {
                val patched = result.result as Boolean?
                AppMethodBeat.o(4425)
                return patched
            }
            // Null flags get defaults before the launch: a null isShowLoading becomes true and a
            // null isHideNavBar becomes false. For example, a call with both flags null shows
            // loading and does not hide the nav bar.
            val b: Boolean = H5Launcher.dispatchOpenUrl(activity, url, title, isShowLoading ?: true, isHideNavBar ?: false, false, "")
            AppMethodBeat.o(4425)
            return b
        }

        override fun openUri(context: Context?, uri: String?): Boolean? {
            AppMethodBeat.i(4426)
            val result = PatchProxy.proxy(arrayOf(context, uri), this, changeQuickRedirect, false, 23617, arrayOf<Class<*>>(Context::class.java, String::class.java))
            if (result.isSupported) {
                val patched = result.result as Boolean?
                AppMethodBeat.o(4426)
                return patched
            }
            // The key decides the route. A non-empty key with an Activity context opens through a
            // new PayPreloader. An empty key or a non-Activity or null context falls back to
            // H5Launcher.tryOpenUrl, so an Activity with an empty key still takes tryOpenUrl.
            val instanceKey = CalnoNiaHelper.getInstanceKey(uri)
            val opened = if (instanceKey.isEmpty() || context !is Activity) {
                H5Launcher.tryOpenUrl(context, uri, "")
            } else {
                // Smart cast: context is known to be an Activity here because the other branch
                // handles every other case.
                PayPreloader().openUrlWithPreload(context, uri, instanceKey)
            }
            AppMethodBeat.o(4426)
            return opened
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
