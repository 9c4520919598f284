/*
 * Declares hooks that adjust a log call's priority, config and printer list, each returning a
 * nullable result.
 */
package com.ctrip.ibu.utility.log.contract

import com.ctrip.ibu.utility.log.LogConfig

interface LogInterceptor {

    fun interceptPriority(priority: Int): Int?

    fun interceptConfig(config: LogConfig): LogConfig?

    fun interceptPrint(printers: MutableList<out LogPrinter>): MutableList<LogPrinter>?
}
