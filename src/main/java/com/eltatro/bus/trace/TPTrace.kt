/*
 * Sends the exposure event for the coach tab on the outbound bus list page, tagged with the page
 * ID and the tab's search type.
 */
package com.eltatro.bus.trace

import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import java.util.HashMap

/**
 * @ClassName TPTrace
 */
class TPTrace {

    object BusListTrace {
        const val COACH_TAB_EXPOSURE = "TPAUKlistPage_coachTab_exposure"
    }

    companion object {

        /**
         * listPageExposure
         */
        fun sendCoachTabExposureTrace(tabMessage: String?) {
            val map = HashMap<String, String>()
            map["PageId"] = PageInfo.TP_BUS_OUTWARDJOURNEY_PAGE
            // A null tab message is reported as "-999".
            map["SearchType"] = tabMessage ?: "-999"
            UKTraceBase.logTrace(BusListTrace.COACH_TAB_EXPOSURE, map)
        }
    }
}
