/*
 * Keeps one helper for PalCommon.db, made from FoundationContextHolder's context on the first
 * getInstance call. Kotlin's default lazy is synchronized, so concurrent first callers share that
 * one instance. The helper wraps its readable and writable databases in DaoMaster2 objects, each
 * built once and reused. onCreate only opens and commits an empty transaction. onUpgrade steps
 * through versions one at a time.
 */
package com.eltatro.base.component.db.manager.base

import android.content.Context
import ctrip.foundation.FoundationContextHolder
import app.db.session.DaoMaster2
import org.greenrobot.greendao.database.Database

class PalDBOpenHelper private constructor(context: Context, name: String) : DaoMaster2.DatabaseOpenHelper2(context, name) {

    private val readableDaoLazy = lazy {
        val um = DaoMaster2(readableDb)
        um
    }

    private val writableDaoLazy = lazy {
        val um = DaoMaster2(writableDb)
        um
    }


    fun getReadableDao(): DaoMaster2 {
        val obj = readableDaoLazy.value
        return obj
    }


    fun getWritableDao(): DaoMaster2 {
        val obj = writableDaoLazy.value
        return obj
    }

    override fun onCreate(db: Database) {
        beginTransactionSafely(db)
    }

    override fun onUpgrade(db: Database, oldVersion: Int, newVersion: Int) {
        // For an upgrade from 3 to 5, migrateStep runs for 4 and then for 5. If newVersion is not
        // above oldVersion, the range is empty and no step runs.
        for (ver in oldVersion + 1..newVersion) {
            migrateStep(db, oldVersion, ver)
        }
    }

    private fun migrateStep(db: Database, oldVersion: Int, newVersion: Int) {
        // No schema migrations are defined.
    }

    private fun beginTransactionSafely(db: Database) {
        try {
            db.beginTransaction()
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        private val commonDatabaseLazy = lazy {
            val dbHelper = run {
                val dbHelper = PalDBOpenHelper(
                        FoundationContextHolder.getContext(),
                        "PalCommon.db"
                )
                dbHelper
            }
            dbHelper
        }

        fun getInstance(): PalDBOpenHelper {
            val obj = commonDatabaseLazy.value
            return obj
        }
    }
}
