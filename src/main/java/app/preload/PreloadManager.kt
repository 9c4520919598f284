/*
 * Keeps an in-memory, thread-safe table of preloaded bundles keyed by trimmed bundle name.
 * recordPreload fills the table, and checkHit looks bundles up, counting each hit on an active
 * record and reporting it as a trace event. Names are trimmed on both sides, so after
 * recordPreload(" home ", "list"), a call to checkHit(page, "home ") still hits.
 */
package app.preload

import java.util.concurrent.ConcurrentHashMap
import trace.ubt.UbtTraceReporter

/**
 * 资源预加载管理
 *
 * 记录预加载的bundle信息，检查时判断是否命中预加载缓存，
 * 命中则报hit事件。
 */
object PreloadManager {

    /** 预加载数据结构 */
    data class PreloadRecord(
        val bundleName: String,       // 预加载的bundleName
        val preloadTime: Long,        // 预加载时间
        val sourcePage: String,       // 预加载发起的页面
        var hitCount: Int = 0,        // 命中次数
        var isActive: Boolean = true  // 是否仍然有效
    )

    /** 预加载缓存 Map: bundleName → PreloadRecord */
    private val records = ConcurrentHashMap<String, PreloadRecord>()

    /**
     * 检查bundleName是否命中预加载缓存
     *
     * 如果命中则累加命中次数并报trace hit事件
     */
    fun checkHit(pageName: String, bundleName: String): Boolean {
        if (bundleName.isBlank()) return false
        val normalizedName = bundleName.trim()
        val record = records[normalizedName]
        
        return if (record != null && record.isActive) {
            // The map is concurrent but the record's fields are not, so the increment is locked on
            // the record. The returned count is what gets reported, for example 1 on the first
            // hit.
            val hitCount = synchronized(record) { ++record.hitCount }
            UbtTraceReporter.traceEvent(
                "o_common_crn_preload_hit",
                mapOf(
                    "pageName" to pageName,
                    "bundleName" to record.bundleName,
                    "hitCount" to hitCount,
                    "sourcePage" to record.sourcePage
                )
            )
            true
        } else {
            false
        }
    }

    /**
     * 记录一次预加载（供外部调用）
     */
    fun recordPreload(bundleName: String, sourcePage: String) {
        if (bundleName.isBlank() || sourcePage.isBlank()) return
        val normalizedBundle = bundleName.trim()
        val normalizedPage = sourcePage.trim()
        // Preloading the same bundle again replaces its record. This restarts the hit count at
        // zero and marks the record active again.
        records[normalizedBundle] = PreloadRecord(
            bundleName = normalizedBundle,
            preloadTime = System.currentTimeMillis(),
            sourcePage = normalizedPage
        )
    }
}
