/*
 * Common contract so leaves and composites are filled the same way.
 */
package diag

interface ResultNode {
    fun fillResults(resultCollection: ResultCollection)
    fun fillTrace(traceCollection: TraceCollection)
    fun isSuccessful(): Boolean
}
