/*
 * Holds the settings for a pick-up and drop-off date and time picker as a Serializable bean whose
 * fields Gson maps by their serialized names. Every field carries @Expose, so a Gson set to
 * require it still maps them all.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CalendarPickerModule : Serializable {

    companion object {
        /**
         * Because the class has a no-argument constructor, Gson runs it, so JSON without
         * timeInterval keeps 30.
         */
        private const val DEFAULT_TIME_INTERVAL = 30
    }

    // 标题
    @SerializedName(value = "title")
    @Expose
    var title: String? = null

    @SerializedName(value = "tips")
    @Expose
    var tips: String? = null

    // 选择时间的文本（上车）
    @SerializedName(value = "pickUpTime")
    @Expose
    var pickUpTime: String? = null

    // 选择时间的文本（下车）
    @SerializedName(value = "dropOffTime")
    @Expose
    var dropOffTime: String? = null

    // 当前选择日历的日期（上车）
    @SerializedName(value = "pickUpDate")
    @Expose
    var pickUpDate: String? = null

    // 当前选择日历的日期（下车）
    @SerializedName(value = "dropOffDate")
    @Expose
    var dropOffDate: String? = null

    // true：默认选中上车日期，false：默认选中下车日期
    @SerializedName(value = "fromStart")
    @Expose
    var fromStart: Boolean = true

    // 选择时间的间隔
    @SerializedName(value = "timeInterval")
    @Expose
    var timeInterval: Int = DEFAULT_TIME_INTERVAL

}
