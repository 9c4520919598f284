/*
 * The log call takes a message and does nothing with it.
 */
package app.logging

object MessageLogger {
    fun log(msg: String) {
        // 假日志打印
    }
}
