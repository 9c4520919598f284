/*
 * Supplies the Cargo library with the app id, client id, current locale, environment and user id,
 * reading each from app-wide singletons. Each nullable value falls back to an empty string, so
 * none of these methods returns null.
 */
package com.ctrip.ibu.framework.common.cargo

import com.ctrip.ibu.cargo.CargoEnvironment
import com.ctrip.ibu.cargo.delegate.CargoConfigurationsDelegate
import com.ctrip.ibu.framework.common.helpers.AccountManager
import com.ctrip.ibu.framework.common.mainctrip.CtripSDKConfig
import com.ctrip.ibu.localization.site.IBULocaleManager

class IBUCargoConfigurations : CargoConfigurationsDelegate {
    private val IBU_CARGO_BASE_APP_ID = "YOUR_CARGO_BASE_APP_ID"

    override fun baseAppId(): String {
        return IBU_CARGO_BASE_APP_ID
    }

    override fun clientId(): String {
        return CtripSDKConfig.getClientID() ?: ""
    }

    override fun currentLocale(): String {
        return IBULocaleManager.getInstance().currentLocale.localeHyphen ?: ""
    }

    override fun environment(): CargoEnvironment {
        // Delegates to IBUCargoEnvironment, which returns PRO unless a different delegate has been
        // set.
        return IBUCargoEnvironment.cargoEnvironment()
    }

    override fun uid(): String {
        return AccountManager.get().uid ?: ""
    }
}
