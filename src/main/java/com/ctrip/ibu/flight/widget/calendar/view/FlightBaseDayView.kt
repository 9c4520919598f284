/*
 * Base for calendar day cells. The constructor inflates the subclass's layout into this
 * RelativeLayout and lets the subclass find its child views. Subclasses then take day data and
 * click callbacks. When the set day lies in a selected interval, a band is painted behind the
 * children, shaped by whether the day starts, ends or sits inside the range. Cells are measured
 * with the width spec for both dimensions.
 */
package com.ctrip.ibu.flight.widget.calendar.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import com.ctrip.ibu.flight.R
import com.ctrip.ibu.flight.tools.extensions.color
import com.ctrip.ibu.flight.tools.extensions.dp2px
import com.ctrip.ibu.flight.tools.utils.FlightCalendarUtil
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity

abstract class FlightBaseDayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private var dayEntity: FlightDayEntity? = null
    private val paint = Paint()
    /**
     * Only the initial paint color; setPaintColor changes the paint without updating this field.
     */
    private var paintColor = R.color.cal_interval.color(context)
    /**
     * Inset in pixels. Bands stay this far from the top and bottom edges, and start and end strips
     * are this wide.
     */
    private val margin = 3f.dp2px().toFloat()

    init {
        paint.color = paintColor
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true

        // Runs during base construction, before the subclass's own constructor body.
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(getContentView(), this)
        findView()
    }

    abstract fun getContentView(): Int

    abstract fun findView()

    abstract fun setDayViewCallback(callback: FlightDayView.Callback?)

    abstract fun setDayData(day: FlightDayEntity)

    /**
     * Painting before super.dispatchDraw puts the band under the child views.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (null == dayEntity) {
            super.dispatchDraw(canvas)
            return
        }
        val day = this.dayEntity

        if (day!!.isIntervalTime) {
            val w = width.toFloat()
            val h = height.toFloat()
            // Departure and insurance-start days paint only a margin-wide strip at the right edge.
            if (day.isDepart) {
                canvas.drawRect(w - margin, margin, w, h - margin, paint)
            } else if (day.isInsuranceStartWithoutEnd || day.isInsuranceStart) {
                canvas.drawRect(w - margin, margin, w, h - margin, paint)
            } else if (day.isReturn || day.isInsuranceEnd) {
                // Return and insurance-end days paint from rectLeft to margin. That is a
                // margin-wide strip at the left edge, or nothing when rectLeft equals margin.
                val rectLeft = this.rectLeft
                canvas.drawRect(rectLeft, margin, margin, h - margin, paint)
            } else {
                // Days inside the interval get a full-width band, inset by margin at top and
                // bottom.
                canvas.drawRect(0f, margin, w, h - margin, paint)
            }
        }

        super.dispatchDraw(canvas)
    }

    private val rectLeft: Float
        get() {
            // Returns margin for the first day of a month or a day in the first column, which
            // shrinks the end strip to zero width. The first column is dayOfWeek 1 when weeks
            // start on Monday, and 7 otherwise.
            var rectLeft = 0f
            if (null != dayEntity) {
                if (dayEntity!!.date.dayOfMonth == 1) {
                    // 最前面有空白
                    rectLeft = margin
                } else if (dayEntity!!.date.dayOfWeek == 1 && FlightCalendarUtil.isMondayFirst || dayEntity!!.date.dayOfWeek == 7 && !FlightCalendarUtil.isMondayFirst) {
                    // 顶格空白
                    rectLeft = margin
                }
            }
            return rectLeft
        }

    fun setDayEntity(day: FlightDayEntity?) {
        // Read on the next dispatchDraw; null turns interval painting off.
        this.dayEntity = day
    }

    fun setPaintColor(@ColorRes res: Int) {
        // Takes a color resource id and resolves it against the view's context.
        paint.color = res.color(context)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passes the width spec as the height spec, so the height is constrained exactly like the
        // width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
