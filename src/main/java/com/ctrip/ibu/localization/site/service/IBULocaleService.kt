/*
 * Reads and replaces rows of the site locale table through the DAO from SessionManager for the
 * Shark context. Queries return either all locales ordered by Rank or the first row matching a
 * locale string. insertLocales replaces the table's contents inside one transaction and reports
 * failures through the configured log.
 */
package com.ctrip.ibu.localization.site.service

import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.site.dao.IBULocaleDao
import com.ctrip.ibu.localization.site.dao.SessionManager
import com.ctrip.ibu.localization.site.model.IBULocale
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.query.QueryBuilder

/**
 * @desc: Locale 表数据操作类
 */
internal class IBULocaleService {

    private fun getDao(): IBULocaleDao = SessionManager.obtainSiteDaoSession(Shark.getContext()).ibuLocaleDao

    fun queryForAllLocale(): MutableList<IBULocale> {
        // This sets a static flag, so SQL logging stays on for every later query builder.
        QueryBuilder.LOG_SQL = true //打印SQL语句
        return getDao().queryBuilder().orderAsc(IBULocaleDao.Properties.Rank).list() as MutableList<IBULocale>
    }

    /**
     * 向数据库中插入支持的地区及语言配置
     */
    fun insertLocales(locales: List<IBULocale>): Boolean {
        var db: Database? = null
        return try {
            val dao = getDao()
            db = dao.database
            db?.beginTransaction()
            // Deleting all existing rows first means a committed call leaves exactly the given
            // list in the table.
            dao.queryBuilder().list()?.apply {
                if (isNotEmpty()) {
                    dao.deleteInTx(this)
                    clear()
                }
            }
            for (locale in locales) {
                dao.insert(locale)
            }
            // Without this mark, endTransaction rolls back, so a failed insert also undoes the
            // deletions.
            db?.setTransactionSuccessful()
            true
        } catch (e: Exception) {
            val map = HashMap<String, Any>()
            map["retryCount"] = 0
            // The failure is reported with retryCount 0 and the method returns false.
            Shark.getConfiguration().log.report("ibu.l10n.site.locale.insert.db.fail", e, map)
            false
        } finally {
            db?.apply {
                // If getDao threw, db is null and nothing is ended.
                if (!inTransaction())
                    return@apply
                endTransaction()
            }
        }
    }

    fun queryIBULocalByLocaleName(localeStr: String): IBULocale? {
        getDao().queryBuilder()
            .where(IBULocaleDao.Properties.Locale.eq(localeStr))
            .build()
            .list()
            ?.let {
                if (it.isNotEmpty())
                    // When several rows share the locale string, only the first one the query
                    // returns is used.
                    return it.first() as IBULocale
            }
        return null
    }

}
