/*
 * Gathers exceptions into a lock-guarded list; an exception already present is moved to the end
 * rather than added twice.
 */
package com.ctrip.ibu.network.dns

class CollectionException : Exception() {
    private val exceptions = ArrayList<Exception>()

    fun collect(e: Exception) {
        synchronized(exceptions) {
            if (exceptions.contains(e)) {
                exceptions.remove(e)
            }
            exceptions.add(e)
        }
    }

}
