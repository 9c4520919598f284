/*
 * Holds a calendar's settings: title texts, date-range strings, a time zone name, date lists,
 * selection and low-price flags, and an optional low-price model. Most values are fixed at
 * construction. activeDate and selectedDates can change later through setters that first pass the
 * call to the Robust patch proxy. @JvmOverloads generates Java overloads that leave out the
 * defaulted parameters.
 */
package com.eltatro.common.newcalendar.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.model.business.LowPriceResponseModel
import com.tencent.matrix.trace.core.AppMethodBeat

import java.io.Serializable
import java.time.ZonedDateTime

class NewTPCalendarConfig @JvmOverloads constructor(
    val pageTitle:String,
    activeDate:ZonedDateTime = ZonedDateTime.now(),
    val startDate:String,
    val endDate:String,
    val timeZoneName:String,
    val title: String? = null,
    val tripInfo:String? = null,
    val allowMultipleSelection:Boolean = true, //是否允许多选
    val disabledDates:List<String> = emptyList<String>(),
    val unselectedDates:List<String> = emptyList<String>(),
    selectedDates:List<String> = emptyList<String>(),
    var isShowSelectedIndicator: Boolean = true,
    val dateType: String = DATE_TYPE_DEPARTURE,
    var showLowPrice:Boolean = true,
    var lowPrice:LowPriceResponseModel? = null
) : Serializable{
    /**
     * When the caller omits activeDate, it defaults to the current time in the system default
     * zone, and that time is taken at each construction.
     */
    var activeDate: ZonedDateTime = activeDate
        set(value) {
            AppMethodBeat.i(10714)
            // If an installed patch reports that it handled the call, the setter returns without
            // storing the value but still closes its trace marker.
            if(PatchProxy.proxy(
                    arrayOf(value),
                    this,
                    changeQuickRedirect,
                    false,
                    30580,
                    arrayOf(ZonedDateTime::class.java)
                ).isSupported
            ) {
                AppMethodBeat.o(10714)
                return
            }
            field = value
            AppMethodBeat.o(10714)
        }

    /**
     * Uses the same guarded setter as activeDate, with its own patch index and trace id.
     */
    var selectedDates:List<String> = selectedDates
        set(value) {
            AppMethodBeat.i(10715)
            if(PatchProxy.proxy(
                    arrayOf(value),
                    this,
                    changeQuickRedirect,
                    false,
                    30581,
                    arrayOf(List::class.java)
                ).isSupported
            ) {
                AppMethodBeat.o(10715)
                return
            }
            field = value
            AppMethodBeat.o(10715)
        }

    init {
        AppMethodBeat.i(10713)
        AppMethodBeat.o(10713)
    }
    companion object {
        const val DATE_TYPE_DEPARTURE = "departure" //出发日期类型
        const val DATE_TYPE_RETURN = "return" //返回日期类型
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
