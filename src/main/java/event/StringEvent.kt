/*
 * Wraps an event string; equality is by identity, as equals isn't overridden.
 */
package event

class StringEvent(private val event: String) {
    companion object
}
