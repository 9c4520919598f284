package base

abstract class AbstractLogger {
    abstract fun isReady(): Boolean

    open fun isEnabled(): Boolean = false

    // Does nothing unless overridden
    open fun logMessage(msg: String) {}
}
