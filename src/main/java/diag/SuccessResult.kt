/*
 * Leaf for a step that resolved addresses: it hands them to the ResultCollection, always reports
 * success, and traces a success status, elapsed time and the addresses.
 */
package diag

import java.net.InetAddress

class SuccessResult(private val addresses: List<InetAddress>, private val tracer: Tracer) : ResultNode {
    private fun getAddressStrings(): List<String> {
        return addresses.map { it.hostAddress }
    }

    override fun fillResults(resultCollection: ResultCollection) {
        resultCollection.addAddresses(addresses)
    }

    override fun fillTrace(traceCollection: TraceCollection) {
        traceCollection.put(tracer.getDescription() + "_status", "success")
        traceCollection.put(tracer.getDescription() + "_time_consuming", "${tracer.getElapsedTime()}")
        // Stored as a list of textual IP strings from hostAddress, not as one joined string.
        traceCollection.put(tracer.getDescription() + "_result", getAddressStrings())
    }

    override fun isSuccessful(): Boolean = true
}
