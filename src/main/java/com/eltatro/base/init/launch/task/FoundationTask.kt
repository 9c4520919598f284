/*
 * Launch task named CTFoundationTask, with no dependencies, that sets up the base libraries the
 * other launch tasks list as a dependency. doWork sets EncodeUtil, runs initFoundation, clears a
 * one-time install flag if it is set, and initializes the bus. initFoundation works in a fixed
 * order: CRN pre-init, router, URL and schema handlers, FoundationLibConfig with
 * FoundationInfoProvider, FoundationFacade with FoundationConfig, the so config, and finally the
 * base components with their string, log, URL, toast and trace modules. FoundationConfig reads its
 * user and device values through FoundationLibConfig's info provider. For that reason
 * FoundationLibConfig.init is called before FoundationFacade.initialize.
 */
package com.eltatro.base.init.launch.task

import android.content.Context
import trace.ubt.SourceProvider
import app.common.ServerEnvConfig
import app.launch.LaunchTask
import app.session.LoginHelper
import app.shark.StringProvider
import norrevex.SoConfigLoader
import app.urlopen.UrlOpenerHost
import app.util2.AppConfig
import app.util2.DeviceInfoUtil2
import com.ctrip.ibu.localization.Shark
import common.util.LogPrinter2
import common.util.SharkAppInfo
import common.util.ToastFactory
import common.util.TraceTracker
import common.util.UrlOpener
import ctrip.foundation.util.LogUtil
import flutter.SharedHolder
import android.widget.Toast
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.common.livedata.AppUserLiveData
import com.eltatro.base.init.CRNInitializer
import com.eltatro.base.init.CommonSchemaHandler
import com.eltatro.base.init.PalBusObjectProvider
import com.eltatro.base.init.RouterInit
import com.eltatro.base.init.UrlOpenHandler
import com.eltatro.base.util.LanguageUtil
import ctrip.android.basebusiness.utils.AppBootUtil
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.bus.BusManager
import ctrip.android.service.clientinfo.ClientID
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.business.basecomponent.BaseComponent
import ctrip.business.basecomponent.BaseComponentConfig
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.BaseInfoProvider
import ctrip.foundation.FoundationAppConfig
import ctrip.foundation.FoundationFacade
import ctrip.foundation.FoundationLibConfig
import ctrip.foundation.config.AppInfoConfig
import ctrip.foundation.schema.CtripSchemaUtil
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.EncodeUtil
import org.json.JSONObject

class FoundationTask : LaunchTask("CTFoundationTask", 100, emptySet()) {

    private fun initFoundation(context: Context) {
        if (PatchProxy.proxy(
                arrayOf(context),
                this,
                changeQuickRedirect,
                false,
                23462,
                arrayOf(Context::class.java)
            ).isSupported
        ) return

        // CRN pre-init uses the application from FoundationContextHolder, not the context that was
        // passed in.
        CRNInitializer.preInit(FoundationContextHolder.getApplication())
        RouterInit.initRouter()
        UrlOpenerHost.register(UrlOpenHandler())
        CtripSchemaUtil.addSchemaHandler(CommonSchemaHandler())
        // Both library setups receive the same app ID, package name, version, inner version,
        // constant values and CRN app ID. Only the last argument differs: the info provider here,
        // and the app config below.
        FoundationLibConfig.init(
            context,
            "YOUR_APP_ID",
            "com.eltatro.train",
            ServerEnvConfig.instance.versionName,
            ServerEnvConfig.instance.innerVersion,
            "36",
            "Ctrip",
            CRNInitializer.appId,
            FoundationInfoProvider()
        )
        FoundationFacade.initialize(
            context,
            "YOUR_APP_ID",
            "com.eltatro.train",
            ServerEnvConfig.instance.versionName,
            ServerEnvConfig.instance.innerVersion,
            "36",
            "Ctrip",
            CRNInitializer.appId,
            FoundationConfig()
        )

        // The so config is loaded only after both foundation libraries have been initialized with
        // the context.
        SoConfigLoader.getInstance().loadConfig(context)

        BaseComponent.init(
            BaseComponentConfig.Builder()
                .setSharkModule(LocalizedStringProvider)
                .build()
        )
        // The base components (gallery, photo browser, album) log, trace, toast, format strings and
        // open URLs through the modules that the host hands SharedHolder here.
        SharedHolder.getInstance().init(BaseCompLogModule, SharkAppInfo(), BaseCompUrlModule, BaseCompToastModule, BaseCompTraceModule)
    }

