package app.tracking

/**
 * UBT reporting API. Reporting is currently a no-op.
 */
object UbtReporter {

    /**
     * Report UBT data without a throwable.
     *
     * @param ubtKey Key of the reported item
     * @param value Reported value
     * @param category Category of the report
     * @param extraInfo Extra string information
     * @param orgInfo Additional reported data
     */
    fun report(
        ubtKey: String,
        value: Number,
        category: String,
        extraInfo: Map<String, String>,
        orgInfo: Map<String, Any>
    ) {
        // The throwable is left at its null default, and send ignores every argument, so nothing
        // is recorded.
        send(ubtKey, value, category, extraInfo, orgInfo)
    }

    /**
     * Report UBT data with an optional throwable.
     */
    fun send(
        ubtKey: String,
        value: Number,
        category: String,
        extraInfo: Map<String, String>,
        orgInfo: Map<String, Any>,
        throwable: Throwable? = null
    ) {
        // Intentionally does nothing.
    }

    /**
     * This is always false, in line with send doing nothing.
     */
    fun isEnabled(): Boolean = false
}
