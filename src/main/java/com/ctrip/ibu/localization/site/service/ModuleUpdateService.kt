/*
 * Keeps one increment version string per locale in the module-update table of the increment
 * database. Reads fall back to "0" when no row exists or the query throws. Writes create the table
 * if it is missing, then update the locale's row or insert a new one.
 */
package com.ctrip.ibu.localization.site.service

import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.shark.dao.shark.ModuleUpdateDao
import com.ctrip.ibu.localization.site.dao.SessionManager
import com.ctrip.ibu.localization.site.model.ModuleUpdate

/**
 * @desc: 增量翻译版本号（按 locale）的读写，存于增量翻译库
 */
internal object ModuleUpdateService {

    private const val DEFAULT_VERSION = "0"

    private fun getDao(): ModuleUpdateDao = SessionManager.obtainIncrementDBSession(Shark.getContext()).moduleUpdateDao

    /**
     * The stored increment version of locale, or "0" when none is stored yet.
     */
    @JvmStatic
    fun getLocaleVersion(locale: String): String {
        return try {
            getDao().queryBuilder()
                .where(ModuleUpdateDao.Properties.Locale.eq(locale))
                .list()
                .firstOrNull()?.version ?: DEFAULT_VERSION
        } catch (e: Exception) {
            DEFAULT_VERSION
        }
    }

    @JvmStatic
    fun updateLocaleVersionSync(locale: String, version: String) {
        val dao = getDao()
        // ifNotExists true: lets the write work on a database created without this table, and does
        // nothing when the table exists.
        ModuleUpdateDao.createTable(dao.database, true)
        val moduleUpdate = dao.queryBuilder()
            .where(ModuleUpdateDao.Properties.Locale.eq(locale))
            .list()
            .firstOrNull() ?: ModuleUpdate(null, locale, version)
        moduleUpdate.version = version
        dao.insertOrReplace(moduleUpdate)
    }
}
