/*
 * Counts, for each thread name, which data source served each lookup, and turns the counts into
 * rates. A caller registers a name with initWithThreadName, fetches its RateMonitor with
 * getRateMonitor and calls add on each hit. flush then reports the rates of every monitor through
 * SharkTrace and empties the registry. getRateMonitor returns null for a name that was never
 * registered, so those hits go uncounted.
 */
package com.ctrip.ibu.localization.shark.util

import java.util.concurrent.ConcurrentHashMap

object SharkDataSourceMonitor {
    private val map = ConcurrentHashMap<String, RateMonitor>()

    class RateMonitor {
        // Holds one slot per index from getDataSourceIndex, and size is the running total across
        // all slots. That total is the denominator for the rates.
        val countArray = arrayOf(0, 0, 0, 0, 0, 0)
        var size = 0

        // Unknown sources (including the mock provider) are counted at index 0
        private fun getDataSourceIndex(dataSource: String) =
                when (dataSource) {
                    "MemoryCacheDataSource" -> 1
                    "IncrementDbDataSource" -> 2
                    "BaseDbDataSource" -> 3
                    "DownloadDbDataSource" -> 4
                    "XmlDataSource" -> 5
                    else -> 0
                }

        fun add(dataSource: String, name: String) {
            countArray[getDataSourceIndex(dataSource)] += 1
            size += 1
        }
    }

    fun initWithThreadName(threadName: String) {
        // Creates a monitor only when none exists, so repeated calls keep the earlier counts.
        if (map[threadName] == null) {
            map[threadName] = RateMonitor()
        }
    }

    fun getRateMonitor(threadName: String) = map[threadName]

    fun flush() {
        if (map.size > 0) {
            SharkCoreThread.UsageDataSetThreadExecutor.run {
                try {
                    for (monitor in map.values) {
                        val denominator = (monitor.size.toFloat())
                        // Monitors with no hits are skipped rather than divided by zero, but the
                        // map.clear() below still drops them.
                        if (denominator == 0f) continue

                        // Example: counts [1,0,3,0,0,0] with size 4 give "0.25 || 0.0 || 0.75 ||
                        // 0.0 || 0.0 || 0.0", and the loop below sets dataSource0 = 0.25 and
                        // dataSource2 = 0.75.
                        val rate = "${monitor.countArray[0] / denominator} || " +
                                "${monitor.countArray[1] / denominator} || " +
                                "${monitor.countArray[2] / denominator} || " +
                                "${monitor.countArray[3] / denominator} || " +
                                "${monitor.countArray[4] / denominator} || " +
                                "${monitor.countArray[5] / denominator}"

                        val values: MutableMap<String, Any> = HashMap()
                        values["rate"] = rate
                        values["size"] = denominator
                        for (index in 0 until monitor.countArray.size) {
                            values["dataSource${index}"] = monitor.countArray[index] / denominator
                        }
                        SharkTrace.traceGetValueDataSource(values)
                    }
                    map.clear()
                } catch (_: Exception) {
                }
            }

        }
    }
}
