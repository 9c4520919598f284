/*
 * Discards every log entry, because print has an empty body.
 */
package com.ctrip.ibu.utility.log.printer

import com.ctrip.ibu.utility.log.contract.LogPrinter

class LogcatPrinter : LogPrinter {
    override fun print(priority: Int, tag: String, msg: String) {
        // 不输出日志
    }
}
