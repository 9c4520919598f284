/*
 * Horizontal strip of weekday labels, built once at construction. For each pair from
 * FlightCalendarUtil.daysByLocale, it adds one centered 14sp title-style label. The pair's first
 * value becomes the text and its second becomes the text color.
 */
package com.ctrip.ibu.flight.widget.calendar.view

class FlightCalendarWeekView @kotlin.jvm.JvmOverloads constructor(
        context: android.content.Context, attrs: android.util.AttributeSet? = null, defStyleAttr: kotlin.Int = 0
) : android.widget.LinearLayout(context, attrs, defStyleAttr) {

    init {
        initView()
    }

    private fun getWeekTextView(): com.ctrip.ibu.flight.widget.baseview.FlightTextView {
        val ret = com.ctrip.ibu.flight.widget.baseview.FlightTextView(context)
        ret.gravity = android.view.Gravity.CENTER
        androidx.core.widget.TextViewCompat.setTextAppearance(ret, com.eltatro.train.R.style.TextAppearance_Trip_Title_14sp)
        return ret
    }

    private fun initView() {
        orientation = android.widget.LinearLayout.HORIZONTAL

        // Labels are added in the order daysByLocale returns them. Because this runs only from
        // init, their count and order stay fixed for the life of the view.
        com.ctrip.ibu.flight.tools.utils.FlightCalendarUtil.daysByLocale(context).forEach { day ->
            getWeekTextView().apply {
                text = day.first
                setTextColor(day.second)
            }.also {
                android.widget.LinearLayout.LayoutParams(
                        android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
                        , android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Weight 1 on every label splits the row's spare width evenly among them.
                    weight = 1F
                }.also { params ->
                    addView(it, params)
                }
            }
        }
    }

}
