/*
 * Groups result nodes so a whole tree can be filled into one ResultCollection and TraceCollection,
 * visiting children in the order they were added.
 */
package diag

class CompositeResult : ResultNode {
    private val children: MutableList<ResultNode> = mutableListOf()

    override fun fillResults(resultCollection: ResultCollection) {
        if(children.isNotEmpty()) {
            children.forEach { it.fillResults(resultCollection) }
        }
    }

    override fun fillTrace(traceCollection: TraceCollection) {
        if(children.isNotEmpty()) {
            children.forEach { it.fillTrace(traceCollection) }
        }
    }

    fun addChild(result: ResultNode) {
        children.add(result)
    }

    override fun isSuccessful(): Boolean {
        // True as soon as any child succeeds; false when none does or there are no children.
        return children.firstOrNull { it.isSuccessful() }?.isSuccessful() ?: false
    }
}
