/*
 * Callback that receives an event name together with a hash code.
 */
package app.tracking2

interface HashEventCallback {
    fun onHashEvent(event: String, hashCode: Int)
}
