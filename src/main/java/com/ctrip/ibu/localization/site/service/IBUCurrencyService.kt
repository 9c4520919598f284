/*
 * Reads and writes the currency table of the site database, fetching the session from
 * SessionManager with the Shark context on each call. Lookups go by currency code. Saving a new
 * list replaces the whole table in one transaction and reports any failure through the Shark log
 * instead of throwing.
 */
package com.ctrip.ibu.localization.site.service

import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.site.dao.IBUCurrencyDao
import com.ctrip.ibu.localization.site.dao.SessionManager
import com.ctrip.ibu.localization.site.model.IBUCurrency
import org.greenrobot.greendao.database.Database

/**
 * @desc: Currency 表数据操作类
 */
class IBUCurrencyService {

    private fun getDao(): IBUCurrencyDao = SessionManager.obtainSiteDaoSession(Shark.getContext()).ibuCurrencyDao

    fun queryAllCurrency(): MutableList<IBUCurrency> {
        // Returns all rows with no filter; an empty table gives an empty list.
        return getDao().queryBuilder().list() as MutableList<IBUCurrency>
    }

    /**
     * Returns the first match, or null when the code is null or no row has it.
     */
    fun queryCurrencyByCode(code: String?): IBUCurrency? {
        if (code == null) return null
        // Matches the Name column exactly, so "usd" won't find "USD".
        getDao().queryBuilder()
            .where(IBUCurrencyDao.Properties.Name.eq(code))
            .build()
            .list()
            ?.let {
                if (it.isNotEmpty())
                    return it.first() as IBUCurrency
            }
        return null
    }

    /**
     * Replaces the stored currencies with the given list in one transaction.
     */
    fun insertCurrencyList(currencies: List<IBUCurrency>): Boolean {
        var db: Database? = null
        return try {
            val dao = getDao()
            db = dao.database
            db?.beginTransaction()
            // The outer transaction also covers these deletes, so an insert that fails later rolls
            // them back together with the inserts.
            dao.queryBuilder().list()?.apply {
                if (isNotEmpty()) {
                    dao.deleteInTx(this)
                }
            }
            for (currency in currencies) {
                dao.insert(currency)
            }
            // Without this mark, endTransaction in finally rolls everything back; the catch path
            // never reaches it.
            db?.setTransactionSuccessful()
            true
        } catch (e: Exception) {
            val map = HashMap<String, Any>()
            map["retryCount"] = 0
            Shark.getConfiguration().log.report("ibu.l10n.site.currency.insert.db.fail", e, map)
            false
        } finally {
            db?.apply {
                // Skips endTransaction when no transaction is open, e.g. when getDao threw before
                // beginTransaction.
                if (!inTransaction())
                    return@apply
                endTransaction()
            }
        }
    }
}