    override fun doWork() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                23461,
                emptyArray<Class<*>>()
            ).isSupported
        ) return

        Tick.start(name)
        val application = application

        // EncodeUtil is set before initFoundation, so it is in place before any library setup
        // runs.
        EncodeUtil.setInfo(true, application)
        initFoundation(application)

        if (AppConfig.isPreferenceFlag()) {
            // The flag is cleared before the boost install status is updated. If the update
            // throws, the flag is already false and the update is not retried on the next start.
            AppConfig.setPreferenceFlag(false)
            AppBootUtil.updateBoostInstallStatus(application)
        }

        // The bus is initialized last, after all the foundation setup has finished.
        BusManager.init(PalBusObjectProvider())

        Tick.end()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Supplies values through BaseInfoProvider's overrides, each one patchable except the constant ones.
     * Nullable user values are mapped to "", so getUserId(), getDUID(), getUserAuth() and getUDL() never
     * return null. getUserSAuth(), getPushToken() and getLocale() may return null.
     */
    private class FoundationInfoProvider : BaseInfoProvider() {
        /**
         * Each nested provider has its own changeQuickRedirect, so its getters can be patched
         * apart from the task.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun getUserId(): String {
            val result = PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                23463,
                emptyArray<Class<*>>()
            )
            if (result.isSupported) {
                return result.result as String
            }
            // If a patch takes this call, its result is returned cast to String in place of the
            // UID.
            return AppUserLiveData.getUserUID() ?: ""
        }

        override fun getDUID(): String {
            val result = PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                23464,
                emptyArray<Class<*>>()
            )
            if (result.isSupported) {
                return result.result as String
            }
            return AppUserLiveData.getUserDUID() ?: ""
        }

        override fun getUserAuth(): String {
            val result = PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                23465,
                emptyArray<Class<*>>()
            )
            if (result.isSupported) {
                return result.result as String
            }
            return LoginHelper.getTripToken() ?: ""
        }

        override fun getClientID(): String {
            val result = PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                23466,
                emptyArray<Class<*>>()
            )
            if (result.isSupported) {
                return result.result as String
            }
            // Unlike the user getters, the client ID is returned as ClientID gives it, with no
            // mapping to "".
            return ClientID.getClientID()
        }

        override fun getUserSAuth(): String? {
            // This getter has no PatchProxy check and always returns null.
            return null
        }

        override fun getGroup(): String {
            val result = PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                23468,
                emptyArray<Class<*>>()
            )
            if (result.isSupported) {
                return result.result as String
            }
            // The group is the source ID taken from SourceProvider.
            return SourceProvider.getInstance().getSourceId()
        }

        override fun getPushToken(): String? {
            val result = PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                23467,
                emptyArray<Class<*>>()
            )
            if (result.isSupported) {
                return result.result as String?
            }
            // The push token is the same value as the client ID, read from ClientID.
            return ClientID.getClientID()
        }

        override fun getUDL(): String {
            val result = PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                23469,
                emptyArray<Class<*>>()
            )
            if (result.isSupported) {
                return result.result as String
            }
            return AppUserLiveData.getUserUDL() ?: ""
        }

        override fun getDeviceId(): String {
            val result = PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                23470,
                emptyArray<Class<*>>()
            )
            if (result.isSupported) {
                return result.result as String
            }
            // The device ID joins the MAC address, serial number and Android ID in that order,
            // with no separator, so "a" + "b" + "c" gives "abc".
            return DeviceUtil.getMacAddress() + DeviceInfoUtil2.getSerialNumber() + DeviceUtil.getAndroidID()
        }

        override fun getUserAgentTag(): String {
            // A constant tag with no PatchProxy check.
            return "_TrainPal"
        }

        /**
         * This is constant true and not patchable, and so is isMCDPackage().
         */
        override fun getPersonRecommendConfig(): Boolean {
            return true
        }

        override fun getLocale(): String? {
            val result = PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                23471,
                emptyArray<Class<*>>()
            )
            if (result.isSupported) {
                return result.result as String?
            }
            // Returns null when LanguageUtil has no current locale.
            return LanguageUtil.currentLocale?.locale
        }

        override fun isMCDPackage(): Boolean {
            return true
        }

        override fun getAgingAccessibleMode(): Boolean {
            val result = PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                23473,
                emptyArray<Class<*>>()
            )
            if (result.isSupported) {
                return result.result as Boolean
            }
            // The value is read from the "SwitchConfig2" category's JSON key "isEAAEnable". A
            // missing category, missing JSON or missing key gives false, and {"isEAAEnable": true}
            // gives true.
            return CtripMobileConfigManager.getMobileConfigModelByCategory("SwitchConfig2")
                ?.configJSON()
                ?.optBoolean("isEAAEnable", false) ?: false
        }

        override fun getMobileConfigModelByCategory(config: String): JSONObject? {
            val result = PatchProxy.proxy(
                arrayOf<Any>(config),
                this,
                changeQuickRedirect,
                false,
                23472,
                arrayOf(String::class.java)
            )
            if (result.isSupported) {
                return result.result as JSONObject?
            }
            // Returns null when the category has no config model or no JSON.
            return CtripMobileConfigManager.getMobileConfigModelByCategory(config)?.configJSON()
        }
    }

    /**
     * The app's FoundationAppConfig: user and device values come from the BaseInfoProvider that
     * FoundationLibConfig holds, the server host from ServerEnvConfig.
     */
    private class FoundationConfig : FoundationAppConfig() {
        /**
         * The provider is fetched from FoundationLibConfig on every access, not cached, so each
         * getter reads whatever provider is registered at the time of the call.
         */
        private val info: BaseInfoProvider
            get() = FoundationLibConfig.getBaseInfoProvider()

        override fun getAppKey(): String = AppInfoConfig.getAppId()

        override fun getAppSecret(): String = ""

        /**
         * The build type string follows ServerEnvConfig's debug check: "debug" or "release".
         */
        override fun getBuildType(): String = if (ServerEnvConfig.instance.isDebug()) "debug" else "release"

        override fun getServerHost(): String = ServerEnvConfig.instance.getBaseUrl(false)

        /**
         * Privacy counts as accepted exactly when the provider is not in privacy-restricted mode.
         */
        override fun isPrivacyAccepted(): Boolean = !info.privacyRestrictedMode

        /**
         * These property reads call the provider's getters, for example info.clientID calls
         * getClientID(), so any patch on FoundationInfoProvider also shapes these values.
         */
        override fun getClientId(): String = info.clientID

        override fun getUserId(): String = info.userId

        override fun getUserAuth(): String = info.userAuth

        override fun getUserSAuth(): String? = info.userSAuth

        override fun getDeviceId(): String = info.deviceId

        override fun getDuid(): String = info.duid

        override fun getUdl(): String = info.udl

        override fun isAgingAccessibleMode(): Boolean = info.agingAccessibleMode
    }

    private object LocalizedStringProvider : StringProvider {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * The base components resolve localized strings through this method, which forwards the
         * app ID, key and format arguments to Shark.
         */
        override fun getLocalizedString(appId: String, key: String, params: Array<out Any?>): String? {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(appId, key, params),
                this,
                changeQuickRedirect,
                false,
                23474,
                arrayOf(String::class.java, String::class.java, Array<Any>::class.java)
            )
            if (result.isSupported) {
                return result.result as String?
            }
            // The arguments are spread as varargs, so Shark receives each one separately rather
            // than a single array.
            return Shark.getStringWithAppid(appId, key, *(params as Array<out Any>))
        }
    }

    private object BaseCompLogModule : LogPrinter2 {
        /**
         * The throwable's message is used as the log text, and it is null when thr is null.
         */
        override fun logException(tag: String, thr: Throwable?) = LogUtil.e(tag, thr?.message, thr)
        override fun d(msg: String?) = LogUtil.d(msg)
        override fun d(tag: String, msg: String?) = LogUtil.d(tag, msg)
        override fun e(tag: String, msg: String?) = LogUtil.e(tag, msg)
        override fun i(tag: String, msg: String?) = LogUtil.i(tag, msg)
    }

    private object BaseCompUrlModule : UrlOpener {
        override fun openUrl(context: Context, url: String) {
            // Component URLs go through the same UrlOpenerHost that initFoundation registered
            // UrlOpenHandler with, with null as the third argument.
            UrlOpenerHost.openUrl(context, url, null)
        }
    }

    private object BaseCompToastModule : ToastFactory {
        /**
         * The toast is built on the foundation context with LENGTH_SHORT and is not shown here, so
         * the caller has to show it.
         */
        override fun createToast(text: String): Toast? =
            Toast.makeText(FoundationContextHolder.getContext(), text, Toast.LENGTH_SHORT)
    }

    private object BaseCompTraceModule : TraceTracker {
        /**
         * Metrics and traces from the base components are forwarded unchanged to LogUtil.
         */
        override fun trackValue(key: String, value: Number, map: Map<String, Any>) = LogUtil.logMetric(key, value, map)
        override fun logTrace(key: String, map: Map<String, Any>) = LogUtil.logTrace(key, map)
    }
}
