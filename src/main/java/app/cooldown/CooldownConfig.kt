/*
 * Holds the settings one cooldown check reads: the minimum gap between runs, where the last run
 * time is kept, and a debug flag.
 */
package app.cooldown

import com.eltatro.base.ext.cooldown.StorageType

/**
 * 通用冷却期控制参数
 * @param intervalMillis 冷却间隔时间（毫秒）
 * @param storageType 存储类型（默认PERSISTENT）
 * @param debug 是否启用调试模式（生产环境禁止使用）
 */
data class CooldownConfig(
    val intervalMillis: Long,
    val storageType: StorageType = StorageType.PERSISTENT,
    val debug: Boolean = false
) {
    companion object {
        
        /**
         * The default gap is 24*60*60*1000 = 86,400,000 ms, one day, with the last run time kept
         * in persistent storage.
         */
        fun defaultConfig() = CooldownConfig(
                intervalMillis = 24 * 60 * 60 * 1000,
                storageType = StorageType.PERSISTENT,
                debug = false
                    
            )
    }
}
