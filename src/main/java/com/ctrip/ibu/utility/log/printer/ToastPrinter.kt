/*
 * Shows each log entry as a long toast of priority label, tag and message. The toast is built and
 * shown inside the task handed to Execs.main().
 */
package com.ctrip.ibu.utility.log.printer

import android.widget.Toast
import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.Execs
import com.ctrip.ibu.utility.ToastWrapper
import com.ctrip.ibu.utility.log.contract.LogPrinter
import com.ctrip.ibu.utility.log.contract.parsePriority

class ToastPrinter : LogPrinter {
    override fun print(priority: Int, tag: String, msg: String) {
        Execs.main().execute {
            ToastWrapper.makeText(ContextHolder.sContext,
                    "[${priority.parsePriority()}] $tag: $msg",
                    Toast.LENGTH_LONG).show()
        }
    }

}
