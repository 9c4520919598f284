/*
 * Copies the bundled SQLite database over "cargo.db" and keeps the version bookkeeping that
 * decides whether a copy is needed. hasPrepared and updateSP share the "cargo_storage"
 * preferences, so a copy counts as done only after updateSP stores the configured versions.
 * prepareBeforeTransfer clears the old database's sidecar files first. The channel copy is tried
 * before the stream fallback, and both close the input they are given.
 */
package com.ctrip.ibu.cargo.data

import android.content.Context
import com.ctrip.ibu.cargo.CargoConstants
import com.ctrip.ibu.cargo.greendao.DaoMaster
import com.ctrip.ibu.cargo.logger.error
import com.ctrip.ibu.cargo.logger.info
import com.ctrip.ibu.cargo.utilities.closeFinally
import com.ctrip.ibu.cargo.utilities.transferFrom
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.channels.Channels
import java.nio.channels.FileChannel
import java.nio.channels.ReadableByteChannel

/**
 * True if the database directory already exists or mkdirs created it.
 */
fun ensureDatabasePath(context: Context, databaseName: String): Boolean {
    with(context.getDatabasePath(databaseName).parentFile) {
        if (exists()) {
            return true
        }
        return mkdirs()
    }
}

fun hasPrepared(context: Context, configurations: DatabaseConfigurations): Boolean{
    val sp = context.getSharedPreferences("cargo_storage", Context.MODE_PRIVATE)

    // Missing keys read as -1, so a first run is never ready when either configured version is
    // above -1.
    val originalClientVersion = sp.getFloat("clientVersion", -1.0f)
    val originalDataVersion = sp.getLong("dataVersion", -1L)
    info("cargo_database_initializer", "OriginalClientVersion:$originalClientVersion, OriginalDataVersion:$originalDataVersion, ClientVersion:${configurations.clientVersion}, DataVersion:${configurations.dataVersion}")
    // E.g. a stored clientVersion of 1.0 against a configured 2.0 gives false and forces a copy; a
    // stored value above the configured one still counts as ready.
    return !(originalClientVersion < configurations.clientVersion) && !(originalDataVersion < configurations.dataVersion)
}

fun prepareBeforeTransfer(context: Context) {

    try {
        val extraFileSurfices = arrayOf("-journal","-wal", "-shm")
        val records = StringBuilder()
        extraFileSurfices.indices.forEach {
            // Names like "cargo.db-wal" sit beside the database, so leftover SQLite journals are
            // not paired with the newly copied file.
            val file = File(context.getDatabasePath("cargo.db").absolutePath + extraFileSurfices[it])

            if (file.exists()) {
                file.delete()
                records.append(file.name).append(",")
                info("cargo_database_initializer", "DB rollback file ${file.name} deleted")
            }
        }

        CargoConstants.getStatisticDelegate().trace("cargo_database_initializer_del_extras", mapOf("deleteFiles" to records.toString()))

    } catch (e: Exception) {
        error("cargo_database_initializer", "Can't delete database extra files", e)
        CargoConstants.getStatisticDelegate().exception("cargo_database_initializer_del_extras", e, null)
    }
}

/**
 * copy database with plain streams, used when the channel copy failed
 */
fun transferDataWhenChannelFailed(context: Context, departure: InputStream):Boolean{
    var os: FileOutputStream? = null
    val result=try {
        val dbFile = context.getDatabasePath("cargo.db")
        // Opening without append truncates any existing database first.
        os = FileOutputStream(dbFile)
        os.transferFrom(departure, 32 * 1024)
        true
    } catch (e: Exception) {
        error("cargo_database_initializer", "Can't prepare database path", e)
        CargoConstants.getStatisticDelegate().exception("cargo_database_initializer_io", e, null)
        false
    } finally {
        departure.closeFinally()
        os.closeFinally()
    }
    return result

}


/**
 *  @param context
 *  @param input  use nio  to copy database
 */
fun transferDatabaseByChannel(context: Context, input: InputStream):Boolean{
    var inputChannel: ReadableByteChannel? = null
    var outputChannel: FileChannel? = null
    var result=true

    try {
        val dbFile = context.getDatabasePath("cargo.db")
        inputChannel = Channels.newChannel(input)
        outputChannel = FileOutputStream(dbFile).channel
        // available() may report less than the whole asset, so copy in 32 KiB steps until the
        // input is used up.
        var position = 0L
        while (true) {
            val transferred = outputChannel.transferFrom(inputChannel, position, 32 * 1024L)
            // A result of 0 means the input is used up; e.g. a 100 KiB asset copies 32, 32, 32 and
            // 4 KiB, then stops.
            if (transferred <= 0L) break
            position += transferred
        }
    } catch (e: Exception) {
        error("cargo_database_initializer", "Can't prepare database path", e)
        CargoConstants.getStatisticDelegate().exception("cargo_database_initializer_nio", e, null)
        result=false
    } finally {
        inputChannel.closeFinally()
        outputChannel.closeFinally()
    }

    return result
}


/**
 * database schema version = context.versionCode
 */

fun updateDatabaseSchemaVersion(version: Int) {
    // prepareDatabase calls this with the app's version code before any other database step.
    DaoMaster.SCHEMA_VERSION = version
}

fun updateSP(context: Context, configurations: DatabaseConfigurations) = run {
    val sp = context.getSharedPreferences("cargo_storage", Context.MODE_PRIVATE)
    val editor = sp.edit()
    with(editor) {
        putFloat("clientVersion", configurations.clientVersion)
        putLong("dataVersion", configurations.dataVersion)
        // Runs only after a successful copy, so later hasPrepared calls see these versions as
        // ready.
        apply()
    }
}
