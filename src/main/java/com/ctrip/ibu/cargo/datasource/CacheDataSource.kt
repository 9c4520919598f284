/*
 * Keeps configuration values in a ConcurrentHashMap keyed by application id, locale, key and
 * environment. init builds the map from a full list and then drains IncrementCacheDataSource into
 * it. updateIncrement hands a list to IncrementCacheDataSource and drains again. Until init runs,
 * lookups return null and writes do nothing, and one bad row is reported rather than stopping the
 * rest.
 */
package com.ctrip.ibu.cargo.datasource

import com.ctrip.ibu.cargo.CargoConstants
import com.ctrip.ibu.cargo.data.CargoDataDescription
import com.ctrip.ibu.cargo.greendao.CargoData
import com.ctrip.ibu.cargo.logger.info
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.ceil

internal class CacheDataSource {

    private lateinit var dataCache: ConcurrentHashMap<CargoDataDescription, String>
    private val DEFAULT_CAPACITY = 16
    private val LOAD_FACTOR = 0.75

    /**
     * ConcurrentHashMap rejects a null value, so a row whose value is null is reported to the
     * statistic delegate instead of stored.
     */
    private fun insertDataCache(data: CargoData) {
        try {
            dataCache.put(CargoDataDescription(data.applicationId, data.locale, data.key, data.environment), data.value)
        } catch (e: Exception) {
            val map = mapOf(
                "cargo_data" to data.toString()
            )
            CargoConstants.getStatisticDelegate().exception("ibu.cargo.insert.cache.error", e, map)
        }
    }

    private fun useIncrement() {
        if (!this::dataCache.isInitialized) return
        // This runs only after init, so consume is never called before the map exists, and what it
        // returns overwrites loaded rows with the same key.
        val dataList = IncrementCacheDataSource.consume()
        dataList.forEach {
            try {
                dataCache.put(
                    CargoDataDescription(
                        it.applicationId,
                        it.locale,
                        it.key,
                        it.environment
                    ), it.value
                )
            } catch (e: Exception) {
                val map = mapOf(
                    "cargo_data" to it.toString()
                )
                CargoConstants.getStatisticDelegate().exception(
                    "ibu.cargo.insert.cache.error",
                    e,
                    map
                )
            }
        }
    }

    /**
     * 返回null表示没有缓存
     */
    fun getValue(cargoDataDescription: CargoDataDescription): String? {
        if (!this::dataCache.isInitialized) return null
        return dataCache[cargoDataDescription]
    }

    fun init(data: List<CargoData>) {
        // Sizes the map so the rows fit under the load factor: 30 rows give ceil(30 / 0.75) = 40,
        // and an empty list gives 0, which falls back to 16.
        val capacity = ceil(data.size / LOAD_FACTOR).toInt()
        dataCache = ConcurrentHashMap(if (capacity != 0) capacity else DEFAULT_CAPACITY)
        data.forEach {
            try {
                dataCache.put(CargoDataDescription(it.applicationId, it.locale, it.key, it.environment), it.value)
            } catch (e: Exception) {
                val map = mapOf(
                    "cargo_data" to it.toString()
                )
                CargoConstants.getStatisticDelegate().exception("ibu.cargo.insert.cache.error", e, map)
            }
        }
        info("cargo_cache_init", "finish init cache for ${data.size} items")
        // Applied after the full load so increments win over the loaded values.
        useIncrement()
    }

    fun update(data: CargoData) {
        // Before init the entry is dropped, though the caller still gets the database value.
        if (!this::dataCache.isInitialized) {
            return
        }
        try {
            dataCache.put(
                CargoDataDescription(
                    data.applicationId,
                    data.locale,
                    data.key,
                    data.environment
                ), data.value
            )
        } catch (e: Exception) {
            val map = mapOf(
                "cargo_data" to data.toString()
            )
            CargoConstants.getStatisticDelegate().exception(
                "ibu.cargo.insert.cache.error",
                e,
                map
            )
        }
    }

    fun updateIncrement(list: List<CargoData>) {
        // The hand-off comes before the drain; while the map is uninitialized, useIncrement
        // returns without calling consume, leaving that to the call at the end of init.
        IncrementCacheDataSource.product(list)
        useIncrement()
        info("cargo_cache_update_increment", "finish update increment to cache for ${list.size} items")
    }
}
