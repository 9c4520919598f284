/*
 * Combines the outcomes of every DNS source tried for one lookup, forwarding trace and result
 * collection to each member in the order added.
 */
package com.ctrip.ibu.network.dns

internal class CompositeDnsResult : DnsResult {
    private val resources: MutableList<DnsResult> = mutableListOf()

    fun add(result: DnsResult) {
        resources.add(result)
    }

    override fun isSuccessful(): Boolean {
        // True if any member succeeded. For example, disabled, failed, successful gives true, and
        // an empty list gives false.
        return resources.firstOrNull { it.isSuccessful() }?.isSuccessful() ?: false
    }

    override fun collectTrace(traceCollection: TraceCollection) {
        resources.forEach {
            it.collectTrace(traceCollection)
        }
    }

    override fun collectResult(resultCollection: ResultCollection) {
        resources.forEach {
            it.collectResult(resultCollection)
        }
    }

}
