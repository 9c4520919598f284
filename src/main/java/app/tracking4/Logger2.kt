/*
 * Gates logging on a private debug flag that starts false and has no setter in this object.
 */
package app.tracking4

/**
 * 工具 日志打印
 */
object Logger2 {
    private var debugEnabled = false

    fun isDebugEnabled(): Boolean {
        return debugEnabled
    }

    fun log(tag: String, message: String?) {
        if (isDebugEnabled() && !message.isNullOrBlank()) {
            // nothing is printed
        }
    }
}
