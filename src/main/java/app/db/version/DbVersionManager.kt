/*
 * Keeps one version record per table, keyed by the table name given at construction, and opens DAO
 * sessions from the database helper. findVersion reads that record, and saveVersion writes it only
 * when the new version is higher. newSession and newTransaction run a caller's block and turn any
 * exception into null or false. The companion schedules the upgrade worker.
 */
package app.db.version

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import app.db.helper.PalDatabase
import app.db.session.PalDaoSession
import com.eltatro.base.component.db.greendao.entity.PalDBVersionModel
import com.eltatro.base.component.db.manager.upgrade.TPDatabaseUpgradeWorker
import com.eltatro.base.util.time.TPTimeFormatter
import ctrip.foundation.FoundationContextHolder

/**
 * describe: 数据库版本控制器
 */
open class DbVersionManager internal constructor(private val openHelper: PalDatabase, private val tableName: String) {

    /**
     * Enqueueing reuses one unique work name with REPLACE, so a new request replaces a pending one
     * rather than running beside it.
     */
    companion object {

        /**
         * 启动一个新任务
         *
         * */
        @JvmStatic
        fun enqueueUpgradeWork() {
            val constraint = Constraints.Builder()
                .build()

            // The worker always gets the table name "Station", whatever this instance's tableName
            // is.
            val data = Data.Builder()
                .putString("tableName", "Station")
                .build()

            val request = OneTimeWorkRequest.Builder(TPDatabaseUpgradeWorker::class.java)
                .addTag("TPDatabaseUpgradeWorker")
                .setInputData(data)
                .setConstraints(constraint)
                // 要求任务立即执行
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()

            // 开始执行
            WorkManager.getInstance(FoundationContextHolder.getApplication())
                .beginUniqueWork("TPDatabaseUpgradeWorker", ExistingWorkPolicy.REPLACE, request)
                .enqueue()
        }
    }

    fun findVersion(session: PalDaoSession = newReadableSession()): PalDBVersionModel? {
        // A load failure is swallowed by newSession, so a failure and a missing record both give
        // null.
        return newSession {
            session.palDBVersionModelDao.load(tableName) as PalDBVersionModel?
        }
    }

    /**
     * 写入
     *
     * */
    fun newWritableSession(): PalDaoSession {
        return openHelper.getReadableDao().newSession()
    }

    /**
     * 读取
     *
     * */
    fun newReadableSession(): PalDaoSession {
        return openHelper.getWritableDao().newSession()
    }

    /**
     * Gives the block's value, or null if opening the session or the block throws, so a block that
     * returns null looks the same as a failure.
     */
    fun <T> newSession(block: PalDaoSession.() -> T): T? {
        var result: T? = null
        try {
            val session = newWritableSession()
            result = block(session)
        } catch (_: Exception) {
        }
        return result
    }

    fun newTransaction(block: PalDaoSession.() -> Unit): Boolean {
        var result: Boolean
        try {
            val session = newReadableSession()
            val runnable = DbTransactionRunnable(block, session)
            // The block runs in a transaction, and any exception makes this method return false
            // instead of throwing.
            session.runInTx(runnable)
            result = true
        } catch (_: Exception) {
            result = false
        }
        return result
    }

    private class DbTransactionRunnable(
        private val block: PalDaoSession.() -> Unit,
        private val session: PalDaoSession
    ) : Runnable {

        override fun run() {
            block(session)
        }
    }

    /**
     * @return 是否更新成功
     * */
    fun saveVersion(version: Int, message: String?, session: PalDaoSession): Boolean {
        var time = TPTimeFormatter.of().format()

        // 不存在则添加
        var dbVersion = findVersion(session)
        if (dbVersion == null) {
            dbVersion = PalDBVersionModel()
            dbVersion.createTime = time
        }

        // With a stored version 3, saving 3 returns false and changes nothing, while saving 4
        // overwrites it and keeps the original createTime.
        if (dbVersion.version >= version) return false

        val dao = session.palDBVersionModelDao

        // 版本递增
        with(dbVersion) {
            name = tableName
            this.version = version
            this.message = message
            updateTime = time
        }
        // Success means insertOrReplace returned a positive row id.
        return dao.insertOrReplace(dbVersion) > 0
    }

}
