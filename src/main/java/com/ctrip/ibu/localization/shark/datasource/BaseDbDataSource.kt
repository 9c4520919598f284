/*
 * Reads translations from the base database session's multi-language table, with no dao when that
 * session is null.
 */
package com.ctrip.ibu.localization.shark.datasource

import androidx.annotation.Keep
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.site.dao.SessionManager

@Keep
object BaseDbDataSource : DbDataSource() {
    override fun getDao() = SessionManager.obtainBaseDBSession(Shark.context)?.multiLanguageDao
}
