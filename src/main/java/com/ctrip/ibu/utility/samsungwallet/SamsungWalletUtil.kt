/*
 * Opens a URL with an ACTION_VIEW intent for whichever installed app handles it, and builds a
 * DeviceInfo2 from the device model and the country of the first configured locale.
 */
package com.ctrip.ibu.utility.samsungwallet

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

object SamsungWalletUtil {

    fun addToSamsungWallet(url: String, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    }

    fun retrieveDeviceInfo(context: Context): DeviceInfo2 {
        // Stays empty when the configuration lists no locale.
        var countryCode = ""
        val locales = context.resources.configuration.locales
        if (locales.size() > 0) {
            countryCode = locales[0].country
        }
        val deviceModelName = Build.MODEL
        return DeviceInfo2(deviceModelName, countryCode)
    }
}
