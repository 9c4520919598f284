/*
 * Stores incoming Translation batches in a separate increment database and serves lookups from it
 * through the inherited DbDataSource logic, with getDao pointing at the increment session.
 */
package com.ctrip.ibu.localization.shark.datasource

import androidx.annotation.Keep
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.shark.SharkCore
import com.ctrip.ibu.localization.shark.component.entity.Translation
import com.ctrip.ibu.localization.shark.dao.shark.MultiLanguage
import com.ctrip.ibu.localization.shark.dao.shark.MultiLanguageDao
import com.ctrip.ibu.localization.shark.util.LocaleUtil
import com.ctrip.ibu.localization.site.dao.SessionManager

@Keep
internal object IncrementDbDataSource : DbDataSource() {
    /**
     * Flattens every content entry of every translation into MultiLanguage rows and writes them in
     * one call; returns false only when an exception is thrown, after notifying the observer.
     */
    fun addMultiLanguageSync(translations: List<Translation>): Boolean {
        if (translations.isEmpty()) {
            return true
        } else {
            try {
                val multiLanguages = mutableListOf<MultiLanguage>()
                for (save in translations) {
                    if (save.contentList.isNullOrEmpty()) continue
                    for (content in save.contentList!!) {
                        val ml = MultiLanguage()
                        // A non-numeric appid throws here, so the whole batch is reported as
                        // failed and nothing is written.
                        ml.sharkApplicationId = save.appid?.toInt()
                        ml.key = content.translationContentKey;
                        ml.language = LocaleUtil.wrapLocaleToSharkLang(content.language?.trim { it <= ' ' })
                        ml.value = content.translationContentValue
                        multiLanguages.add(ml)
                    }
                }
                // If no DAO is available the rows are dropped, yet true is still returned.
                getDao()?.insertOrReplaceInTx(multiLanguages);
            } catch (e: java.lang.Exception) {
                SharkCore.observer.sharkCoreDidAddIncrementDataFailed(e)
                return false
            }
            return true
        }
    }

    override fun getDao(): MultiLanguageDao? {
        return SessionManager.obtainIncrementDBSession(Shark.getContext()).multiLanguageDao
    }
}
