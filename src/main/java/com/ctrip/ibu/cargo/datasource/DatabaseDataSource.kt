/*
 * Reads and writes configuration rows through greenDAO and raw SQLite statements. getValue finds
 * one row by its four-part key, and loadAllData returns every row for the cache warm-up.
 * updateIncrement replaces rows and the environment's last-update timestamp in one transaction.
 * All three methods are synchronized on the instance. Errors inside their try blocks go to the
 * statistic delegate instead of being rethrown.
 */
package com.ctrip.ibu.cargo.datasource

import com.ctrip.ibu.cargo.CargoConstants
import com.ctrip.ibu.cargo.data.CargoDataDescription
import com.ctrip.ibu.cargo.data.DatabaseHolder
import com.ctrip.ibu.cargo.greendao.CargoData
import com.ctrip.ibu.cargo.greendao.CargoDataDao
import com.ctrip.ibu.cargo.logger.info
import java.sql.SQLException

internal class DatabaseDataSource {
    /**
     * Reports the outcome of one incremental write as "1" or "0".
     */
    private fun traceUpdateIncrement(isSuccess: Boolean) {
        CargoConstants.getStatisticDelegate().trace(
            "key.cargo.increment.db.write",
            hashMapOf("isSuccess" to if (isSuccess) "1" else "0")
        )
    }

    @Synchronized
    fun getValue(cargoDataDescription: CargoDataDescription): CargoData? {
        return try {
            // All four fields must match. If several rows do, the first returned wins, and no
            // match gives null.
            DatabaseHolder.daoSession().getCargoDataDao().queryBuilder().where(
                CargoDataDao.Properties.Key.eq(cargoDataDescription.key),
                CargoDataDao.Properties.Environment.eq(cargoDataDescription.environment),
                CargoDataDao.Properties.Locale.eq(cargoDataDescription.locale),
                CargoDataDao.Properties.ApplicationId.eq(cargoDataDescription.applicationId)
            ).build().forCurrentThread().list().orEmpty().firstOrNull()
        } catch (e: Exception) {
            CargoConstants.getStatisticDelegate().exception(
                "key.cargo.exception.get.value.error",
                e,
                null
            )
            null
        }
    }

    @Synchronized
    fun loadAllData(): List<CargoData> {
        return try {
            info("cargo_database_load", "start load all data")
            // Null entities are dropped before the list reaches the cache. On failure an empty
            // list is returned, so the cache starts empty and every lookup goes to getValue.
            DatabaseHolder.daoSession().getCargoDataDao().loadAll().orEmpty().filterNotNull().also {
                info("cargo_database_load", "finish load all data with ${it.size} items")
            }
        } catch (e: Exception) {
            CargoConstants.getStatisticDelegate().exception(
                "key.cargo.exception.load.all.error",
                e,
                null
            )
            arrayListOf()
        }
    }

    @Synchronized
    fun updateIncrement(dataList: List<CargoData>, env: String, timestamp: Long) {
        // This is taken outside the try, so a failure here propagates to the caller instead of
        // being reported.
        val database = DatabaseHolder.daoSession().getCargoDataDao().database
        try {
            database.beginTransaction()
            info("cargo_database_update_increment", "begin transaction")
            // All deletes run before any insert, so each item first clears every stored row with
            // its four-part key.
            dataList.forEach {
                val statement =
                    database.compileStatement("delete from table_data where key=? and locale=? and appid=? and env=?")
                try {
                    statement.bindString(1, it.key)
                    statement.bindString(2, it.locale)
                    statement.bindString(3, it.applicationId)
                    statement.bindString(4, it.environment)
                    statement.execute()
                } finally {
                    statement.close()
                }
            }
            info("cargo_database_update_increment", "finish delete statement")
            dataList.forEach {
                val statement =
                    database.compileStatement("insert into table_data(key,locale,value,appid,env) values(?,?,?,?,?)")
                try {
                    // Android's bindString rejects null, so an item with a null field throws and
                    // rolls back the whole batch.
                    statement.bindString(1, it.key)
                    statement.bindString(2, it.locale)
                    statement.bindString(3, it.value)
                    statement.bindString(4, it.applicationId)
                    statement.bindString(5, it.environment)
                    val result = statement.executeInsert()
                    // A negative row id means the insert failed; throwing skips
                    // setTransactionSuccessful, so nothing in the batch is committed.
                    if (result < 0) {
                        throw SQLException("insert into database error.")
                    }
                } finally {
                    statement.close()
                }
            }
            info("cargo_database_update_increment", "finish insert statement")
            // Deleting then inserting leaves one last-update row per environment, holding the
            // timestamp passed in.
            run {
                val statement = database.compileStatement("delete from table_update where env=?")
                try {
                    statement.bindString(1, env)
                    statement.execute()
                } finally {
                    statement.close()
                }
            }
            info("cargo_database_update_increment", "finish delete timestamp statement")
            run {
                val statement =
                    database.compileStatement("insert into table_update(env,lastUpdate) values (?,?)")
                try {
                    statement.bindString(1, env)
                    statement.bindLong(2, timestamp)
                    statement.execute()
                } finally {
                    statement.close()
                }
            }
            info("cargo_database_update_increment", "finish insert timestamp statement")
            // The transaction is marked successful only after every statement ran. Clearing the
            // session then drops greenDAO's cached entities, so later queries see the rewritten
            // rows.
            database.setTransactionSuccessful()
            DatabaseHolder.daoSession().clear()
            info("cargo_database_update_increment", "transaction successful for ${dataList.size} items.")
            traceUpdateIncrement(true)
        } catch (e: Exception) {
            traceUpdateIncrement(false)
            CargoConstants.getStatisticDelegate().exception(
                "key.cargo.exception.increment.db.write",
                e,
                null
            )
        } finally {
            // endTransaction commits if the transaction was marked successful and otherwise rolls
            // back. The inTransaction check skips it when beginTransaction itself failed.
            database?.let {
                if (it.inTransaction()) {
                    it.endTransaction()
                }
            }
        }
    }
}
