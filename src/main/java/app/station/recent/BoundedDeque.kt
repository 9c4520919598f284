package app.station.recent

/**
 * Newest element is first; with maxSize 4 and four held, add drops the fourth before inserting.
 */
class BoundedDeque<T>(private val maxSize: Int) {
    private val deque = ArrayDeque<T>()

    fun add(element: T) {
        if (deque.size >= maxSize) {
            deque.removeLast()  // Remove last if limit is reached
        }
        deque.addFirst(element)  // Add new station at the beginning
    }

    fun addAll(collection: List<T>) {
        deque.addAll(collection)  // Just add without checking the limit
    }

    fun clear() {
        deque.clear()
    }

    fun snapshot(): List<T> {
        return deque.toList()
    }

    /**
     * Removes every match, not just the first; returns true if any element was removed.
     */
    fun removeMatching(predicate: (T) -> Boolean): Boolean {
        var removed = false
        val iterator = deque.iterator()
        while (iterator.hasNext()) {
            if (predicate(iterator.next())) {
                iterator.remove()
                removed = true
            }
        }
        return removed
    }
}
