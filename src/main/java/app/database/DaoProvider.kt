/*
 * Keeps one database session per database name, creating it on the first request and reusing it
 * afterwards under a lock.
 */
package app.database

import ctrip.foundation.FoundationContextHolder
import app.db.session.DaoMaster2
import app.db.session.PalDaoSession

object DaoProvider {
    /**
     * Cache keyed by database name; nothing here ever removes an entry.
     */
    private val sessions = HashMap<String, PalDaoSession>()
    private val lock = Any()

    @JvmStatic
    fun getSession(databaseName: String): PalDaoSession {
        // The lock covers both the lookup and the insert, so two threads asking for the same new
        // name cannot open two sessions.
        synchronized(lock) {
            val existingSession = sessions.get(databaseName)
            return if (existingSession != null) {
                existingSession
            } else {
                val dbHelper = DaoMaster2.DaoDevOpenHelper(
                    FoundationContextHolder.getApplication(),
                    databaseName
                )
                val db = dbHelper.writableDb
                val daoMasterDev = DaoMaster2(
                    db
                )
                val daoSession = daoMasterDev.createSession()
                sessions[databaseName] = daoSession
                daoSession
            }
        }
    }
}
