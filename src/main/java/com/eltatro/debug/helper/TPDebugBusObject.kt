/*
 * Serves debug requests that doDataJob routes by name. These requests open the debug screen, read
 * per-package debug IP settings from DebugConfig or DebugPrefs, read the switched environment and
 * base URL, and set up the floating debug tools. Each construction registers the debug data
 * repositories with DebugDataProvider before any request can be served. Most methods first offer
 * the call to PatchProxy with the companion's changeQuickRedirect, and when the proxy reports it
 * supported, the proxy's result replaces the body. AppMethodBeat.i and AppMethodBeat.o bracket
 * each method with a matching id on every return path.
 */
package com.eltatro.debug.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.app.debug.dokit.core.FloatViewManager
import com.app.debug.pretty.ui.ZTPrettyDebugActivity
import com.app.debug.pretty.utils.ImageLoader2
import com.app.debug.pretty.utils.ImageLoaderManager
import com.app.debug.pretty.utils.DebugPrefs
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.application.PalApplication
import com.eltatro.base.helper.BaseBusObject
import com.tencent.matrix.trace.core.AppMethodBeat

import com.eltatro.debug.business.repo.AbTestDebugRepo
import com.eltatro.debug.business.repo.AppInfoDebugRepo
import com.eltatro.debug.business.repo.PrettyDebugRepo
import com.eltatro.debug.business.repo.CodeTestDebugRepo
import com.eltatro.debug.business.repo.MockDebugRepo
import com.eltatro.debug.business.repo.NetworkDebugRepo
import com.eltatro.debug.business.repo.RnDebugRepo
import com.eltatro.debug.business.repo.RouteDebugRepo

import debug.DebugConfig
import app.debug.floatwindow.FloatWindowController
import com.bumptech.glide.Glide
import ctrip.android.basecupui.toast.ToastUtil
import com.app.debug.business.datas.DebugDataProvider

class TPDebugBusObject(host: String) : BaseBusObject(host) {

    /**
     * Registration runs during construction, so the repositories listed in initDebugDataProvider
     * are known to DebugDataProvider before doDataJob can be called on this object.
     */
    init {
        AppMethodBeat.i(11709)
        initDebugDataProvider()
        AppMethodBeat.o(11709)
    }

    /**
     * Dispatches on the exact bizName string. Unknown names yield null, while the side-effect-only
     * actions yield Unit, which lets callers tell a handled request from an unknown one. Handlers
     * that read param[0] cast it to String, so they need at least one String argument: an empty
     * vararg throws ArrayIndexOutOfBoundsException and another type throws ClassCastException.
     */
    override fun doDataJob(context: Context, bizName: String, vararg param: Any): Any? {
        AppMethodBeat.i(11710)
        // The vararg array travels as one element, matching the Array<Any> entry in the
        // parameter-type list.
        val result = PatchProxy.proxy(
            arrayOf(
                context,
                bizName,
                param
            ), this, changeQuickRedirect, false, 31682,
            arrayOf<Class<*>>(Context::class.java, String::class.java, Array<Any>::class.java)
        )
        // When a patch handles the call, its result is returned as is and none of the branches
        // below run.
        if (result.isSupported) {
            val proxyResult = result.result
            AppMethodBeat.o(11710)
            return proxyResult
        }
        val data: Any? = when (bizName) {
            "debug/main" -> {
                val intent = Intent(context, ZTPrettyDebugActivity::class.java)
                // Starting an activity from a non-Activity context, such as the application
                // context, needs FLAG_ACTIVITY_NEW_TASK, while an Activity context can start it
                // without a new task.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // Checking that some activity resolves the intent first turns an undeclared
                // ZTPrettyDebugActivity into a toast instead of an ActivityNotFoundException.
                val resolveInfo = context.packageManager.queryIntentActivities(intent, 0)
                if (resolveInfo.isNotEmpty()) {
                    context.startActivity(intent)
                } else {
                    ToastUtil.show("actNotFound")
                }
                // Unit marks the request as handled even when only the toast was shown.
                Unit
            }

            "debug/isDebugCrnLocalIp" -> {
                // The argument is a package code, and the answer comes from DebugConfig through
                // doIsDebugCRNLocalIP.
                doIsDebugCRNLocalIP(param[0] as String)
            }
            "debug/isDebugCrnLocalIp2" -> {
                // The 2 variants use the same String key but read DebugPrefs instead of
                // DebugConfig.
                DebugPrefs.isUsePrefix(param[0] as String)
            }

            "debug/getDebugCrnRemoteIp" -> {
                doGetDebugCRNRemoteIP(param[0] as String)
            }
            "debug/getDebugCrnRemoteIp2" -> {
                DebugPrefs.getIpPrefix(param[0] as String)
            }
            "debug/getDebugSwitchEnv" -> {
                // Both getters are marked deprecated yet stay reachable through these request
                // names.
                doGetDebugSwitchEnv()
            }
            "debug/getDebugNetworkUrl" -> {
                doGetDebugNetworkUrl()
            }
            "debug/initDoraemonKit" -> {
                // Calling this again repeats the loader swap, the visibility change and the
                // accessibility pass.
                doInitDoraemonKit()
                Unit
            }
            else -> {
                null
            }
        }
        AppMethodBeat.o(11710)
        return data
    }

