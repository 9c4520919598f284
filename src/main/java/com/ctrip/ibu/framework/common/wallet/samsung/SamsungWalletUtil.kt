/*
 * Helpers that read the device model and locale country, and open the wallet by handing a URL to
 * the system.
 */
package com.ctrip.ibu.framework.common.wallet.samsung

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import unnamed.WalletDeviceInfo

/**
 * sam 工具类
 */
object SamsungWalletUtil {
    fun retrieveDeviceInfo(context: Context): WalletDeviceInfo {
        // Uses the country of the first configured locale, or "" when the locale list is empty.
        val country = if (context.resources.configuration.locales.size() > 0) context.resources.configuration.locales.get(0).country else ""
        val model = Build.MODEL
        return WalletDeviceInfo(model, country)
    }

    /**
     * 打开samsungpay钱包
     */
    fun openSamsungWallet(url: String, context: Activity) {
        // The system resolves the URL to a handling activity; if none exists, startActivity throws
        // ActivityNotFoundException.
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        context.startActivity(intent)
    }
}
