/*
 * Persists debug network choices in two preference stores. IBU_MODULE holds one environment entry
 * per service code, and FLIGHT_MODULE under KEY holds the debug screen's whole row list. The
 * public saveIBUNetConfig adjusts the sub-environment before the private overload writes it, or
 * removes the entry when the row is closed. The list store only serves to redisplay the screen.
 */
package com.ctrip.ibu.flight.module.debug.network

import com.ctrip.ibu.network.cookie.IbuMockCookieManager
import com.ctrip.ibu.network.env.IbuNetworkEnv
import com.ctrip.ibu.storage.persistent.preference.SesistentFactory
import com.ctrip.ibu.utility.DeviceParamterUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import ctrip.foundation.FoundationContextHolder
import java.io.Serializable

object FlightDebugNetworkHelper {

    /**
     * SP文件名
     */
    private const val FLIGHT_MODULE = "flight_module"

    /**
     * SP key
     */
    private const val KEY = "flight_net_config"

    /**
     * IBU 网络环境的存储名
     */
    private const val IBU_MODULE = "ibu_network_env"

    /**
     * 保存机票网络配置
     *
     * @param serviceCode 服务号
     * @param mainEnv 主环境
     * @param subEnv 子环境
     */
    fun saveIBUNetConfig(serviceCode: String, mainEnv: String, subEnv: String, isOpen: Boolean) {
        if (isOpen) {
            // An open config with an empty mainEnv neither writes nor removes anything, so any
            // earlier entry for the code stays.
            if (mainEnv.isNotEmpty()) {
                var env = subEnv
                when (mainEnv) {
                    "fat" -> {
                        // fat with sub-environment 12 is stored as fat12, and an empty
                        // sub-environment stays empty.
                        if (env.isNotEmpty()) {
                            env = "fat" + env
                        }
                    }

                    "mock" -> {
                        // Mock mode also points the cookie manager at the mock host with this
                        // device's id and stores no sub-environment.
                        IbuMockCookieManager.setMockHost(
                            "mock-host.example/mid/${DeviceParamterUtil.getDeviceId()}/token-MOCK_TOKEN_PLACEHOLDER/platform-app"
                        )
                        env = ""
                    }
                }
                saveIBUNetConfig(serviceCode, mainEnv, env)
            }
        } else {
            removeIBUNetConfig(serviceCode)
        }
    }

    private fun removeIBUNetConfig(serviceCode: String) {
        SesistentFactory
            .obtain(FoundationContextHolder.getContext(), IBU_MODULE)
            .remove(serviceCode)
    }

    /**
     * Overwrites any entry already stored under the same service code.
     */
    private fun saveIBUNetConfig(serviceCode: String, mainEnv: String, subEnv: String) {
        SesistentFactory
            .obtain(FoundationContextHolder.getContext(), IBU_MODULE)
            .putObject(serviceCode, IbuNetworkEnv(mainEnv, subEnv))
    }


    /**
     * 保存本地网络配置所有配置
     */
    fun saveLocalNetConfig(netConfigs: ArrayList<NetConfig?>) {
        SesistentFactory
            .obtain(FoundationContextHolder.getContext(), FLIGHT_MODULE)
            .putObject(KEY, netConfigs)
    }

    /**
     * 获取本地网络配置所有配置
     */
    fun getLocalNetConfig(): ArrayList<NetConfig> {
        // Any read or parse failure yields an empty list, which the screen treats as no saved
        // rows.
        return try {
            SesistentFactory
                .obtain(FoundationContextHolder.getContext(), FLIGHT_MODULE)
                .getObject(KEY, object : TypeToken<List<NetConfig>>() {}.type)
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * In the saved list, null entries stand for closed rows.
     */
    class NetConfig : Serializable {
        @SerializedName("isOpen")
        @Expose
        var isOpen = false

        @SerializedName("mainEnv")
        @Expose
        var mainEnv: String? = null

        @SerializedName("subEnv")
        @Expose
        var subEnv: String? = null
    }

}
