/*
 * Callback invoked with every Info passed to InfoDispatcher.dispatch once registered.
 */
package app.info

interface InfoListener {
    fun onInfo(info:Info)
}
