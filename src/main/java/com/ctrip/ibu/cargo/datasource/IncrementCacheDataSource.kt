/*
 * Thread-safe buffer for CargoData: product appends batches and consume drains everything added
 * since the last drain.
 */
package com.ctrip.ibu.cargo.datasource

import com.ctrip.ibu.cargo.greendao.CargoData

object IncrementCacheDataSource {
    private val incrementCache = mutableListOf<CargoData>()

    @Synchronized
    fun product(list: List<CargoData>) {
        incrementCache.addAll(list)
    }

    @Synchronized
    fun consume(): List<CargoData> {
        // The buffer is copied before clearing so the returned list keeps its entries, and an
        // empty buffer yields an empty list.
        val list = incrementCache.toList()
        incrementCache.clear()
        return list
    }
}
