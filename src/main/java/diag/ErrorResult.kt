package diag

class ErrorResult(private val error: Exception, private val tracer: Tracer) : ResultNode {
    override fun fillResults(resultCollection: ResultCollection) {
        resultCollection.addError(error)
    }

    override fun fillTrace(traceCollection: TraceCollection) {
        traceCollection.put(tracer.getDescription() + "_status", "failure")
        traceCollection.put(tracer.getDescription() + "_time_consuming", "${tracer.getElapsedTime()}")
        // Records the cause's message, falling back to the error's own; empty when neither has a
        // message.
        traceCollection.put(tracer.getDescription() + "_result", error.cause?.message ?: error.message ?: "")
    }

    override fun isSuccessful(): Boolean = false
}