    /**
     * Installs Glide-backed image loading for the debug UI, shows the floating window, then walks
     * the float views FloatViewManager holds at that moment. Float views added after this call are
     * not covered by the loop.
     */
    private fun doInitDoraemonKit() {
        AppMethodBeat.i(11711)
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 31683, arrayOf<Class<*>>()
            ).isSupported
        ) {
            AppMethodBeat.o(11711)
            return
        }
        ImageLoaderManager.setLoader(DebugImageLoader())
        FloatWindowController.setVisible(true)
        // Hide the floating debug views from accessibility services
        for (item in FloatViewManager.getFloatViewMap().entries) {
            // A null content view is skipped by the safe call, so entries without a view are left
            // alone.
            item.value.getContentView()?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        }
        AppMethodBeat.o(11711)
    }

    @Deprecated("use TPEnvConfig.appEnv instead", ReplaceWith("TPEnvConfig.appEnv", "com.eltatro.base.environment.TPEnvConfig"))
    private fun doGetDebugSwitchEnv(): String {
        AppMethodBeat.i(11712)
        val debugSwitchEnv = DebugConfig.getEnv()
        AppMethodBeat.o(11712)
        return debugSwitchEnv
    }

    @Deprecated("use TPEnvConfig.getBaseHost() instead", ReplaceWith("TPEnvConfig.getBaseHost()", "com.eltatro.base.environment.TPEnvConfig"))
    private fun doGetDebugNetworkUrl(): String {
        AppMethodBeat.i(11713)
        val debugBaseUrl = DebugConfig.getBaseUrl()
        AppMethodBeat.o(11713)
        return debugBaseUrl
    }

    /**
     * Returns DebugConfig's debug IP for the given package code, or the patch's result when a
     * patch handles the call.
     */
    private fun doGetDebugCRNRemoteIP(pkgCode: String): String {
        AppMethodBeat.i(11714)
        val result = PatchProxy.proxy(
            arrayOf(pkgCode),
            this,
            changeQuickRedirect,
            false,
            31684,
            arrayOf<Class<*>>(String::class.java)
        )
        if (result.isSupported) {
            // The cast throws ClassCastException if a patch returns anything other than a String.
            val proxyResult = result.result as String
            AppMethodBeat.o(11714)
            return proxyResult
        }
        val debugIP = DebugConfig.getDebugIp(pkgCode)
        AppMethodBeat.o(11714)
        return debugIP
    }


    /**
     * Reports whether DebugConfig has the local-IP option checked for pkgCode, or the patch's
     * Boolean when a patch handles it.
     */
    private fun doIsDebugCRNLocalIP(pkgCode: String): Boolean {
        AppMethodBeat.i(11715)
        val result = PatchProxy.proxy(
            arrayOf(pkgCode),
            this,
            changeQuickRedirect,
            false,
            31685,
            arrayOf<Class<*>>(String::class.java)
        )
        if (result.isSupported) {
            val proxyResult = result.result as Boolean
            AppMethodBeat.o(11715)
            return proxyResult
        }
        val isChecked = DebugConfig.isChecked(pkgCode)
        AppMethodBeat.o(11715)
        return isChecked
    }

    /**
     * Bridges ImageLoader2 to Glide. Requests are bound to the application instance rather than to
     * the passed context, so loads follow the application's lifecycle instead of an activity's.
     */
    internal class DebugImageLoader : ImageLoader2 {
        override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
            AppMethodBeat.i(11708)
            if (PatchProxy.proxy(
                    arrayOf(context, url, imageView),
                    this,
                    changeQuickRedirect,
                    false,
                    31687,
                    arrayOf<Class<*>>(
                        Context::class.java,
                        String::class.java,
                        ImageView::class.java
                    )
                ).isSupported
            ) {
                return AppMethodBeat.o(11708)
            }

            // A null ImageView skips loading entirely, and url is handed to Glide as given.
            imageView?.let { Glide.with(PalApplication.getInstance()).load(url).into(it) }
            AppMethodBeat.o(11708)
        }

        /**
         * A nested class sees its own companion first, so loadImage passes this field to
         * PatchProxy, not the outer class's one.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Maps each debug section key to its repository class. DebugDataProvider receives classes, not
     * instances.
     */
    private fun initDebugDataProvider() {
        AppMethodBeat.i(11716)
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                31686,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            return AppMethodBeat.o(11716)
        }

        // 注册
        DebugDataProvider.register("pretty_business", PrettyDebugRepo::class.java)
        DebugDataProvider.register("app_info", AppInfoDebugRepo::class.java)
        DebugDataProvider.register("rn", RnDebugRepo::class.java)
        DebugDataProvider.register("router", RouteDebugRepo::class.java)
        DebugDataProvider.register("abtest", AbTestDebugRepo::class.java)
        DebugDataProvider.register("mock", MockDebugRepo::class.java)
        DebugDataProvider.register("codetest", CodeTestDebugRepo::class.java)
        DebugDataProvider.register(
            "network",
            NetworkDebugRepo::class.java
        )
        AppMethodBeat.o(11716)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
