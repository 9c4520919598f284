/*
 * Provides a debug log entry point that is skipped when the logEnable switch is off and splits
 * long messages into 3072-character segments.
 */
package ctrip.flipper

object FlpLogUtil {

    private const val LOG_V = 2
    private const val LOG_D = 3
    private const val LOG_I = 1
    private const val LOG_W = 4
    private const val LOG_E = 5

    const val LOG_SEGMENT_SIZE = 3 * 1024

    const val TAG = "FlpLog"

    var logEnable = true//日志开关

    @JvmStatic
    fun d(msg: String?) {
        // The switch is checked before anything else, and a null message is then dropped by the
        // safe call.
        if (!logEnable) return
        msg?.apply {
            show(LOG_D, msg)
        }
    }

    /**
     * 封装日志，超过3072字符做拆分
     */
    private fun show(logType: Int, msg: String) {
        var index = 0
        while (index < msg.length) {
            val end = if (msg.length <= index + LOG_SEGMENT_SIZE) {
                msg.substring(index)
            } else {
                msg.substring(index, index + LOG_SEGMENT_SIZE)
            }
            index += LOG_SEGMENT_SIZE
        }
    }
}
