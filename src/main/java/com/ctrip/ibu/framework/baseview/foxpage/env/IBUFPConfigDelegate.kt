/*
 * Supplies FoxPage with client ID, currency, device ID, environment, locale and user id by reading
 * them from the app's singletons. Nothing is cached: each call reads the current value, so it
 * reflects changes in locale, currency or login.
 */
package com.ctrip.ibu.framework.baseview.foxpage.env

import com.ctrip.ibu.foxpage.env.delegate.config.FPConfigDelegate
import com.ctrip.ibu.foxpage.main.downloader.FPEnvironment
import com.ctrip.ibu.framework.common.helpers.AccountManager
import com.ctrip.ibu.localization.site.IBUCurrencyManager
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.network.env.IbuNetworkEnvManager
import com.ctrip.ibu.utility.DeviceParamterUtil
import ctrip.android.service.clientinfo.ClientID

class IBUFPConfigDelegate : FPConfigDelegate {
    override fun clientID(): String = ClientID.getClientID()

    override fun currency(): String {
        return IBUCurrencyManager.getInstance().currentCurrency.name
    }

    override fun deviceID(): String {
        return DeviceParamterUtil.getDeviceId()
    }

    /**
     * "fws" maps to FAT, "uat" to UAT and "prd" to PRO. Any other value also maps to PRO, so an
     * unknown network environment is treated as production.
     */
    override fun env(): FPEnvironment {
        return when (IbuNetworkEnvManager.getIbuNetworkEnv().mainEnv) {
            "fws" -> FPEnvironment.FAT
            "uat" -> FPEnvironment.UAT
            "prd" -> FPEnvironment.PRO
            else -> FPEnvironment.PRO
        }
    }

    override fun local(): String {
        return IBULocaleManager.currentLocale.locale
    }

    override fun uid(): String {
        return AccountManager.get().uid
    }
}
