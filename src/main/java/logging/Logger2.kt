/*
 * Declares four methods sharing one signature: an optional tag and throwable, both defaulting to
 * null, around a required message.
 */
package logging

import logmodel.LogMessage
import logmodel.LogTag

interface Logger2 {

    fun d(tag: LogTag? = null, msg: LogMessage, tr: Throwable? = null)

    fun i(tag: LogTag? = null, msg: LogMessage, tr: Throwable? = null)

    fun w(tag: LogTag? = null, msg: LogMessage, tr: Throwable? = null)

    fun e(tag: LogTag? = null, msg: LogMessage, tr: Throwable? = null)

}
