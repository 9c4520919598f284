package app.coverage

/**
 * Code coverage collection, switched on by the CodeCoverageCollect config at start-up. Once on it
 * stays on for the life of the process.
 */
object CodeCoverageCollector {
    @Volatile
    private var started = false

    @JvmStatic
    fun start() {
        started = true
    }

    @JvmStatic
    fun isStarted(): Boolean = started
}
