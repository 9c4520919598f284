/*
 * Debug switch that, when on, sends outgoing HTTP requests to a mock host for selected service
 * codes. The on/off flag and the per-code map live in two private fields. initConfig loads them
 * from CTStorage as JSON, and saveConfig replaces and persists them. initConfig must run to
 * register the HTTP listener. The listener reads the fields on each request, so later saveConfig
 * calls take effect without registering again. getFlightDefaultConfig builds an all-off config for
 * callers to start from.
 */
package com.ctrip.ibu.flight.module.debug.network

import com.ctrip.ibu.utility.DeviceParamterUtil
import com.ctrip.ibu.utility.JsonUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ctrip.android.basebusiness.db.CTStorage
import ctrip.android.httpv2.CTHTTPClient
import ctrip.android.httpv2.CTHTTPEventManager
import java.io.Serializable

object FlightDebugMarsConfigHelper {

    private const val DOMAIN = "flight_mars_module"
    private const val KEY = "flight_mars_config"

    private var mMarsSwitch = false
    /**
     * The request listener reads this on every request. A null map means no redirect even when the
     * switch is on.
     */
    private var mMarsConfigList: Map<String, Boolean>? = null


    fun initConfig() {
        // When nothing is stored or parsing yields null, the fields keep their current values
        // (false and null by default), so the listener stays inert.
        getConfig()?.let {
            mMarsSwitch = it.isOpen
            mMarsConfigList = it.serviceMap
        }
        applyConfig()
    }


    fun saveConfig(marsConfig: MarsConfig) {
        mMarsSwitch = marsConfig.isOpen
        mMarsConfigList = marsConfig.serviceMap
        val str: String = JsonUtil.toJson(marsConfig)
        CTStorage.getInstance().set(DOMAIN, KEY, str, -1L)
    }

    fun getConfig(): MarsConfig? {
        val str = CTStorage.getInstance().get(DOMAIN, KEY, "")
        return JsonUtil.fromJson(str, MarsConfig::class.java)
    }


    fun getFlightDefaultConfig(): MarsConfig {
        return MarsConfig().apply {
            isOpen = false
            serviceMap = hashMapOf(
                "14427" to false,
                "14178" to false,
                "16502" to false,
                "16604" to false,
                "14870" to false,
            )
        }
    }

    private fun applyConfig() {
        CTHTTPClient.getInstance().addEventListener(object : CTHTTPEventManager.CTHTTPEventListener() {
            override fun performRequestSerialize(request: CTHTTPClient.RequestDetail?) {
                // The null/empty url check guards the !! below, and a null request also fails it.
                // A null from convertToMarsUrl leaves the URL unchanged.
                if (mMarsSwitch && (mMarsConfigList != null) && !request?.url.isNullOrEmpty()) {
                    convertToMarsUrl(request!!.url)?.let { marsUrl ->
                        request.url = marsUrl
                    }
                }
            }
        })
    }

    /**
     * Redirects the request host to the mock host when the service code in the URL is enabled.
     */
    private fun convertToMarsUrl(requestUrl: String): String? {
        val matcher = "/([0-9]{5}?)/".toPattern().matcher(requestUrl)
        val result: String = if (matcher.find()) {
            val txid = matcher.group(1)
            if (txid.isNullOrEmpty()) {
                return null
            }
            // Codes missing from the map or mapped to false count as off.
            val isOpen = mMarsConfigList?.get(txid)==true

            if (isOpen) {
                requestUrl.replaceFirst(
                    "(?<=http://|https://)[^/]*/*?".toRegex(),
                    "mock-host.example/mid/${DeviceParamterUtil.getDeviceId()}/token-MOCK_TOKEN_PLACEHOLDER/platform-app"
                )

            } else {
                return null
            }

        } else {
            return null
        }
        return result
    }


    /**
     * Gson form stored under DOMAIN and KEY. serviceMap maps each service code to whether its
     * requests are redirected.
     */
    class MarsConfig : Serializable {
        @SerializedName("isOpen")
        @Expose
        var isOpen: Boolean = false

        @SerializedName("serviceMap")
        @Expose
        var serviceMap: HashMap<String, Boolean>? = null
    }
}
