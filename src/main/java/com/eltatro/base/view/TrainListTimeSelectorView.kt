/*
 * Shows a horizontal row of 24 hourly time labels for one day and keeps one hour highlighted in
 * blue with an underline drawable. Callers chain setDate and setOnItemClickListener, then call
 * build, which parses the date, creates a Date for each hour and lays out the labels between two
 * empty placeholders on each side. Taps and setCenterTime move the highlight, and both call
 * judgeOverTimes to gray every label whose hour is earlier than the current London hour. The
 * fields times, selectedIndex, previousIndex and date are shared by all of these, and a label is
 * reached as the child at its hour index plus two.
 */
package com.eltatro.base.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.localization.StringResources
import app.util2.CalendarUtil
import app.util2.DateUtil2
import app.util2.DisplayUtil
import app.util2.DisplayUtil2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.train.R
import ctrip.foundation.collect.UbtCollectUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import app.toast.ToastUtil2

class TrainListTimeSelectorView(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    /**
     * Filled by build with one Date per hour from 0 to 23, so a list index equals the hour of day.
     */
    private var times: MutableList<Date> = ArrayList()
    /**
     * Index into times of the highlighted hour; its label is child selectedIndex + 2 because the
     * two leading placeholders come first.
     */
    private var selectedIndex = 0
    /**
     * Hour that was highlighted before the latest change, used to clear its underline and reset
     * its color.
     */
    private var previousIndex = 0
    /**
     * Raw string from setDate; build parses it and hides the whole view when parsing gives null.
     */
    private var initialDate: String? = ""
    /**
     * Day as yyyy-MM-dd, set by build and setCenterTime and joined with an hour to rebuild a full
     * timestamp for the past checks.
     */
    private var date = ""

    init {
        orientation = HORIZONTAL
    }

    /**
     * Adds an empty label one fifth of the screen wide that only takes up space in the row.
     */
    private fun addPlaceholderView() {
        // When PatchProxy.proxy reports isSupported, the method returns before the code below
        // runs; every method with this block follows the same rule.
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                25784,
                arrayOf<Class<*>>()
            ).isSupported
        ) return
        val textView = TextView(context)
        textView.layoutParams =
            LayoutParams(DisplayUtil.getScreenWidth(context) / 5, LayoutParams.MATCH_PARENT)
        textView.text = ""
        addView(textView)
    }

    /**
     * Builds the children in a fixed order: two placeholders, one label per entry of times, then
     * two more placeholders, which gives 28 children for 24 hours.
     */
    private fun addTimeItems() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                25783,
                arrayOf<Class<*>>()
            ).isSupported
        ) return
        // Each label is a fifth of the screen width, so five columns fit across.
        val sw = DisplayUtil.getScreenWidth(
            context
        ) / 5
        addPlaceholderView()
        addPlaceholderView()
        for ((index, time) in times.withIndex()) {
            val textView = TextView(context)
            textView.text = CalendarUtil.format(time, "HH:mm")
            textView.textSize = 13f

            // 获取当前时间，并忽略分和秒
            val now: Date =
                CalendarUtil.parse(DateUtil2.getLondonNow())
            // Dropping minutes and seconds keeps the current hour from counting as past: at 14:35
            // now becomes 14:00, so 13:00 is gray and 14:00 is not.
            now.minutes = 0
            now.seconds = 0

            // 比较时间，如果 time 早于 now，则优先显示为灰色
            if (time.before(now)) {
                textView.setTextColor(context.resources.getColor(R.color.color_CCCCD7))
            } else {
                textView.setTextColor(context.resources.getColor(R.color.smtcColorTextTertiary))
            }
            textView.typeface = Typeface.DEFAULT_BOLD
            textView.gravity = Gravity.CENTER_HORIZONTAL
            // The selected hour overrides the gray or tertiary color with blue and gets the
            // underline drawable at its bottom edge.
            if (selectedIndex == index) {
                textView.setTextColor(context.resources.getColor(R.color.color_006DF9))
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    R.drawable.corner_time_selector_item_line
                )
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            // Rebuilds the tapped hour from the current date string rather than from the Date in
            // times, so the check follows a date changed by setCenterTime.
            textView.setOnClickListener { v ->
                val now: Date =
                    CalendarUtil.parse(DateUtil2.getLondonNow())
                now.minutes = 0
                now.seconds = 0

                // 比较时间，如果所选时间早于 now，则提示并刷新颜色
                val selectedTime =
                    CalendarUtil.parse(date + " " + CalendarUtil.format(time, "HH:mm:ss"))
                // A past hour is refused: a toast shows, the colors refresh, the existing
                // selection gets its blue back and onPast(true) is sent, with no change of
                // selection and no onItemClick.
                if (selectedTime.before(now)) {
                    ToastUtil2.show(StringResources.getString(R.string.key_train_app_com_search_time_filter_hint))
                    //显示灰色的条
                    judgeOverTimes()
                    (getChildAt(selectedIndex + 2) as TextView).setTextColor(context.resources.getColor(R.color.color_006DF9))
                    onItemClickListener?.onPast(true)
                    UbtCollectUtils.collectClick(v)
                    return@setOnClickListener
                }
                previousIndex = selectedIndex
                selectedIndex = index
                // judgeOverTimes resets every label to gray or tertiary, which also removes the
                // blue from the old selection before it is set again below.
                judgeOverTimes()
                // Tapping the hour that is already selected only restores its blue and returns
                // without calling onItemClick.
                if (previousIndex == selectedIndex) {
                    (getChildAt(selectedIndex + 2) as TextView).setTextColor(context.resources.getColor(R.color.color_006DF9))
                    UbtCollectUtils.collectClick(v)
                    return@setOnClickListener
                }
                // The old label gets gray or tertiary depending on whether its hour on the current
                // date is past.
                val lastLine = getChildAt(previousIndex + 2) as TextView
                val lastTime =
                    CalendarUtil.parse(date + " " + CalendarUtil.format(times[previousIndex], "HH:mm:ss"))
                if (lastTime.before(now)) {
                    lastLine.setTextColor(context.resources.getColor(R.color.color_CCCCD7))
                } else {
                    lastLine.setTextColor(context.resources.getColor(R.color.smtcColorTextTertiary))
                }
                //删除之前的line
                val previousTextView = getChildAt(previousIndex + 2) as TextView
                previousTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                //设置当前的文字颜色
                val currentTextView = getChildAt(selectedIndex + 2) as TextView
                currentTextView.setTextColor(context.resources.getColor(R.color.color_006DF9))
                //设置所属的darwableRes
                val currentTextView1 = getChildAt(selectedIndex + 2) as TextView
                currentTextView1.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    R.drawable.corner_time_selector_item_line
                )
                // The listener gets the hour index and a full timestamp; for example, index 9
                // gives the date followed by 09:00:00.
                onItemClickListener?.onItemClick(index, date + " " + CalendarUtil.format(time, "HH:mm:ss"))
                UbtCollectUtils.collectClick(v)
            }
            textView.layoutParams = LayoutParams(sw, LayoutParams.MATCH_PARENT)
            textView.setPadding(
                0,
                DisplayUtil2.dipToPx(
                    context,
                    8f
                ),
                0,
                DisplayUtil2.dipToPx(
                    context,
                    16f
                )
            )
            addView(textView)
        }
        addPlaceholderView()
        addPlaceholderView()
    }

    //刷新item的颜色
    private fun judgeOverTimes() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                25785,
                arrayOf<Class<*>>()
            ).isSupported
        ) return
        // Walks children 0 through 27, which are the 2 + 24 + 2 children built by addTimeItems,
        // and rebuilds each time from the date plus the label's HH:mm text and ":00".
        for (i in 0..27) {
            val textView = getChildAt(i)

            // 获取当前时间，并忽略分和秒
            val now: Date =
                CalendarUtil.parse(DateUtil2.getLondonNow())
            now.minutes = 0
            now.seconds = 0

            // 将 date 和 textView 的时间组合成完整的时间
            val timeString = "$date ${(textView as TextView).text}:00" // 假设 date 格式为 yyyy-MM-dd
            var hourTime = CalendarUtil.parse(timeString)
            // 比较时间，如果 time 早于 now，则优先显示为灰色
            if (hourTime != null && hourTime.before(now)) {
                textView.setTextColor(context.resources.getColor(R.color.color_CCCCD7))
            } else {
                textView.setTextColor(context.resources.getColor(R.color.smtcColorTextTertiary))
            }
        }
    }

    /**
     * Needs setDate to have been called first, because the date string is parsed here.
     */
    fun build(): TrainListTimeSelectorView {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            25781,
            arrayOf<Class<*>>()
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as TrainListTimeSelectorView
        }
        val centerTime = CalendarUtil.parse(initialDate)
        if (centerTime == null) {
            // An unparseable date hides the view and adds no children.
            visibility = GONE
            return this
        }
        date = CalendarUtil.format(centerTime, "yyyy-MM-dd")
        // The local date shadows the field; each copy keeps centerTime's day and sets hour i with
        // zero minutes and seconds. The hour that matches centerTime becomes both selectedIndex
        // and previousIndex, so center hour 14 selects index 14, which is child 16.
        for (i in 0..23) {
            val date = Date()
            date.time = centerTime.time
            date.hours = i
            date.minutes = 0
            date.seconds = 0
            if (date.hours == centerTime.hours) {
                selectedIndex = i
                previousIndex = i
            }
            times.add(date)
        }
        addTimeItems()
        return this
    }

    /**
     * Moves the highlight to the calendar's hour of day, used directly as the index, and takes the
     * calendar's day as the new date. It must run after build because it reads the labels by child
     * index.
     */
    fun setCenterTime(calendar: Calendar): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(calendar),
            this,
            changeQuickRedirect,
            false,
            25782,
            arrayOf<Class<*>>(Calendar::class.java)
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // 获取相关部分（小时）
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // The whole yyyy-MM-dd date is compared, so a new calendar in another month or year
        // replaces the date string.
        if (CalendarUtil.format(calendar.time, "yyyy-MM-dd") != date) {
            date = CalendarUtil.format(calendar.time, "yyyy-MM-dd")
        }
        // Returns false and only refreshes colors when the hour is already selected; true means the
        // highlight moved.
        if (selectedIndex == hour) {
            judgeOverTimes()
            (getChildAt(selectedIndex + 2) as TextView).setTextColor(context.resources.getColor(R.color.color_006DF9))
            return false
        }
        // The hour is recorded as selected before coloring, so judgeOverTimes and the code below
        // see the new index.
        previousIndex = selectedIndex
        selectedIndex = hour
        judgeOverTimes()

        // 获取当前时间，并忽略分和秒
        val now: Date =
            CalendarUtil.parse(DateUtil2.getLondonNow())
        now.minutes = 0
        now.seconds = 0

        // 将 date 和 textView 的时间组合成完整的时间
        var timeString = "$date ${(getChildAt(selectedIndex + 2) as TextView).text}:00" // 假设 date 格式为 yyyy-MM-dd
        var hourTime = CalendarUtil.parse(timeString)

        // 比较时间，如果 time 早于 now，则优先显示为灰色
        if (hourTime != null && !hourTime.before(now)) {
            //设置当前的文字颜色
            val currentTextView = getChildAt(selectedIndex + 2) as TextView
            currentTextView.setTextColor(context.resources.getColor(R.color.color_006DF9))
            //设置所属的darwableRes
            val currentTextView1 = getChildAt(selectedIndex + 2) as TextView
            currentTextView1.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                R.drawable.corner_time_selector_item_line
            )
        }
        // 将 date 和 textView 的时间组合成完整的时间
        timeString = "$date ${(getChildAt(previousIndex + 2) as TextView).text}:00" // 假设 date 格式为 yyyy-MM-dd
        hourTime = CalendarUtil.parse(timeString)
        // 比较时间，如果 time 早于 now，则优先显示为灰色
        if (hourTime != null && !hourTime.before(now)) {
            val lastLine = getChildAt(previousIndex + 2) as TextView
            lastLine.setTextColor(context.resources.getColor(R.color.smtcColorTextTertiary))
        } else {
            val lastLine = getChildAt(previousIndex + 2) as TextView
            lastLine.setTextColor(context.resources.getColor(R.color.color_CCCCD7))
        }
        //删除之前的line
        val previousTextView = getChildAt(previousIndex + 2) as TextView
        // The old underline is removed whatever the old hour's color was.
        previousTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        return true
    }

    /**
     * Only stores the string; it takes effect on the next build.
     */
    fun setDate(centerStr: String?): TrainListTimeSelectorView {
        initialDate = centerStr
        return this
    }

    /**
     * Returns this so the setters can be chained before build.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?): TrainListTimeSelectorView {
        this.onItemClickListener = onItemClickListener
        return this
    }

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * onItemClick gets the hour's index and its "yyyy-MM-dd HH:mm:ss" time; onPast(true) tells that a
     * past hour was tapped and not taken.
     */
    interface OnItemClickListener {
        fun onItemClick(index: Int, date: String)

        fun onPast(isPast: Boolean)
    }

    companion object {
        /**
         * JvmField exposes changeQuickRedirect as a static field, which every PatchProxy.proxy
         * call above passes in.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
