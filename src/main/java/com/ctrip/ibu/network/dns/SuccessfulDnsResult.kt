/*
 * Wraps the addresses from a successful DNS lookup together with the tracer that timed it. The raw
 * InetAddress list goes to a ResultCollection, while the status, elapsed time and the addresses as
 * text go to a TraceCollection under keys prefixed by the tracer's description. Each overridden
 * method first offers the call to PatchProxy and returns early when a patch claims it.
 */
package com.ctrip.ibu.network.dns

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.net.InetAddress

internal class SuccessfulDnsResult(private val result: List<InetAddress>, private val tracer: DnsTracer) : DnsResult {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Converts each address to its textual form through hostAddress, so the trace holds strings
     * rather than InetAddress objects; an empty list gives an empty list.
     */
    private fun result(): List<String> {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17098, arrayOf<Class<*>>())
        if (patchResult.isSupported) {
            return patchResult.result as List<String>
        }
        return result.map { it.hostAddress }
    }

    override fun collectResult(resultCollection: ResultCollection) {
        if (PatchProxy.proxy(arrayOf<Any?>(resultCollection), this, changeQuickRedirect, false, 17097,
                        arrayOf<Class<*>>(ResultCollection::class.java)).isSupported) {
            return
        }
        resultCollection.collectResult(result)
    }

    override fun collectTrace(traceCollection: TraceCollection) {
        if (PatchProxy.proxy(arrayOf<Any?>(traceCollection), this, changeQuickRedirect, false, 17096,
                        arrayOf<Class<*>>(TraceCollection::class.java)).isSupported) {
            return
        }
        // Each key is prefixed with the tracer's description so that entries from different
        // tracers in one TraceCollection stay apart; two tracers with the same description would
        // overwrite each other's values.
        traceCollection.put("${tracer.description}_status", "success")
        traceCollection.put("${tracer.description}_time_consuming", tracer.timeConsuming().toString())
        traceCollection.put("${tracer.description}_result", result())
    }

    /**
     * Fixed to true, so callers can tell this result apart from other DnsResult kinds without
     * looking at the list, even when the list is empty.
     */
    override fun isSuccessful() = true
}
