/*
 * Stands for a step that did not run: it adds no results, never succeeds, and traces only a
 * disable status and its time.
 */
package diag

class DisabledResult(private val tracer: Tracer) : ResultNode {
    override fun fillResults(resultCollection: ResultCollection) {

    }

    override fun fillTrace(traceCollection: TraceCollection) {
        traceCollection.put(tracer.getDescription() + "_status", "disable")
        traceCollection.put(tracer.getDescription() + "_time_consuming", "${tracer.getElapsedTime()}")
    }

    override fun isSuccessful(): Boolean {
        return false
    }
}
