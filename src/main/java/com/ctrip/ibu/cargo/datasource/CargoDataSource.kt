/*
 * Serves configuration lookups from the in-memory cache and falls back to the database on a miss,
 * copying a found row into the cache on the IO executor. Startup loads every database row into the
 * cache once. Incremental updates write the cache before the database. Each lookup is traced with
 * its source, value and elapsed time.
 */
package com.ctrip.ibu.cargo.datasource

import android.os.SystemClock
import androidx.annotation.WorkerThread
import com.ctrip.ibu.cargo.CargoConstants
import com.ctrip.ibu.cargo.data.CargoDataDescription
import com.ctrip.ibu.cargo.greendao.CargoData
import com.ctrip.ibu.cargo.logger.info
import com.ctrip.ibu.utility.IBUStorageEnvironment
import java.util.HashMap

internal object CargoDataSource {

    private val databaseDataSource = DatabaseDataSource()
    private val cacheDataSource = CacheDataSource()

    fun getValue(cargoDataDescription: CargoDataDescription): Pair<CargoDataDescription, String> {
        // This stays true unless the database branch runs, so the trace marks only database reads
        // as misses.
        var isCache: Boolean = true
        var traceValue = ""
        val t1 = SystemClock.elapsedRealtime()
        try {
            var value = cacheDataSource.getValue(cargoDataDescription)
            return if (value != null) {
                info(
                    "cargo_get_value_from_cache", """
                parameter:$cargoDataDescription
                result:$value
            """.trimIndent()
                )
                traceValue = value
                Pair(cargoDataDescription, value)
            } else {
                val data = databaseDataSource.getValue(cargoDataDescription)
                value = if (data != null) {
                    //缓存没有数据，同步更新一份到缓存中
                    CargoConstants.getExecutorDelegate().executeOnIO(Runnable {
                        // The copy is asynchronous, so a repeat lookup before it finishes reads
                        // the database again.
                        cacheDataSource.update(data)
                    })
                    // A stored null value and a missing row both come back as an empty string, so
                    // callers cannot tell them apart.
                    data.value ?: ""
                } else {
                    //没有该项的配置
                    ""
                }
                info(
                    "cargo_get_value_from_database", """
                parameter:$cargoDataDescription
                result:$value
            """.trimIndent()
                )
                isCache = false
                traceValue = value
                Pair(cargoDataDescription, value)
            }
        } finally {
            // The finally block traces every lookup, including both return paths above; cargo_time
            // is milliseconds since t1 on the elapsedRealtime clock.
            if (!IBUStorageEnvironment.canDiscardTracePoint("key.cargo.get")) {
                val map = HashMap<String, Any>().apply {
                    put("appid", cargoDataDescription.applicationId)
                    put("key", cargoDataDescription.key)
                    put("locale", cargoDataDescription.locale)
                    put("env", cargoDataDescription.environment)
                    put("value", traceValue)
                    put("isCache", isCache)
                    put("cargo_time", SystemClock.elapsedRealtime() - t1)
                }
                CargoConstants.getStatisticDelegate().trace("key.cargo.get", map)
            }
        }
    }

    fun init() {
        val t1 = SystemClock.elapsedRealtime()
        val list = databaseDataSource.loadAllData()
        cacheDataSource.init(list)
        val t2 = SystemClock.elapsedRealtime()
        CargoConstants.getStatisticDelegate().trace(
            "key.cargo.cache.time",
            hashMapOf("cargo_time" to t2 - t1)
        )
    }

    @WorkerThread
    fun updateIncrement(dataList: List<CargoData>, env: String, timestamp: Long) {
        // Write failures inside the database transaction are reported there, not rethrown, so the
        // cache keeps the new values even when that transaction rolls back.
        cacheDataSource.updateIncrement(dataList)
        databaseDataSource.updateIncrement(dataList, env, timestamp)
    }
}
