/*
 * Declares the single output method a log printer implements, taking priority, tag and message.
 */
package com.ctrip.ibu.utility.log.contract

interface LogPrinter {

    fun print(priority: Int, tag: String, msg: String)
}
