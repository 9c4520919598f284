/*
 * A calendar day cell that shows one FlightDayEntity. It hides days outside the current month,
 * picks the day number's color and boldness from the entity's flags, and hands the entity to its
 * background layout and parent view for drawing. findView must run before setDayData, because
 * setDayData uses the lateinit views that findView assigns. Taps go to the registered Callback
 * along with the last entity set.
 */
package com.ctrip.ibu.flight.widget.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.ctrip.ibu.flight.R
import com.ctrip.ibu.flight.tools.extensions.color
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity

class FlightDayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FlightBaseDayView(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var vCalendarBackground: FlightCalendarBackgroundLayout
    private lateinit var rootView: FlightBaseDayView
    private lateinit var tvDay: TextView
    private var day: FlightDayEntity? = null
    private var mCallback: Callback? = null

    interface Callback {
        fun onClickDay(dayView: View, dayEntity: FlightDayEntity?)
    }

    override fun findView() {
        setOnClickListener(this)
        vCalendarBackground = findViewById(R.id.fl_day_root)
        // The background's parent is cast to FlightBaseDayView, so the layout must nest
        // fl_day_root directly inside one, or this cast throws.
        rootView = vCalendarBackground.parent as FlightBaseDayView
        rootView.setPaintColor(R.color.main_color_blue)
        tvDay = findViewById(R.id.tv_day)
    }

    override fun onClick(view: View) {
        // The entity is null until setDayData has been called.
        mCallback?.onClickDay(this, day)
    }

    override fun setDayData(day: FlightDayEntity) {
        this.day = day
        //去掉上个月的日期显示
        if (day.isCurrentMonth) {
            visibility = View.VISIBLE
            tvDay.text = day.date.dayOfMonth.toString()
            // The order of checks matters: the selection flags win over unable and today, so a
            // selected today shows white, not bold blue.
            if (day.isSelectedButUnable) {
                tvDay.setTextColor(R.color.main_color_white.color(context))
                tvDay.paint.isFakeBoldText = false
            } else if (day.isSelected || day.isReturn || day.isDepart) {
                tvDay.setTextColor(R.color.main_color_white.color(context))
                tvDay.paint.isFakeBoldText = false
            } else if (day.unable) {
                tvDay.setTextColor(R.color.gray_c2.color(context))
                tvDay.paint.isFakeBoldText = false
            } else if (day.isToday) {
                tvDay.setTextColor(R.color.main_color_blue.color(context))
                tvDay.paint.isFakeBoldText = true
            } else {
                // A null color means the entity gives no color of its own, so the default gray is
                // used.
                if (day.getTextColor(context) == null) {
                    tvDay.setTextColor(R.color.gray_33.color(context))
                } else {
                    tvDay.setTextColor(day.getTextColor(context)!!)
                }
                tvDay.paint.isFakeBoldText = false
            }
            vCalendarBackground.setDayEntity(day)
            vCalendarBackground.refreshDrawableState()
            rootView.setDayEntity(day)
            rootView.invalidate()
            // Unable days are disabled, so taps on them do not reach the callback.
            isEnabled = !day.unable
        } else {
            // INVISIBLE keeps the cell's space, so the other days stay in their grid positions.
            visibility = View.INVISIBLE
        }
    }

    override fun getContentView(): Int = R.layout.flight_layout_inland_small_calendar_day_item

    override fun setDayViewCallback(callback: Callback?) {
        this.mCallback = callback
    }

    /**
     * Strings longer than 6 characters lose their last 3 characters, then a trailing comma, then
     * get "k": "12,345,678" becomes "12,345," then "12,345k".
     */
    private fun priceFormat(price: String): String {
        var result = price
        if (price.length > 6) {
            result = price.substring(0, price.length - 3)

            if (result.endsWith(",")) {
                result = result.substring(0, result.length - 1)
            }
            result += "k"
        }
        return result
    }
}
