/*
 * Reads translations from the full database session and adds an unfiltered query that loads every
 * stored row.
 */
package com.ctrip.ibu.localization.shark.datasource

import androidx.annotation.Keep
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.shark.SharkCore
import com.ctrip.ibu.localization.shark.dao.shark.MultiLanguage
import com.ctrip.ibu.localization.site.dao.SessionManager

@Keep
internal object FullDbDataSource : DbDataSource() {
    override fun getDao() = SessionManager.obtainFullDaoSession(Shark.context).multiLanguageDao

    /**
     * Each failure is reported and retried with retry - 1, so retry = 2 allows three attempts
     * before returning null.
     */
    fun getMultiLanguagesSafely(retry: Int): List<MultiLanguage>? {
        try {
            return getDao()?.queryBuilder()
                ?.build()
                ?.list()
        } catch (e: Exception) {
            SharkCore.observer.sharkCoreDidGetFromDbByLocale(e, retry)
            if (retry > 0) {
                return getMultiLanguagesSafely(retry - 1)
            }
        }
        return null
    }
}
