/*
 * Fills a caller-supplied NetworkModel with the carrier, network type, cell codes, proxy and VPN
 * flags and, for most app ids, the IP address, then logs the model as JSON. Nothing is written
 * unless the network permission check passes.
 */
package ctrip.android.sephone.apiutils.jazz

import android.content.Context
import com.alibaba.fastjson.JSON
import ctrip.android.sephone.api.Instance
import ctrip.android.sephone.apiutils.network.NetworkHelper
import ctrip.android.sephone.apiutils.network.NetworkModel
import ctrip.android.sephone.apiutils.permission.PermissionManager

object NetworkInfoUtils {
    /**
     * 初始化网络数据。
     *
     * @param context      Context对象
     * @param networkModel 网络信息model 对象
     */
    fun initNetworkInfo(context: Context, networkModel: NetworkModel){
        if (!PermissionManager.isNetWorkPermissionGranted(context)) return

        networkModel.carrierName = NetworkHelper.getCarrierName(context)
        networkModel.net = NetworkHelper.getNetworkTypeInfo(context)
        val cellinfo: NetworkHelper.CellInfo? = NetworkHelper.getPhoneCellInfo(context)
        // Joins mcc and mnc, using empty text for any missing part, so a null cell info gives an
        // empty string.
        networkModel.mobile = (cellinfo?.mcc ?: "") + (cellinfo?.mnc ?: "")
        networkModel.proxy = if (NetworkHelper.isWifiProxy(context)) "1" else "0"
        networkModel.vpn = if (!NetworkHelper.isVpnUsed()) "0" else "1"
        // For app ids 5193 and 5204 the IP is never looked up; for other ids an IP already set on
        // the model is kept.
        if (Instance.mAppId != 5193 && Instance.mAppId != 5204) {
            if (networkModel.iP.isNullOrEmpty()) {
                networkModel.iP = NetworkHelper.getIpAddress(context) ?: ""
            }
        }
        // The wifi field is always cleared, whatever the caller had set.
        networkModel.wifi = ""
        Utils.doDebugLog("NetworkInfoUtils", JSON.toJSONString(networkModel))
    }
}
