/*
 * Decides once per app version whether to copy the bundled database from the assets, and records
 * the result. prepareDatabase runs its steps in order: set the schema version, skip if the stored
 * versions are current, create the directory, delete sidecar files, copy by channel, fall back to
 * a stream copy, and store the versions only on success. Each attempt that passes the version
 * check is traced with its outcome and elapsed time.
 */
@file:JvmName("DatabaseInitializer")

package com.ctrip.ibu.cargo.data

import android.content.Context
import android.os.SystemClock
import com.ctrip.ibu.cargo.CargoConstants
import com.ctrip.ibu.cargo.logger.error
import com.ctrip.ibu.cargo.logger.info
import com.ctrip.ibu.cargo.logger.waring
import com.ctrip.ibu.cargo.utilities.getVersionCode

/**
 * Copies the bundled database from the assets unless it was already prepared
 * for the current configuration.
 */
@Synchronized
fun prepareDatabase(context: Context) {
    val versionCode = context.getVersionCode()
    updateDatabaseSchemaVersion(versionCode)
    info("cargo_database_initializer", "update database schema version to $versionCode.")

    val configurations = DatabaseConfigurations.instance()
    if (hasPrepared(context, configurations)) {
        info("cargo_database_initializer", "database has prepared in the past.")
        return
    }

    val start = SystemClock.elapsedRealtime()

    val prepared = ensureDatabasePath(context, "cargo.db")
    if (!prepared) {
        waring("cargo_database_initializer", "Can't prepare database path")
        tracePrepareDatabase(false, configurations.dataVersion, SystemClock.elapsedRealtime() - start)
        return
    }

    prepareBeforeTransfer(context)

    // Stays false if opening the asset throws, which also sends control to the stream fallback.
    var transferSuccess = false;
    try {
        val input = context.assets.open("cargo/cargo.db")
        transferSuccess = transferDatabaseByChannel(context, input)
    } catch (e: Exception) {
        error("cargo_database_initializer", "Can't prepare database path", e)
        CargoConstants.getStatisticDelegate().exception("cargo_database_initializer_nio", e, null)
    }

    //如果发生异常 使用传统方式
    if (!transferSuccess) {
        try {
            // A fresh asset stream is opened because the channel copy closes its input in finally.
            val input = context.assets.open("cargo/cargo.db")
            transferSuccess = transferDataWhenChannelFailed(context, input)
        } catch (e: Exception) {
            error("cargo_database_initializer", "Can't prepare database path", e)
            CargoConstants.getStatisticDelegate().exception("cargo_database_initializer_io", e, null)
        }
    }

    if (!transferSuccess) {
        tracePrepareDatabase(transferSuccess, configurations.dataVersion, SystemClock.elapsedRealtime() - start)
        return
    }
    // Reached only when a copy succeeded, so a failed run keeps the old stored versions and is
    // retried on the next call.
    updateSP(context, configurations)
    tracePrepareDatabase(transferSuccess, configurations.dataVersion, SystemClock.elapsedRealtime() - start)
}

/**
 * Reports "isSuccess" as "1" or "0" together with the data version and the elapsed milliseconds.
 */
private fun tracePrepareDatabase(isSuccess: Boolean, dataVersion: Long, time: Long) {
    val tags = hashMapOf(
            "isSuccess" to if (isSuccess) "1" else "0",
            "dataVersion" to dataVersion,
            "cargo_time" to time
    )
    info("cargo_database_initializer", "$tags")
    CargoConstants.getStatisticDelegate().trace("key.cargo.migratedb", tags)
}
