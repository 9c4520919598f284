/*
 * Launch task that initializes both the older SOTP/HTTP network stack and the ZTNetwork stack. run
 * first calls CTNetworkInitializer, then reads the oversea URL transform switch from mobile config
 * and pushes it to the oversea and UBT managers. It then passes the SOTP option and HTTP option
 * built by the private helpers to NetworkConfigManager. Last, it registers a business config with
 * ZTNetwork that supplies the base URL, headers and extra body.
 */
package com.eltatro.base.init.launch.task

import android.text.TextUtils
import com.app.lib.network.ZTNetwork
import com.app.lib.network.config.NetworkBusinessConfig
import com.ctrip.ubt.mobile.UBTInitiator
import com.eltatro.base.constant.TPConstant
import com.eltatro.base.environment.TPEnvConfig
import com.eltatro.base.helper.BusCall
import com.eltatro.base.init.CTNetworkInitializer
import com.eltatro.base.init.launch.BaseTask
import com.eltatro.base.network.core.ZTExtensionConfig
import ctrip.android.basebusiness.debug.CustomerHeaderManager
import ctrip.android.basebusiness.env.Env
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.http.HttpConfig
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.android.httpv2.params.DefaultCTHTTPUrlPolicy
import ctrip.android.network.NetworkConfigManager
import ctrip.android.service.clientinfo.ClientID
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.business.OverSeaSupportManager
import ctrip.business.comm.CommConfig
import ctrip.foundation.sp.SharedPreferenceUtil
import ctrip.foundation.util.DeviceUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * HybridTask names "NetworkTask" as a dependency, so this name string must stay in step with that
 * set.
 */
class NetworkTask : BaseTask("NetworkTask", 98,
    setOf("CTFoundationTask", "TPBusTask")) {

    /**
     * The custom header map is taken once, when this is called. Auto-set cookies are on, debug
     * mode follows Env.isTestEnv, and SSL pinning is switched off.
     */
    private fun getHTTPConfig(): HttpConfig.HttpConfigOptions {
        //新网络库的对外配置,使用新网络库必需的配置
        val optionOptions = HttpConfig.HttpConfigOptions()
                .setAutoSetCookie(true)
                .setDebugMode(Env.isTestEnv())

        /**
         customer header, for all network
         */
        optionOptions.customerHeader = CustomerHeaderManager.getInstance().getTargetHttpHeaderMap()

        /*
        关闭https pinning
         */
        optionOptions.isSslPinningEnable = false
        if (TPEnvConfig.isAppDebug) {
            //调试包可通过本地配置替换soa接口的baseUrl
            optionOptions.setUrlPolicy(object : DefaultCTHTTPUrlPolicy() {
                override fun getBaseUrl(useHttps: Boolean): String {
                    // The key is read on every getBaseUrl call rather than cached. An empty or
                    // missing value falls back to the default policy's base URL for the same
                    // useHttps flag.
                    var baseUrl = SharedPreferenceUtil.getString("test_soa_base_url", "")
                    if (TextUtils.isEmpty(baseUrl)) {
                        baseUrl = super.getBaseUrl(useHttps)
                    }
                    return baseUrl
                }
            })
        }
        return optionOptions
    }


    /**
     * The client ID provider offers the device Android ID as the client-created ID, saves IDs
     * through ClientID and always reports that the current ID is not new.
     */
    private fun getSOTPConfigOption(): NetworkConfigManager.SOTPConfigOption {
        val option = NetworkConfigManager.SOTPConfigOption()
        option.setClientIDProvider(object : CommConfig.SOTPClientIDProvider {
            override fun getClientIDCreateByClient(): String {
                return DeviceUtil.getAndroidID()
            }

            override fun saveClientID(clientId: String) {
                ClientID.saveClientID(clientId)
            }

            override fun isCurrentNewClientID(): Boolean {
                return false
            }
        })
        /**
         * 非上线环境下，设置其他测试配置
         */
        if (TPEnvConfig.isAppDebug) {
            val soptTestConfig = BusCall.busCall<Any?>(application, "flight/getSOTPTestConfig", null)
            // BusCall may return null or any type. Only a real SOTPTestConfig is applied; anything
            // else leaves the option without a dev test config.
            if (soptTestConfig is CommConfig.SOTPTestConfig) {
                option.setDevTestConfig(soptTestConfig)
            }
        }
        return option
    }

    private fun initZTNetwork() {
        //新网络库，业务层配置
        ZTNetwork.init(object : NetworkBusinessConfig {
            // The getter calls TPEnvConfig.wsUrl on every access, so the value follows the current
            // environment setting.
            override val baseUrl: String
                get() = TPEnvConfig.wsUrl()

            override fun httpHeader(): Map<String, String> {
                // A new mutable map is built per call. The canary IDC header is added only when
                // SERVICE_REGION is non-null.
                val requestHead = mutableMapOf<String, String>(
                    "X-Requested-With" to "XMLHttpRequest",
                    "User-Agent" to "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/46.0.2490.80 Safari/537.36",
                    "Content-Type" to "application/json;charset=utf-8"
                )
                TPConstant.SERVICE_REGION?.apply {
                    requestHead["x-ctx-CanaryIdc"] = this
                }
                return requestHead

            }

            override fun soaExtension(): List<CTHTTPRequest.SOAExtension> {
                return ArrayList<CTHTTPRequest.SOAExtension>()
            }

            override fun soaEncryptCodes(): List<String> {
                return emptyList()
            }

            @Throws(JSONException::class)
            override fun extraBody(): Map<String, Any> {
                // The extension config starts from an empty JSONObject, and its output is the only
                // body entry, under "extraInfo".
                val extraInfo = JSONObject()
                val tvExtensionConfig = ZTExtensionConfig(extraInfo)
                val map = mapOf("extraInfo" to tvExtensionConfig.output(true))
                return map
            }
        })
    }

    private fun overseaUrlTransformIsOpen(): Boolean {
        try {
            // Any exception here, a null model or a null config JSON yields false, and so does a
            // missing "enable" key.
            val configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("overseaUrlTranform")
            if (configModel?.configJSON() != null) {
                return configModel.configJSON().optBoolean("enable", false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun setOverSeaUrlTransformConfig() {
        // The flag is read once and the same value goes to both managers, so they cannot disagree.
        val isOpen = overseaUrlTransformIsOpen()
        OverSeaSupportManager.getInstance().setUsingOverSeaUrl(isOpen)
        UBTInitiator.getInstance().setOverseaUrlTranform(isOpen)
    }


    override fun run() {
        Tick.start("initNetworkTask")
        val context = this.application
        CTNetworkInitializer.initNetwork()
        setOverSeaUrlTransformConfig()

        //老网络库初始化
        val optionConfig = NetworkConfigManager.getInstance()
        optionConfig.init(getSOTPConfigOption(), getHTTPConfig())
        //新网络库初始化
        initZTNetwork()
        Tick.end()
    }
}
