/*
 * Keeps the process-wide network configuration stored by init, plus a state flow of response
 * status JSON that internal code updates. collectServerDate samples that flow at most once per
 * second, reads its Timestamp string, turns it into a Date and passes the Date to the caller's
 * suspend block. Parsing errors are printed and skipped.
 */
package com.app.lib.network

import com.alibaba.fastjson.JSONObject
import com.app.lib.network.config.NetworkBusinessConfig
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.sample

object ZTNetwork {

    /**
     * Reading this before init runs throws UninitializedPropertyAccessException.
     */
    internal lateinit var networkConfig: NetworkBusinessConfig
        private set

    fun init(networkConfig: NetworkBusinessConfig) {
        this.networkConfig = networkConfig
    }

    internal val resStatusFlow = MutableStateFlow(JSONObject())

    suspend fun collectServerDate(block: suspend (Date) -> Unit) {
        resStatusFlow.asStateFlow().sample(1000).collect {
            try {
                val targetStr = (it.getString("Timestamp") ?: return@collect)
                val timeStr = targetStr.replace("/", "")
                if (timeStr.length <= 9)return@collect
                // Drops the first 5 and last 9 characters, so "Date(1234567890000+0800)" keeps
                // "1234567890", read as seconds.
                val timeData = timeStr.substring(5, (timeStr.length - 9))
                var date = Date()
                // A negative value keeps the current time.
                if (!timeData.startsWith("-")) {
                    date = Date(timeData.toLong().times(1000))
                }
                block.invoke(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
