/*
 * Outcome for a source that was skipped because it is turned off: never successful, it traces only
 * a disable status and the elapsed time, and adds no result.
 */
package com.ctrip.ibu.network.dns

internal class DisableDnsResult(private val tracer: DnsTracer) : DnsResult {
    override fun isSuccessful(): Boolean {
        return false
    }

    override fun collectTrace(traceCollection: TraceCollection) {
        traceCollection.put("${tracer.description}_status", "disable")
        traceCollection.put("${tracer.description}_time_consuming", "${tracer.timeConsuming()}")
    }

    override fun collectResult(resultCollection: ResultCollection) {
    }

}
