/*
 * Builds a new map of user and device request headers on each call. It draws on stored login
 * values, the current locale, currency, device and client ids, and the inner version. If
 * PatchProxy reports the call as redirected, that map is returned instead.
 */
package network.headers

import app.common.ServerEnvConfig
import app.util2.RequestHeaderHelper
import app.util2.UserPrefs
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.service.clientinfo.ClientID
import ctrip.foundation.FoundationContextHolder
import currency.CurrencyStore

object UserHeaderProvider {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun buildUserHeaders(): HashMap<String, String> {
        AppMethodBeat.i(1423)
        val patchRet = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 20352, arrayOfNulls<Class<*>>(0))
        if (patchRet.isSupported) {
            val userHeaders = patchRet.result as HashMap<String, String>
            AppMethodBeat.o(1423)
            return userHeaders
        }
        val userHeaders = HashMap<String, String>()
        userHeaders["Ticket"] = UserPrefs.getInstance().auth
        userHeaders["UID"] = UserPrefs.getInstance().tripUid
        val ibuLocaleInfo = IBULocaleManager.getInstance()
        // A missing locale manager or locale gives an empty Language value rather than an
        // exception.
        val languageName = ibuLocaleInfo?.getCurrentLocale()?.language ?: ""
        userHeaders["Language"] = languageName
        userHeaders["Currency"] = CurrencyStore.getCurrency()
        userHeaders["Source"] = "ANDROID"
        userHeaders["Token"] = UserPrefs.getInstance().tripToken
        // The device id is read through getContext here, whereas CommonParamsBuilder passes
        // getApplication.
        userHeaders["DeviceID"] = RequestHeaderHelper.getDeviceId(FoundationContextHolder.getContext())
        userHeaders["ClientID"] = ClientID.getClientID()
        userHeaders["Version"] = ServerEnvConfig.innerVersion
        // Locale takes getLocale() of the current locale, while Language takes its language field.
        // Both fall back to an empty string.
        userHeaders["Locale"] = IBULocaleManager.getInstance()?.getCurrentLocale()?.getLocale() ?: ""
        AppMethodBeat.o(1423)
        return userHeaders
    }
}
