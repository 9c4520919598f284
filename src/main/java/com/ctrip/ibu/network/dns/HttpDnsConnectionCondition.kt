/*
 * Process-wide counter of HTTP DNS health, shared through a lazy singleton: each timeout adds one
 * and each success subtracts one.
 */
package com.ctrip.ibu.network.dns

import com.ctrip.ibu.network.IbuDnsConfig
import java.util.concurrent.atomic.AtomicInteger

internal class HttpDnsConnectionCondition private constructor() {
    private val condition = AtomicInteger(0)

    fun traceConnection() {
        condition.andDecrement
    }

    fun traceTimeout() {
        condition.andIncrement
    }

    fun checkConnection() {
        // The comparison is strictly greater. With a try count of 3, lookups are refused after
        // four net timeouts, and the IllegalStateException becomes a failure result for that
        // source.
        if (condition.get() > IbuDnsConfig.httpDnsTryCount()) {
            throw IllegalStateException("There is can't connect to dns.google.com")
        }
    }

    companion object {
        private val instanceDelegate: Lazy<HttpDnsConnectionCondition> = lazy { HttpDnsConnectionCondition() }

        val instance: HttpDnsConnectionCondition
            get() = instanceDelegate.value
    }
}
