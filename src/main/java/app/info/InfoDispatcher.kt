/*
 * Calls onInfo on each listener in the public list, in insertion order.
 */
package app.info

object InfoDispatcher {

    val listeners = mutableListOf<InfoListener>()

    fun dispatch(info:Info){
        listeners.forEach { it.onInfo(info) }
    }
}
