/*
 * Reads translations from the download database session; getDao returns null when that session
 * cannot be obtained.
 */
package com.ctrip.ibu.localization.shark.datasource

import androidx.annotation.Keep
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.site.dao.SessionManager

@Keep
internal object DownloadDbDataSource : DbDataSource() {
    override fun getDao() = SessionManager.obtainDownloadDBSession(Shark.context)?.multiLanguageDao
}
