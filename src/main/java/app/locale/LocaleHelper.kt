/*
 * Caches the locale string in memory, taking it from the stored user setting or, if that is empty,
 * from the localization manager's current locale.
 */
package app.locale

import com.ctrip.ibu.localization.site.IBULocaleManager
import app.config2.Languages
import app.util2.AppConfig
import app.util2.StringUtils

object LocaleHelper {

    private var locale = ""
        private set

    @Synchronized
    fun getLocale2(): String {
        if(StringUtils.isEmpty(locale)) {
            locale = AppConfig.getUserLocal()
            if(StringUtils.isEmpty(locale)) {
                locale = IBULocaleManager.getInstance().getCurrentLocale().getLocale()
            }
        }

        return locale
    }

    fun isCurrentLocale() : Boolean {
        return getLocale2().equals(Languages.localeItIt, true)
    }


    @Synchronized
    fun setLocale(currentLocal: String) {
        AppConfig.setUserLocal(currentLocal)
        // Clearing the cache makes the next getLocale2 call reread the value just stored.
        locale = ""
    }
}
