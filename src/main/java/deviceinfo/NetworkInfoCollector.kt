/*
 * Fills a NetworkDetails model from NetworkHelper queries, storing carrier, network type, operator
 * code, proxy and VPN flags, local IP and transport types in its generic setters, then logs the
 * model as JSON.
 */
package deviceinfo

import android.content.Context
import app.device.access.PermissionChecker2
import com.alibaba.fastjson.JSON
import ctrip.android.sephone.api.Instance
import ctrip.android.sephone.apiutils.jazz.Utils
import ctrip.android.sephone.apiutils.network.NetworkDetails
import ctrip.android.sephone.apiutils.network.NetworkHelper

/**
 * 网络信息收集器
 * Collects and fills network-related information
 */
object NetworkInfoCollector {

    fun fillNetworkInfo(context: Context, networkModel: NetworkDetails) {
        // Without network-state permission the model is left untouched.
        if (!PermissionChecker2.hasNetworkStatePermission(context)) return

        val networkHelper = NetworkHelper
        val carrierName = networkHelper.getOperatorName(context)
        networkModel.setCarrier(carrierName)

        val networkType = networkHelper.getNetworkTypeString(context)
        networkModel.setProvider(networkType)

        val operatorInfo = networkHelper.getNetworkOperatorInfo(context)
        // MCC and MNC are joined into one string; a missing part, or missing operator info,
        // contributes an empty string.
        val operatorName = (operatorInfo?.getMcc() ?: "") + (operatorInfo?.getMnc() ?: "")
        networkModel.setName(operatorName)

        val proxySet = if (networkHelper.isProxySet(context)) "1" else "0"
        networkModel.setType(proxySet)

        val vpnConnected = if (networkHelper.isVpnConnected()) "1" else "0"
        networkModel.setLabel(vpnConnected)

        val appId = Instance.mAppId
        // For these two app ids the region is never filled; otherwise an existing region is kept,
        // and only an empty one gets the IP address, or an empty string when none is returned.
        if (appId != 5193 && appId != 5204) {
            val regionText = networkModel.getRegion()
            if (regionText.isNullOrEmpty()) {
                val ipAddress = networkHelper.getIpAddress(context)
                networkModel.setRegion(ipAddress ?: "")
            }
        }

        networkModel.setAddress("")
        val status = networkHelper.getTransportTypes(context).toString()
        networkModel.setStatus(status)
        Utils.doDebugLog("NetworkInfoUtils", JSON.toJSONString(networkModel))
    }
}
