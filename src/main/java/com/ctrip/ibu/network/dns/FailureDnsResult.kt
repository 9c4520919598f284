/*
 * Outcome for a source whose lookup threw: never successful, it traces failure details and passes
 * the exception to the result collection.
 */
package com.ctrip.ibu.network.dns

internal class FailureDnsResult(private val error: Exception, private val tracer: DnsTracer) : DnsResult {
    override fun isSuccessful(): Boolean {
        return false
    }

    override fun collectTrace(traceCollection: TraceCollection) {
        traceCollection.put("${tracer.description}_status", "failure")
        traceCollection.put("${tracer.description}_time_consuming", "${tracer.timeConsuming()}")
        // Empty when the exception has no cause or its cause has no message.
        traceCollection.put("${tracer.description}_result", error.cause?.message.orEmpty())
    }

    override fun collectResult(resultCollection: ResultCollection) {
        resultCollection.collectResult(error)
    }
}
