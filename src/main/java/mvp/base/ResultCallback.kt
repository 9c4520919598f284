/*
 * Callback for an operation's start, its nullable result or its failure.
 */
package mvp.base

interface ResultCallback<T> {
    fun onStart()

    fun onSuccess(result: T?)

    fun onFailure(exception: Exception?)
}
