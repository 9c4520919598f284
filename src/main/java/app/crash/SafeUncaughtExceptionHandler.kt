/*
 * Wraps another uncaught-exception handler and forwards every throwable to it, except one whose
 * class simple name is CannotDeliverBroadcastException, which is dropped without being passed on.
 */
package app.crash

class SafeUncaughtExceptionHandler(
    private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        // Broadcast delivery failures are swallowed instead of crashing the app
        if (isIgnoredBroadcastFailure(exception)) {
            return
        }

        uncaughtExceptionHandler.uncaughtException(thread, exception)
    }

    private fun isIgnoredBroadcastFailure(exception: Throwable): Boolean {
        // Matching uses only the simple name, so any class with that name in any package counts,
        // while subclasses do not.
        val className = exception::class.simpleName
        return className == "CannotDeliverBroadcastException"
    }
}
