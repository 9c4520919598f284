/*
 * Gates an action so that it runs at most once per configured interval for each key. tryExecute
 * reads the key's last success time, from the in-memory map or from key-value storage as the
 * config chooses. It refuses while the interval has not passed, and otherwise runs the block. Only
 * a successful run with debug off stores the new time, so a failed or debug run leaves the
 * cooldown unstarted.
 */
package app.cooldown

import app.common.ServerEnvConfig

import com.eltatro.base.ext.cooldown.StorageType

import ctrip.foundation.storage.CTKVStorage

import java.util.concurrent.ConcurrentHashMap

/**
 * 通用冷却期控制器
 * 提供基于时间间隔的执行频率控制
 */
object CooldownController {

    /**
     * Times kept here are lost when the process ends; the concurrent map allows callers on several
     * threads.
     */
    private val memoryRates = ConcurrentHashMap<String, Long>()
    
    
    /**
     * 读取最后执行时间
     */
    private fun readLastTime(name: String, config: CooldownConfig): Long {
        return when (config.storageType) {
            StorageType.MEMORY -> memoryRates[name] ?: 0L
            StorageType.PERSISTENT -> {
                CTKVStorage.getInstance().getLong("_domain_rate", name, 0)
            }
        }
    }
    
    /**
     * 写入执行时间
     */
    private fun writeLastTime(name: String, config: CooldownConfig, time: Long) {
        when (config.storageType) {
            StorageType.MEMORY -> memoryRates[name] = time
            StorageType.PERSISTENT -> {
                CTKVStorage.getInstance().setLong("_domain_rate",name,time)
            }
        }
    }
    
    /**
     * 尝试执行受冷却控制的操作
     * @param key 唯一标识（建议加上业务前缀）
     * @param config 冷却配置
     * @param block 实际需要执行的操作
     * @return 是否成功执行
     */
    fun tryExecute(
        key: String,
        config: CooldownConfig,
        block: () -> Boolean
    ): Boolean {
        val now = System.currentTimeMillis()
        val lastTime = readLastTime(key, config)
        
        // A key never seen reads as 0, so its first call passes. For example, with a one-day
        // interval of 86,400,000, a last time of 1,000,000 and a current time of 50,000,000, the
        // gap is 49,000,000, which is below the interval, so false is returned and the block is
        // skipped.
        if (now - lastTime < config.intervalMillis) {
            return false
        }
        
        val result = block()
        if (result && !config.debug) {
            // 安全校验：生产环境禁止使用 debug 模式
            require(!ServerEnvConfig.isRelease() || !config.debug) {
                "CooldownController\uff1a\u751f\u4ea7\u73af\u5883\u4e0d\u5141\u8bb8\u4f7f\u7528debug\u6a21\u5f0f\u7684\u9891\u7387\u63a7\u5236\u53c2\u6570"
            }
            writeLastTime(key, config, now)
        }
        
        return result
    }

}
