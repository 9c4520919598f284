/*
 * Samsung Wallet implementation of IWalletApi for one FragmentActivity: it reads React Native
 * parameters, asks SamsungWalletService for a link or support flag, then opens the wallet through
 * SamsungWalletUtil.
 */
package com.ctrip.ibu.framework.common.wallet.samsung

import androidx.fragment.app.FragmentActivity
import com.ctrip.ibu.framework.common.market.InAppOrderAttrManager
import com.ctrip.ibu.framework.common.wallet.IBUWalletTrace
import com.ctrip.ibu.framework.common.wallet.IWalletApi
import com.facebook.react.bridge.ReadableMap

class SamsungWalletApi(private val activity: FragmentActivity) : IWalletApi {

    override suspend fun addCardToWallet(param: ReadableMap?) {
        val productLine = param?.getString("productLine")
        val samsungInfo = param?.getMap("samsungInfo")?.toHashMap()
        // An absent orderId stays null; otherwise InAppOrderAttrManager.orderIdToLong converts the
        // string.
        val orderId = param?.getString("orderId")?.let { InAppOrderAttrManager.orderIdToLong(it) }
        val cdataLink = SamsungWalletService.getSamsungWalletLink(productLine, orderId, samsungInfo)
        // A null link records a "fail" wallet result trace instead of opening the wallet.
        if (cdataLink != null) {
            SamsungWalletUtil.openSamsungWallet(cdataLink, activity)
        } else {
            IBUWalletTrace.addWalletResultTrace("fail")
        }
    }

    override suspend fun getSupportWallet(param: ReadableMap?): Boolean {
        val productLine = param?.getString("productLine")
        // Model name and country code come from the device, not from param.
        val deviceInfo = SamsungWalletUtil.retrieveDeviceInfo(activity)
        val bizType = param?.getString("bizType")
        return SamsungWalletService.getSupportSamsungWallet(deviceInfo.modelName, deviceInfo.countryCode, productLine, walletVersion = null, bizType = bizType)
    }
}
