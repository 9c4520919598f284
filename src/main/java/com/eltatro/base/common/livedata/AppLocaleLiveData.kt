/*
 * Holds the current IBULocale as a never-null LiveData seeded from IBULocaleManager and kept
 * current by registering itself as that manager's locale-change listener. On each change,
 * LanguageUtil and the version counter update at once, while the observable value is set later by
 * a task handed to ThreadUtils.post.
 */
package com.eltatro.base.common.livedata

import app.locale.LocaleHelper
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.localization.site.ILocaleService
import com.ctrip.ibu.localization.site.model.IBULocale
import com.eltatro.base.ext.NonNullMutableLiveData
import com.eltatro.base.util.LanguageUtil
import ctrip.foundation.util.threadUtils.ThreadUtils
import java.util.Locale

object AppLocaleLiveData : NonNullMutableLiveData<IBULocale>(IBULocaleManager.getInstance().currentLocale), ILocaleService.LocaleChangeListener {
    // Number of locale changes since start
    @Volatile
    var version: Int = 0

    init {
        IBULocaleManager.getInstance().registerLocaleChangeListener(this)
    }

    override fun onLocaleChange(locale: IBULocale) {
        LanguageUtil.currentLocale = locale
        // The counter feeds hasChanged: the startup locale leaves it at 0, and one switch makes it
        // 1, so hasChanged returns true.
        version++
        ThreadUtils.post(LocaleUpdateTask(locale))
    }

    private class LocaleUpdateTask(private val locale: IBULocale) : Runnable {
        override fun run() {
           AppLocaleLiveData.value = locale
        }
    }


    fun locale(): String {
        return value.locale
    }

    fun isITLocale(): Boolean {
        return value.systemLocale == Locale.ITALY
    }

    fun systemLocale(): Locale {
        return value.systemLocale
    }


    fun userLocale(): String {
        return LocaleHelper.getLocale2()
    }

    fun hasChanged(): Boolean {
        return version > 0
    }

}
