/*
 * Keeps one process-wide helper for the database file "PalCommon.db", opened with the context from
 * FoundationContextHolder. It hands out DaoMaster2 objects bound to the helper's readable or
 * writable database. getInstance creates the helper lazily on first use, and getReadableDao and
 * getWritableDao each build their DaoMaster2 lazily through the companion factories. Every method
 * with a body first passes changeQuickRedirect to PatchProxy.proxy and, when the result is
 * supported, returns that result instead of running its own code. Each such method pairs
 * AppMethodBeat.i with AppMethodBeat.o on every return path.
 */
package app.db.helper

import android.content.Context
import app.db.session.DaoMaster2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.FoundationContextHolder
import org.greenrobot.greendao.database.Database

internal class PalDatabase private constructor(context: Context, dbName: String) : DaoMaster2.DatabaseOpenHelper2(context, dbName) {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first callers share a single
     * DaoMaster2. The database is opened through pal.readableDb on the thread that first calls
     * getReadableDao.
     */
    private val readableDbLazy = lazy { createReadableDao(this) }

    /**
     * This lazy is separate from readableDbLazy, so the writable and readable DaoMaster2 are
     * distinct objects, each created at most once per helper.
     */
    private val writableDbLazy = lazy { createWritableDao(this) }

    /**
     * Returns the cached readable DaoMaster2. A supported patch result is cast to DaoMaster2 and
     * bypasses the cache entirely.
     */
    fun getReadableDao(): DaoMaster2 {
        AppMethodBeat.i(1211);
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 20029, arrayOfNulls<Class<*>>(0))
        if (proxy.isSupported) {
            var result = proxy.result as DaoMaster2
            AppMethodBeat.o(1211);
            return result
        }
        val doSafely = readableDbLazy.value
        AppMethodBeat.o(1211);
        return doSafely
    }

    fun getWritableDao(): DaoMaster2 {
        AppMethodBeat.i(1212);
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 20030, arrayOfNulls<Class<*>>(0))
        if (proxy.isSupported) {
            var result = proxy.result as DaoMaster2
            AppMethodBeat.o(1212);
            return result
        }
        val doSafely = writableDbLazy.value
        AppMethodBeat.o(1212);
        return doSafely
    }

    /**
     * No schema is created here. A new database only gets an empty committed transaction through
     * commitEmptyTransaction.
     */
    override fun onCreate(db: Database) {
        AppMethodBeat.i(1213);
        if (PatchProxy.proxy(arrayOf<Any?>(db), this, changeQuickRedirect, false, 20031, arrayOf<Class<*>>(Database::class.java)).isSupported) {
            AppMethodBeat.o(1213);
            return
        }
        commitEmptyTransaction(db)
        AppMethodBeat.o(1213);
    }

    override fun onUpgrade(db: Database, oldVersion: Int, newVersion: Int) {
        AppMethodBeat.i(1214);
        val proxy = PatchProxy.proxy(arrayOf<Any?>(db, oldVersion, newVersion), this, changeQuickRedirect, false, 20032, arrayOf<Class<*>>(Database::class.java, Integer.TYPE, Integer.TYPE))
        if (proxy.isSupported) {
            AppMethodBeat.o(1214);
            return
        }
        // Calls onMigrate once per version step, with oldVersion held fixed. For example,
        // oldVersion 2 and newVersion 5 give migrateVersion 3, 4 and 5, each call receiving 2 as
        // oldVersion. When newVersion is not above oldVersion the range is empty and nothing runs.
        for (migrateVersion in (oldVersion + 1)..newVersion) {
            onMigrate(db, oldVersion, migrateVersion)
        }
        AppMethodBeat.o(1214);
    }

    private fun onMigrate(db: Database, oldVersion: Int, migrateVersion: Int) {
    }

    /**
     * Marks the transaction successful with no statements inside, so endTransaction commits an
     * empty transaction.
     */
    private fun commitEmptyTransaction(db: Database) {
        AppMethodBeat.i(1215);
        if (PatchProxy.proxy(arrayOf<Any?>(db), this, changeQuickRedirect, false, 20033, arrayOf<Class<*>>(Database::class.java)).isSupported) {
            AppMethodBeat.o(1215);
            return
        }
        try {
            db.beginTransaction()
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            // A thrown exception is only printed and not rethrown. endTransaction and the closing
            // AppMethodBeat.o still run in finally.
            e.printStackTrace()
        } finally {
            db.endTransaction()
            AppMethodBeat.o(1215);
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;

        /**
         * Synchronized lazy, so the first getInstance call creates the only PalDatabase and later
         * calls reuse it.
         */
        private val instanceLazy = lazy { createInstance() }

        private fun createInstance(): PalDatabase {
            AppMethodBeat.i(1218);
            val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 20036, arrayOfNulls<Class<*>>(0))
            if (proxy.isSupported) {
                var result = proxy.result as PalDatabase
                AppMethodBeat.o(1218);
                return result
            }
            val context = FoundationContextHolder.getContext()
            val pal = PalDatabase(context, "PalCommon.db")
            AppMethodBeat.o(1218);
            return pal
        }

        /**
         * Wraps the helper's readable database in a new DaoMaster2. readableDbLazy calls this with
         * the helper itself, so it runs once per helper unless patched.
         */
        private fun createReadableDao(pal: PalDatabase): DaoMaster2 {
            AppMethodBeat.i(1216);
            val proxy = PatchProxy.proxy(arrayOf<Any?>(pal), null, changeQuickRedirect, true, 20034, arrayOf<Class<*>>(PalDatabase::class.java))
            if (proxy.isSupported) {
                var result = proxy.result as DaoMaster2
                AppMethodBeat.o(1216);
                return result
            }
            val readableDb = pal.readableDb
            val dao = DaoMaster2(readableDb)
            AppMethodBeat.o(1216);
            return dao
        }

        private fun createWritableDao(pal: PalDatabase): DaoMaster2 {
            AppMethodBeat.i(1217);
            val proxy = PatchProxy.proxy(arrayOf<Any?>(pal), null, changeQuickRedirect, true, 20035, arrayOf<Class<*>>(PalDatabase::class.java))
            if (proxy.isSupported) {
                var result = proxy.result as DaoMaster2
                AppMethodBeat.o(1217);
                return result
            }
            val writableDb = pal.writableDb
            val dao = DaoMaster2(writableDb)
            AppMethodBeat.o(1217);
            return dao
        }

        /**
         * Public entry point for the singleton. Callers reach the DAOs through
         * getInstance().getReadableDao() or getWritableDao().
         */
        fun getInstance(): PalDatabase {
            AppMethodBeat.i(1209);
            val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 20038, arrayOfNulls<Class<*>>(0))
            if (proxy.isSupported) {
                var result = proxy.result as PalDatabase
                AppMethodBeat.o(1209);
                return result
            }
            val doSafely = instanceLazy.value
            AppMethodBeat.o(1209);
            return doSafely
        }
    }

}
