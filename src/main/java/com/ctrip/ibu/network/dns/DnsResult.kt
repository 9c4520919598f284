/*
 * Outcome of one DNS source: success flag, trace entries and results.
 */
package com.ctrip.ibu.network.dns

internal interface DnsResult {

    fun isSuccessful(): Boolean

    fun collectTrace(traceCollection: TraceCollection)

    fun collectResult(resultCollection: ResultCollection)
}
