/*
 * Fills the request head fields when the object is constructed. They come from the app version,
 * the current currency and locale, the client and device IDs, the OS version, the current time in
 * seconds, and the logged-in user's token and uid. Every value is read once in init, so a head
 * built before a login or locale change keeps the old values until a new head is created.
 */
package com.ctrip.ibu.network.request

import app.session.LoginHelper
import com.ctrip.ibu.localization.site.IBUCurrencyManager
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.utility.DeviceParamterUtil
import com.ctrip.ibu.utility.VersionUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.service.clientinfo.ClientID

open class TripRequestHead : IbuRequestHead() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        version = VersionUtil.versionCodeString()
        currency = IBUCurrencyManager.getInstance().currentCurrency.name
        language = IBULocaleManager.getInstance().currentLocale.language
        clientID = ClientID.getClientID()
        deviceID = DeviceParamterUtil.getDeviceId()
        osVersion = DeviceParamterUtil.getOsVersion().toString()
        locale = IBULocaleManager.getInstance().currentLocale.locale
        // Integer division gives whole seconds, so 12345678 ms becomes 12345.
        clientSignTime = System.currentTimeMillis() / 1000
        // The same token is sent as both token and ticket
        val tripToken = LoginHelper.getTripToken() ?: ""
        token = tripToken
        ticket = tripToken
        // A missing uid, like a missing token, becomes an empty string rather than null.
        uid = LoginHelper.getTripUid() ?: ""
        source = Source.ANDROID
    }

    override fun toString(): String {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17185, arrayOf<Class<*>>())
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        return "TripRequestHead() ${super.toString()}"
    }
}
