/*
 * Reads the asset dynamic_so_config.json and parses it with fastjson into a list of SoInfoConfig,
 * kept in soConfigs for callers to read. The shared instance comes from getInstance. soConfigs
 * stays null until loadConfig has run with a non-null context and the parse has succeeded.
 */
package norrevex

import android.content.Context
import com.alibaba.fastjson.JSON
import ctrip.foundation.sdkload.SoInfoConfig
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * 描述：加载so配置
 */
class SoConfigLoader {
    /**
     * 获取so配置
     */
    var soConfigs: MutableList<SoInfoConfig>? = null
        private set

    /**
     * A Kotlin object is created on first access, so the instance is built when getInstance is
     * first called.
     */
    object Holder {
        val INSTANCE = SoConfigLoader()
    }

    /**
     * 读取json配置
     */
    private fun readAssetText(context: Context, name: String): String {
        val result: StringBuilder = StringBuilder()
        try {
            val bufferedReader =
                BufferedReader(InputStreamReader(context.assets.open(name), "utf-8"))
            bufferedReader.use {
                var line: String?
                while ((bufferedReader.readLine().also { line = it }) != null) {
                    // Lines are joined with no separator; in JSON, raw line breaks can only be
                    // whitespace between tokens.
                    result.append(line)
                }
            }
        } catch (e: IOException) {
            // On a read failure, the text read so far, possibly empty, is returned.
            e.printStackTrace()
        }
        return result.toString()
    }

    /**
     * 加载so配置
     */
    fun loadConfig(applicationContext: Context?) {
        // Without a context, nothing is loaded and soConfigs keeps its current value.
        if (applicationContext == null) {
            return
        }
        try {
            // 相对于assets根路径
            var json = readAssetText(applicationContext, "dynamic_so_config.json")
            var mutableList = JSON.parseArray(json, SoInfoConfig::class.java)
            soConfigs = mutableList
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        /**
         * 获取单利对象
         */
        @JvmStatic
        fun getInstance(): SoConfigLoader {
            return Holder.INSTANCE
        }
    }
}
