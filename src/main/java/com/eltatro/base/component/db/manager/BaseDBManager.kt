/*
 * Gives table managers session and transaction helpers over a PalDBOpenHelper, plus version
 * bookkeeping for one named table. Reads go through runInSession, which turns any exception into
 * null, and writes through runInTransaction, which reports success as a Boolean. upsertVersion
 * reads the table's version row through findVersion and writes it only when the new number is
 * higher. The companion queues a background upgrade worker with WorkManager.
 */
package com.eltatro.base.component.db.manager

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.eltatro.base.component.db.greendao.entity.PalDBVersionModel
import com.eltatro.base.component.db.manager.base.PalDBOpenHelper
import com.eltatro.base.component.db.manager.upgrade.TPDatabaseUpgradeWorker
import com.eltatro.base.util.time.TPTimeFormatter
import ctrip.foundation.FoundationContextHolder
import app.db.session.PalDaoSession

open class BaseDBManager(
    openHelper: PalDBOpenHelper,
    tableName: String
) {
    private val openHelper = openHelper
    private val tableName = tableName
    fun newReadableSession(): PalDaoSession {
        return openHelper.getReadableDao().newSession()
    }

    fun newWritableSession(): PalDaoSession {
        return openHelper.getWritableDao().newSession()
    }

    /**
     * Each call opens a new readable session as the block's receiver; any exception becomes null,
     * so null can mean no result or failure.
     */
    fun <T> runInSession(block: PalDaoSession.() -> T?): T? {
        return try {
            block.invoke(newReadableSession())
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The block runs inside runInTx on a new writable session; false means an exception escaped
     * while opening the session or during the transaction.
     */
    fun runInTransaction(block: PalDaoSession.() -> Unit): Boolean {
        return try {
            val session = newWritableSession()
            session.runInTx(TransactionRunnable(block,session))
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The load uses the passed session, keyed by tableName; runInSession only supplies the catch,
     * so a failed load returns null just like a missing row.
     */
    fun findVersion(session: PalDaoSession = newWritableSession()): PalDBVersionModel? {

        return runInSession {
            session.getPalDBVersionModelDao().load(tableName) as? PalDBVersionModel
        }
    }

    fun upsertVersion(version: Int, description: String?, session: PalDaoSession): Boolean {

        val currentDateTime = TPTimeFormatter.newDefault().format()

        // A missing row yields a new model stamped with createTime, while an existing row keeps
        // its original createTime.
        val versionModel = findVersion(session) ?: PalDBVersionModel().apply {
            createTime = currentDateTime
        }
        // Only strictly higher versions are written: with stored version 3, passing 3 returns
        // false and passing 4 replaces the row.
        if (version <= versionModel.version) return false

        val dao = session.getPalDBVersionModelDao()
        versionModel.apply {
            name = tableName
            this.version = version
            message = description
            updateTime = currentDateTime
        }

        return dao.insertOrReplace(versionModel) > 0

    }

    /**
     * Adapts the lambda to the Runnable that runInTx expects, handing it the session the
     * transaction runs on.
     */
    private class TransactionRunnable(
        private val block: (PalDaoSession) -> Unit,
        private val session: PalDaoSession,
    ) : Runnable {
        override fun run() {
            block.invoke(session)
        }
    }


    companion object {


        // Enqueues the Station table upgrade as unique work, replacing any pending one
        @JvmStatic
        fun scheduleUpgrade() {
            // An empty builder sets no constraints, so the work may start as soon as WorkManager
            // allows.
            val constraints = Constraints.Builder().build()
            val inputData = Data.Builder()
                .putString("tableName", "Station")
                .build()

            // The request runs expedited when quota allows and otherwise runs as ordinary work
            // instead of being dropped.
            val upgradeRequest =
                OneTimeWorkRequest.Builder(TPDatabaseUpgradeWorker::class.java)
                    .addTag("TPDatabaseUpgradeWorker")
                    .setInputData(inputData)
                    .setConstraints(constraints)
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .build()

            WorkManager.getInstance(FoundationContextHolder.getApplication())
                .beginUniqueWork(
                    "TPDatabaseUpgradeWorker",
                    ExistingWorkPolicy.REPLACE,
                    upgradeRequest
                )
                .enqueue()
        }
    }


}
