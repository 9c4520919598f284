/*
 * Forwards Cargo's trace, debug trace and exception reports to the app's UBT tracing and exception
 * reporting helpers.
 */
package com.ctrip.ibu.framework.common.cargo

import com.ctrip.ibu.cargo.delegate.CargoStatisticDelegate
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper

class IBUCargoStatistic : CargoStatisticDelegate {

    override fun trace(tag: String, data: Map<String, Any>) {
        // The cast only changes the static type to fit UbtUtil.trace; the same map object is
        // passed on.
        UbtUtil.trace(tag, data as MutableMap<*, *>?)
    }

    override fun debugTrace(tag: String, data: MutableMap<String, Any>) {
        UbtUtil.logDevTrace(tag, data)
    }

    override fun exception(tag: String, e: Exception, extraData: Map<String, *>?) {
        // Reports under GroupName.Public with the given tag, attaching the exception and the extra
        // map cast to a mutable map; a null extra stays null.
        IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, tag)
                .addException(e).setExtra(extraData as MutableMap<String, Any>?).get())
    }
}
