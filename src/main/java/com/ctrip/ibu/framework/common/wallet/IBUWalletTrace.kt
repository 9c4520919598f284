/*
 * Sends wallet tracking events through UbtUtil.trace. Each public method pairs a fixed event key
 * with a small parameter map and passes both to traceWithLog. In debug builds that helper also
 * logs the key and the pretty-printed JSON of the map, while the trace itself is sent in every
 * build.
 */
package com.ctrip.ibu.framework.common.wallet

import com.ctrip.ibu.framework.common.coroutines.IbuRequestCaches
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.utility.ContextHolder
import com.facebook.react.bridge.ReadableMap
import com.google.gson.GsonBuilder

object IBUWalletTrace {

    /**
     * Pretty printing only serves the debug log output.
     */
    private val gsonObj = GsonBuilder().setPrettyPrinting().create()

    private fun traceWithLog(key: String, data: Map<String, Any?>) {
        // 仅调试环境打印
        if (ContextHolder.isDebug()) {
            val log = """
                trace $key
                ${gsonObj.toJson(data)}
                
            """.trimIndent()
            IbuRequestCaches.logger.d(log)
        }

        // A copy is passed, so the immutable map built by each caller is never handed over
        // directly.
        UbtUtil.trace(key, data.toMutableMap())
    }

    fun addWalletTrace(walletType: String?, productLine: String?) {
        // 发起添加券请求的 trace
        traceWithLog(
            "ibu_wallet_add_request",
            mapOf(
                "walletType" to walletType,
                "productLine" to productLine,
            )
        )
    }

    /**
     * ReadableMap is converted to a plain HashMap so Gson and the tracer get ordinary values; null
     * params are recorded as null.
     */
    fun devTrace(function: String, params: ReadableMap?) {
        // 调用 rn 方法出错的 trace 仅开发使用
        traceWithLog(
            "ibu_wallet_error_dev",
            mapOf(
                "function" to function,
                "params" to params?.toHashMap(),
            )
        )
    }

    /**
     * The whole list of wallet types is sent as one value under a single key.
     */
    fun supportTrace(walletType: List<String>, productLine: String?) {
        // 查询是否支持添加券的 trace
        traceWithLog(
            "ibu_wallet_type_support_verify",
            mapOf(
                "walletType" to walletType,
                "productLine" to productLine,
            )
        )
    }

    fun addWalletResultTrace(result: String) {
        // 添加券结果的 trace
        traceWithLog(
            "ibu_wallet_add_request_result",
            mapOf(
                "result" to result
            )
        )
    }
}
