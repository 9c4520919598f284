/*
 * Startup task that, in the main process only, configures and initializes the Shark localization
 * library, sets up its cache for the current locale, picks a default currency on new installs and
 * registers the IM bridge helpers. Shark reaches the network through SharkNetworkProxy, which
 * turns each post into a coroutine request keyed by the serviceCode and businessKey extras and
 * answers through the callback with the parsed JSON or an empty failure result. ClientIdProvider
 * hands Shark the client ID.
 */
package com.eltatro.base.init.launch.task

import app.common.ServerEnvConfig
import app.launch.LaunchTask
import com.eltatro.lib.tonet.core.awaitResponse
import app.chat.ImBootstrap
import app.chat.media.ChatImagePicker
import app.chat.media.ImConfigHelper
import app.result2.ResultCode
import app.util2.DeviceInfoUtil2
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.cfg.SharkConfiguration
import com.ctrip.ibu.localization.cfg.ClientIDStore
import com.ctrip.ibu.localization.cfg.SharkEnvType
import com.ctrip.ibu.localization.network.INetworkProxy
import com.ctrip.ibu.localization.network.NetworkCallBack
import com.ctrip.ibu.localization.shark.component.SharkCacheComponent
import com.ctrip.ibu.localization.site.IBUCurrencyManager
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.eltatro.base.common.contract.AppLocale
import com.eltatro.base.component.network.createScope
import com.eltatro.base.util.LanguageUtil
import com.eltatro.lib.tonet.request.RequestBuilder
import currency.CurrencyStore
import ctrip.android.basebusiness.utils.AppBootUtil
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.imbridge.CTIMHelperHolder
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.android.service.clientinfo.ClientID
import network.RequestOptions
import org.json.JSONObject
import android.net.Uri
import app.url.UrlHelper

class TPSharkTask : LaunchTask(
    "TPSharkTask",
    priority = 65,
    dependencies = setOf("CTFoundationTask", "NetworkTask")
) {
    /**
     * 具体任务执行内容
     */
    override fun doWork() {
        Tick.start(name)
        if (isMainProcess) {
            val application = application
            // Only the exact string "FAT" selects the FAT Shark environment and the "_FAT" name
            // suffix; any other value falls back to PROD with no suffix.
            val isFat = ServerEnvConfig.instance.sharkEnv == "FAT"
            val sharkEnvType = if (isFat) SharkEnvType.FAT else SharkEnvType.PROD
            val sharkNameSuffix = if (isFat) "_FAT" else ""

            val configuration = SharkConfiguration.Builder(ServerEnvConfig.versionName, "5086")
                .enableBatchSearch(true)
                .setSharkEnv(sharkEnvType)
                .setNameSuffixForEnv(sharkNameSuffix)
                .setManifestPackageName("com.eltatro.app")
                .setNetWorkProxy(SharkNetworkProxy())
                .setClientIDStore(ClientIdProvider())
                .build()
            // Nested timing span: each inner Tick.start is closed by the next Tick.end, before the
            // outer span opened at the top of doWork is ended.
            Tick.start("TPSharkTask>Shark")
            Shark.init(application, configuration)
            Tick.end()

            Tick.start("TPSharkTask>SharkCacheComponent")
            // Placed after Shark.init, so the cache is set up only once Shark has been initialized
            // with the configuration above.
            val cacheLocale = IBULocaleManager.getInstance().getCurrentLocale()
            SharkCacheComponent.setupCache(cacheLocale)
            Tick.end()

            IBUCurrencyManager.getInstance().getCurrentCurrency()

            // On a fresh install the default currency is GBP when the current locale code equals
            // EN_GB's code, and EUR for every other locale; existing installs are left untouched
            // here.
            if (AppBootUtil.isNewInstall()) {
                if (LanguageUtil.getCurrentLocaleCode() == AppLocale.EN_GB.code) {
                    CurrencyStore.setCurrency2("GBP")
                } else {
                    CurrencyStore.setCurrency2("EUR")
                }
            }

            // The valet config helper is registered before ImBootstrap.init, and login is
            // attempted right after init; the image picker and URL helpers are registered
            // afterwards.
            CTIMHelperHolder.setValetConfigHelper(ImConfigHelper())
            ImBootstrap.init(application)
            ImBootstrap.loginIfNeeded()
            CTIMHelperHolder.setImagePickHelper(ChatImagePicker())
            CTIMHelperHolder.setUrlHelper(UrlHelper())
        }
        Tick.end()
    }

    /**
     * Delegates to ClientID on every call.
     */
    class ClientIdProvider : ClientIDStore {
        override fun getClientId(): String =
            ClientID.getClientID()
    }
    /**
     * Posts run asynchronously in a new coroutine scope; results come back only through the
     * callback, never as a return value.
     */
    class SharkNetworkProxy : INetworkProxy {
        override fun postRequest(
            content: JSONObject,
            uri: Uri,
            callBack: NetworkCallBack,
            ext: Map<String, String>
        ) {
            val serviceCode = ext["serviceCode"]
            val businessKey = ext["businessKey"]
            // Returns at once, without calling the callback, when either extra is missing or
            // blank.
            if (serviceCode.isNullOrBlank() || businessKey.isNullOrBlank()) return
            createScope().launch {
                // Any failure of the request is reported to Shark as an unsuccessful empty result
                onError {
                    notifyFailure(callBack, it)
                }
                // serviceCode must parse as an integer: "12345" gives code 12345, while a
                // non-numeric value throws NumberFormatException here.
                val serviceKey = ResultCode(name = businessKey, code = serviceCode.toInt())
                // The body is requested as a raw String so it can be turned into a JSONObject
                // below.
                val response: String? = RequestBuilder.create(serviceKey.code, serviceKey.name, String::class.java)
                    .config(defaultConfig())
                    .configure {
                        it.isSecure = false
                        it.isAsync = true
                        it.host = null
                    }.config(PostRequestConfigurer)
                    .withParams(content)
                    .awaitResponse(true)
                // A non-null body is parsed and reported as success; a null body reports failure
                // with an empty JSONObject. A body that is not valid JSON makes the JSONObject
                // constructor throw.
                response?.let {
                    callBack.onResult(true, JSONObject(it))
                } ?: run {
                    callBack.onResult(false, JSONObject())
                }
            }
        }

        /**
         * Reports failure the same way as a null response; the throwable is not passed on to
         * Shark.
         */
        private fun notifyFailure(callBack: NetworkCallBack, throwable: Throwable) {
            callBack.onResult(false, JSONObject())
        }

        /**
         * Stateless singleton passed to config so that every Shark request is sent as POST.
         */
        private object PostRequestConfigurer : (RequestOptions) -> Unit {
            override fun invoke(options: RequestOptions) {
                options.method = CTHTTPRequest.HTTPMethod.POST
            }

        }
    }
}
