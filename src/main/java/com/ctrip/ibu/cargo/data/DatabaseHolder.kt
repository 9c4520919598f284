/*
 * Opens the cargo.db DAO session lazily and caches it, and all reads and writes of the cache
 * happen under one lock. If opening a writable database fails, the error handler's corruption
 * handling runs once and the open is retried; a second failure propagates to the caller.
 * releaseSession drops the cache, so the next daoSession call opens a new session.
 */
package com.ctrip.ibu.cargo.data

import com.ctrip.ibu.cargo.CargoConstants
import com.ctrip.ibu.cargo.greendao.DaoMaster
import com.ctrip.ibu.cargo.greendao.DaoSession

/**
 * Holds the shared DAO session; access is guarded by [lock].
 */
internal object DatabaseHolder {
    @Volatile
    private var daoSession: DaoSession? = null
    private val lock = Any()

    /**
     * Callers must hold lock, and the same lock is handed to the error handler.
     */
    private fun ensureSession(): DaoSession {
        val dbHelper = CargoDatabaseErrorHandler(lock)
        var session: DaoSession
        try {
            val dbDevOpenHelper = DaoMaster.OpenHelper(CargoConstants.getApplicationContext(), "cargo.db", dbHelper)
            val db = dbDevOpenHelper.writableDatabase
            val daoMaster = DaoMaster(db)
            session = daoMaster.newSession()
        } catch (e: Exception) {
            CargoConstants.getStatisticDelegate().trace("key.cargo.db.getwritable.error", HashMap())
            dbHelper.handleCorruption(null)
            val dbDevOpenHelper = DaoMaster.OpenHelper(CargoConstants.getApplicationContext(), "cargo.db", dbHelper)
            val db = dbDevOpenHelper.writableDatabase
            val daoMaster = DaoMaster(db)
            session = daoMaster.newSession()
            CargoConstants.getStatisticDelegate().trace("key.cargo.db.getwritable.retry.success", HashMap())
        }
        daoSession = session
        return session
    }

    fun daoSession(): DaoSession = synchronized(lock) {
        val currentSession = daoSession
        currentSession ?: ensureSession()
    }

    fun releaseSession() = synchronized(lock) {
        daoSession = null
    }
}
