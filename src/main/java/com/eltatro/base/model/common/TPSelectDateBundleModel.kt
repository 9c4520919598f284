/*
 * Carries a picker's selected Calendar with a leg label defaulting to "Outbound" and a UK-time
 * flag defaulting to true. Mutable fields add the picker mode, outbound and inbound date strings,
 * an arrive-by switch and a start/end range.
 */
package com.eltatro.base.model.common

import com.eltatro.base.common.contract.constant.BusinessType
import com.eltatro.base.model.business.TrainPalBaseModel
import com.eltatro.base.view.datepicker.TPDateTimePickerView
import java.util.Calendar

data class TPSelectDateBundleModel(val selectDate: Calendar,val dateType: String = "Outbound", val isUKTime: Boolean = true) : TrainPalBaseModel() {

    var businessType: BusinessType? = null
    var dateIsArrival : Boolean = false
    /**
     * date模式
     */
    var mode : TPDateTimePickerView.Mode = TPDateTimePickerView.Mode.MDHHMM

    /**
     * 出发 日期时间
     */
    var outboundDate : String = ""

    /**
     * 达到 日期时间
     */
    var inboundDate : String = ""

    /**
     * 是否可选到达时间
     */
    var arriveByEnable : Boolean = false

    /**
     * startDate and endDate have no initial value, so reading either before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var startDate : Calendar
    lateinit var endDate : Calendar

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
