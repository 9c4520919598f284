/*
 * Wraps an hourly time selector in a horizontal scroll strip for a list screen. The date string
 * given to setDate() drives build(): a null or empty string hides the whole view. Otherwise the
 * inner selector is loaded with that date, its clicks scroll the strip and are forwarded to the
 * caller's listener, and the strip scrolls to the date's hour 300 ms later. Every scroll offset is
 * a fifth of the screen width times an item index or hour.
 */
package com.eltatro.train.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.DateUtil
import com.eltatro.base.util.util.ScreenUtils
import com.eltatro.base.view.TrainListTimeSelectorView
import com.eltatro.train.R
import java.util.Calendar
import java.util.Date

class TPListTimeSelectorView : RelativeLayout {
    private var centerStr: String? = ""
    private lateinit var mView: View
    private lateinit var timeLayout: LinearLayout
    private lateinit var timeSelector: TrainListTimeSelectorView
    private lateinit var timeScroll: HorizontalScrollView
    private var onItemClickListener: TrainListTimeSelectorView.OnItemClickListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        mView = inflate(context, R.layout.layout_list_time_seletor_view, this)
        initView()
    }

    private fun initView() {
        timeLayout = mView.findViewById(R.id.timeLayout)
        timeSelector = mView.findViewById(R.id.timeSelector)
        timeScroll = mView.findViewById(R.id.timeScroll)
    }

    fun build(): TPListTimeSelectorView {
        setData()
        return this
    }

    private fun setData() {
        initTimeSelector()
    }

    private fun initTimeSelector() {
        // A null or empty date hides the view and skips both configuring the selector and the
        // delayed scroll.
        if (CommonUtils.isEmptyOrNull(centerStr)) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        timeSelector.setDate(centerStr)
            .setOnItemClickListener(object : TrainListTimeSelectorView.OnItemClickListener {
                override fun onItemClick(index: Int, date: String) {
                    // Integer division comes first: on a 1080 px wide screen each step is 216 px,
                    // so index 3 scrolls to x = 648.
                    timeScroll.scrollTo(ScreenUtils.getScreenWidth(context) / 5 * index, 0)
                    onItemClickListener?.onItemClick(index, date)
                }

                override fun onPast(isPast: Boolean) {
                    onItemClickListener?.onPast(isPast)
                }
            }).build()

        // Scroll to the hour of the center date after the selector has been laid out
        Looper.myLooper()?.let { looper ->
            Handler(looper)
                .postDelayed({
                    // Posted only when build() runs on a thread with a Looper. If StrToDate
                    // returns null, the current time's hour is used instead; for example, hour 14
                    // on a 1080 px screen gives x = 3024.
                    val date = DateUtil.StrToDate(centerStr) ?: Date()
                    timeScroll.scrollTo(ScreenUtils.getScreenWidth(context) / 5 * date.hours, 0)
                }, 300)
        }
    }

    fun getTimeScroll(): HorizontalScrollView {
        return timeScroll
    }

    /**
     * Unlike build(), this scrolls at once with no delay, and the date must match the yyyy-MM-dd
     * HH:mm:ss pattern passed to strToCalendar.
     */
    fun scrollToCenter(departureDate: String?): HorizontalScrollView {
        val calendar = DateUtil.strToCalendar(departureDate, "yyyy-MM-dd HH:mm:ss")
        timeSelector.setCenterTime(calendar)
        timeScroll.scrollTo(ScreenUtils.getScreenWidth(context) / 5 * calendar[Calendar.HOUR_OF_DAY], 0)
        return timeScroll
    }

    fun setDate(centerStr: String?): TPListTimeSelectorView {
        this.centerStr = centerStr
        return this
    }

    /**
     * The forwarding object reads this field on each click, so the listener can be set before or
     * after build().
     */
    fun setOnItemClickListener(onItemClickListener: TrainListTimeSelectorView.OnItemClickListener?): TPListTimeSelectorView {
        this.onItemClickListener = onItemClickListener
        return this
    }
}
