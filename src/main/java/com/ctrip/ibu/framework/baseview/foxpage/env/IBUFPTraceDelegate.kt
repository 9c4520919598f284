/*
 * Routes FoxPage diagnostics into the app's reporting. Exceptions are reported under the Public
 * group with their tag and optional extras. Trace events go to UBT and are also written to the
 * "foxpageTrace" debug log.
 */
package com.ctrip.ibu.framework.baseview.foxpage.env

import com.ctrip.ibu.foxpage.env.delegate.trace.FPTraceDelegate
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.utility.CTLog
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper

class IBUFPTraceDelegate : FPTraceDelegate {
    override fun exception(tag: String, e: Exception, map: Map<String, Any?>?) {
        IbuExceptionHelper.report(ExceptionData.createBuilder(GroupName.Public, tag).addException(e).setExtra(map).get())
    }

    override fun trace(tag: String, data: Map<String, Any>) {
        UbtUtil.trace(tag, data)
        CTLog.t("foxpageTrace").d(data)
    }
}
