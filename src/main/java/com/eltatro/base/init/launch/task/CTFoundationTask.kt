/*
 * Sets up the shared foundation layer at priority 100 with no dependencies; CTHotfixTask,
 * CTBetaNewTask, CTMonitorTask and CTProfileTask all name this task in dependsOn. run() stores the
 * Application in FoundationContextHolder and configures EncodeUtil. Then initFoundation starts the
 * base libraries, the router and schema handling, and registers a BaseInfoProvider with
 * FoundationLibConfig. That provider answers later lookups for locale, client id, user token,
 * device id and mobile config, each behind its own PatchProxy check. After setup, run() handles
 * the per-version first-launch flag and adds a Logger adapter.
 */
package com.eltatro.base.init.launch.task

import android.app.Application
import android.content.Context

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.eltatro.base.environment.TPEnvConfig
import com.eltatro.base.helper.tripflight.TPFlightLoginHelper
import com.eltatro.base.init.BaseLibsInit
import com.eltatro.base.init.CommonSchemaHandler
import com.eltatro.base.init.CtripRouterManager
import com.eltatro.base.init.launch.BaseTask
import com.eltatro.base.util.LanguageUtils
import com.eltatro.base.util.util.AppUtil
import com.eltatro.base.util.util.LocalStoreUtils
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.basebusiness.utils.AppBootUtil
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.service.clientinfo.ClientID
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.foundation.BaseInfoProvider
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.FoundationLibConfig
import ctrip.foundation.schema.CtripSchemaUtil
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.EncodeUtil

import org.json.JSONObject

class CTFoundationTask : BaseTask("CTFoundationTask", 100, setOf()) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        AppMethodBeat.i(67967)
        AppMethodBeat.o(67967)
    }

    /**
     * Precondition: FoundationContextHolder must already hold the Application, because
     * BaseLibsInit.init reads it from the holder rather than from the context parameter.
     */
    private fun initFoundation(context: Context) {
        AppMethodBeat.i(67969)
        val redirect = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 7011, arrayOf(Context::class.java), Void.TYPE)
        if (redirect.isSupported) {
            AppMethodBeat.o(67969)
            return
        }
        BaseLibsInit.init(FoundationContextHolder.getApplication())
        CtripRouterManager.init()
        CtripSchemaUtil.addSchemaHandler(CommonSchemaHandler())
        // Identity values are passed as literals; "5086" matches the number used by CTBetaNewTask
        // and CTProfileTask.
        FoundationLibConfig.init(context, "5086", "com.eltatro.train", TPEnvConfig.appVersionName,
                TPEnvConfig.ctripInnerVersion, "36", "Ctrip", BaseLibsInit.SOURCEID, object : BaseInfoProvider() {
            override fun getLocale(): String? {
                AppMethodBeat.i(67965)
                val redirect = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7015, arrayOf<Class<*>>(), String::class.java)
                // Falls back to LanguageUtils.getCurLanguage(); the String? cast lets a redirect
                // return null.
                return (if (redirect.isSupported) redirect.result as String? else LanguageUtils.getCurLanguage()).also {
                    AppMethodBeat.o(67965)
                }
            }

            // Three hooks here are fixed values: getPushToken, getFcmPushToken and getUserSAuth
            // return null, and getUserId returns an empty string.
            override fun getPushToken(): String? {
                return null
            }

            override fun getFcmPushToken(): String? {
                return null
            }

            override fun getClientID(): String {
                AppMethodBeat.i(67963)
                val redirect = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7013, arrayOf<Class<*>>(), String::class.java)
                return (if (redirect.isSupported) redirect.result as String else ClientID.getClientID()).also {
                    AppMethodBeat.o(67963)
                }
            }

            override fun getUserAuth(): String {
                AppMethodBeat.i(67962)
                val redirect = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7012, arrayOf<Class<*>>(), String::class.java)
                // A null trip token becomes "" so the non-null String return type holds.
                return (if (redirect.isSupported) redirect.result as String else TPFlightLoginHelper.getTripToken() ?: "").also {
                    AppMethodBeat.o(67962)
                }
            }

            override fun getUserSAuth(): String? {
                return null
            }

            override fun getDeviceId(): String {
                AppMethodBeat.i(67964)
                val redirect = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7014, arrayOf<Class<*>>(), String::class.java)
                return (if (redirect.isSupported) redirect.result as String else {
                    // Plain concatenation of MAC address, serial number and Android ID, with no
                    // separator between the parts.
                    DeviceUtil.getMacAddress() + AppUtil.getSerialNumber() + DeviceUtil.getAndroidID()
                }).also {
                    AppMethodBeat.o(67964)
                }
            }

            override fun getUserAgentTag(): String {
                return "_Trip.com"
            }

            override fun getUserId(): String {
                return ""
            }

            override fun getMobileConfigModelByCategory(category: String?): JSONObject? {
                AppMethodBeat.i(67966)
                val redirect = PatchProxy.proxy(arrayOf(category), this, changeQuickRedirect, false, 7016, arrayOf(String::class.java), JSONObject::class.java)
                return (if (redirect.isSupported) redirect.result as JSONObject? else {
                    // Returns null when no model exists for the category; otherwise it returns
                    // that model's configJSON().
                    val mobileConfigModelByCategory = CtripMobileConfigManager.getMobileConfigModelByCategory(category)
                    mobileConfigModelByCategory?.configJSON()
                }).also {
                    AppMethodBeat.o(67966)
                }
            }
        })
        AppMethodBeat.o(67969)
    }

    override fun run() {
        AppMethodBeat.i(67968)
        val redirect = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7010, arrayOf<Class<*>>(), Void.TYPE)
        if (redirect.isSupported) {
            AppMethodBeat.o(67968)
            return
        }

        Tick.start("initCTFoundationTask")
        val context: Application = application
        // These holder writes must stay before initFoundation, which reads the Application back
        // from the holder.
        FoundationContextHolder.setContext(context)
        FoundationContextHolder.setApplication(context)
        EncodeUtil.setInfo(true, context)
        initFoundation(context)
        // Runs only on the first launch of a version; the flag is written false before
        // updateBoostInstallStatus runs.
        if (LocalStoreUtils.isVersionFirstLaunch()) {
            LocalStoreUtils.setVersionFirstLaunch(false)
            AppBootUtil.updateBoostInstallStatus(context)
        }
        // Each call adds another adapter, and log lines from it carry the tag PalApplication.
        Logger.addLogAdapter(AndroidLogAdapter(PrettyFormatStrategy.newBuilder().tag("PalApplication").build()))
        Tick.end()
        AppMethodBeat.o(67968)
    }
}
