/*
 * Hosts a calendar screen that is built once on demand and then reconfigured from a
 * TPCalendarConfig. init inflates the inner layout, wires the header close icon and, for round
 * trips, the confirm button to the activity-scoped view model's callback, and keeps the content
 * view as the controller. refreshLowPrice, called after init, picks which bottom bar shows
 * (low-price layout or date-time selector) from the config flags. It then posts a margin update so
 * the content sits above whichever bar is visible. showTipsView relies on the controller set by
 * init and does nothing before it.
 */
package com.eltatro.common.component.calendar.view

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import calendar3.DetailedDay
import app.trace.UbtTraceHelper
import trace.ubt.PageIds
import com.google.android.material.appbar.AppBarLayout
import com.eltatro.base.model.business.PreSaleTimeModel
import com.eltatro.common.component.calendar.model.TPCalendarConfig
import com.eltatro.common.component.calendar.viewmodel.CalendarViewModel
import com.eltatro.train.R

class CalendarContainerLayout : FrameLayout {

    /**
     * Guards init so repeated calls do not add a second inner layout.
     */
    @Volatile
    var initialized: Boolean = false

    private var controller: CalendarController? = null

    private val activity: FragmentActivity

    private val viewModel: CalendarViewModel
        get() = viewModelLazy.value

    private val viewModelLazy: Lazy<CalendarViewModel>


    constructor(context: Context) : super(context) {
        // The context must be a FragmentActivity, otherwise this cast throws ClassCastException at
        // construction.
        activity = context as FragmentActivity

        // The view model comes from the activity's ViewModelStore, so every view of the same
        // activity shares one instance; it is created on the first read of viewModel.
        viewModelLazy = ViewModelLazy<CalendarViewModel>(
            CalendarViewModel::class,
            { this.activity.viewModelStore },
            {
                // Factory lambda
                val application = this.activity.application ?: throw IllegalArgumentException("ViewModel can be accessed only when Activity is attached")
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            }
        )
    }

    private fun adjustFragmentContainerBottomMargin(content: View, config: TPCalendarConfig) {
        val lowPriceLayout = findViewById<View?>(R.id.calendarLowPriceLayout)
        val dateTimeSelector = findViewById<View?>(R.id.calendarDateTimeSelector)
        val isLowPriceVisible = lowPriceLayout?.visibility == VISIBLE
        val isDateTimeVisible = dateTimeSelector?.visibility == VISIBLE

        // 测量实际高度（仅在可见时测量）
        val lowPriceHeight = if (isLowPriceVisible) measureHeight(lowPriceLayout) else 0
        val dateTimeHeight = if (isDateTimeVisible) measureHeight(dateTimeSelector) else 0

        (if (config.quickSelectOnSingleDate) {
            // Quick single-date selection shows neither bar, so the content gets no bottom margin.
            0
        } else if (config.isAllDaySearch && config.supportRoundTrip) {
            if (dateTimeHeight > 0) dateTimeHeight else {
                // When the selector has not reported a height yet, 160dp is used instead, e.g.
                // 480px at a display density of 3.
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 160f,
                    ctrip.foundation.FoundationContextHolder.getApplication().resources.displayMetrics
                ).toInt()
            }
        } else if (config.isAllDaySearch && !config.supportRoundTrip) {
            if (lowPriceHeight > 0) lowPriceHeight else {
                // Fallback for the one-way all-day bar: 72dp, e.g. 144px at a density of 2.
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 72f,
                    ctrip.foundation.FoundationContextHolder.getApplication().resources.displayMetrics
                ).toInt()
            }
        } else {
            // In the remaining cases the low-price height wins; the selector height applies only
            // when the low-price bar measured zero.
            if (lowPriceHeight > 0) lowPriceHeight else if (dateTimeHeight > 0) dateTimeHeight else 0
        }).also { bottomMarginValue ->
            val lp = content.layoutParams
            if (lp is LayoutParams) {
                // Layout params are rewritten only when the margin actually changes, so repeated
                // refreshes with the same bars trigger no extra layout pass.
                if (lp.bottomMargin != bottomMarginValue) {
                    lp.bottomMargin = bottomMarginValue
                    content.setLayoutParams(lp)
                    content.requestLayout()
                }
            }
        }
    }

    private fun updateDateTimeSelector(dateTimeSelectorView: View, config: TPCalendarConfig) {
        val lin2 = dateTimeSelectorView.findViewById<View?>(R.id.lin_calendar_time)
        val calendarView = dateTimeSelectorView.findViewById<View?>(R.id.view_calendar)
        val returnSelectedDateText = dateTimeSelectorView.findViewById<View?>(R.id.returnselectedDateText)

        // 按搜索类型控制各部分显示：
        // - 全天 + 支持往返：显示双段日期，隐藏留位
        // - 非全天：无论是否往返，都显示留位，隐藏双段日期
        // - 全天 + 不支持往返：不做改动
        if (config.isAllDaySearch && config.supportRoundTrip) {
            // Each lookup is null-checked, so a selector layout missing any of these ids still
            // works.
            if (lin2 != null) lin2.visibility = GONE
            if (calendarView != null) calendarView.visibility = VISIBLE
            if (returnSelectedDateText != null) returnSelectedDateText.visibility = VISIBLE
        } else if (!config.isAllDaySearch) {
            if (lin2 != null) lin2.visibility = VISIBLE
            if (calendarView != null) calendarView.visibility = GONE
            if (returnSelectedDateText != null) returnSelectedDateText.visibility = GONE
        }
    }

    private fun handleConfirmButtonClick(config: TPCalendarConfig) {
        val outboundDate = config.outboundDate
        val returnDate = config.returnDate

        // Without an outbound date the click does nothing; a null return date yields a null end
        // day, i.e. a single-date result.
        if (outboundDate != null) {
            // The day label is the day-of-month number as text, e.g. "5" for the 5th.
            val startDay = DetailedDay(outboundDate, outboundDate.dayOfMonth.toString())
            val endDay = returnDate?.let { DetailedDay(it, it.dayOfMonth.toString()) }
            viewModel.callback?.onDatesSelected(startDay, endDay)
        }
    }

    fun init(config: TPCalendarConfig) {
        if (initialized) return
        initialized = true
        val inner = CalendarContainerLayoutInner(this.context, config)
        addView(inner)
        val appBarLayout = inner.findViewById<AppBarLayout?>(R.id.calendarAppBarLayout)
        appBarLayout?.let {
            val closeIcon = it.findViewById<View>(R.id.calendarHeaderCloseIcon)
            closeIcon.setOnClickListener {
                viewModel.callback?.onDismiss()
            }
            val headerTitle = it.findViewById<TextView>(R.id.calendarHeaderTitle)
            headerTitle.setText(config.pageTitle)
        }
        // doConfig must run before initData; if the content view is absent, controller stays null
        // and tips are never shown.
        controller = inner.findViewById<CalendarControllerView?>(R.id.calendarContentLayout)?.apply {
            doConfig(config)
            initData()
        }

        // Only round-trip configs get a confirm button; other modes need their selection reported
        // another way.
        if (config.supportRoundTrip) {
            val confirmButton = inner.findViewById<View?>(R.id.calendarConfirmButton)
            confirmButton?.setOnClickListener {
                handleConfirmButtonClick(config)
            }
        }
    }

    fun refreshLowPrice(config: TPCalendarConfig) {
        // Visibility is set first so the controller's low-price update and the posted margin both
        // see the final bar state.
        updateLowPriceVisibility(config)
        findViewById<CalendarControllerView?>(R.id.calendarContentLayout)?.updateLowPrice(config)
    }

    private fun updateLowPriceVisibility(config: TPCalendarConfig) {
        val lowPriceLayout = findViewById<View?>(R.id.calendarLowPriceLayout)
        val dateTimeSelector = findViewById<View?>(R.id.calendarDateTimeSelector)

        // Example: quickSelect false, all-day true, round trip false gives the low-price bar shown
        // and the selector hidden; all-day true, round trip true, showLowPrice null gives the
        // reverse.
        val showLowPriceLayout = !config.quickSelectOnSingleDate &&
            ((config.isAllDaySearch && !config.supportRoundTrip) || config.showLowPrice == true)
        val showDateTimeSelector = !(config.quickSelectOnSingleDate || (config.isAllDaySearch && !config.supportRoundTrip))


        lowPriceLayout?.visibility = if (showLowPriceLayout) VISIBLE else GONE

        dateTimeSelector?.visibility = if (showDateTimeSelector) VISIBLE else GONE
        dateTimeSelector?.let { selector ->
            if (showDateTimeSelector) updateDateTimeSelector(selector, config)
        }

        // 动态调整 contentLayout 的 marginBottom，使其跟随底部栏变化
        this@CalendarContainerLayout.post(Runnable {
            // Run through post so the margin is computed in a later message, after the visibility
            // changes above have been applied.
            val content = this@CalendarContainerLayout.findViewById<CalendarControllerView?>(R.id.calendarContentLayout)
            content?.let { adjustFragmentContainerBottomMargin(it, config) }
        })
    }

    /**
     * 测量视图实际高度（px）
     * 规则：优先取视图当前 height，若为0再用测量高度兜底
     */
    private fun measureHeight(view: View?): Int {
        if (view == null) return 0
        // Measuring with UNSPECIFIED lets a view that has not been laid out yet still report its
        // natural content height.
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        return when {
            view.height > 0 -> view.height
            view.measuredHeight > 0 -> view.measuredHeight
            else -> 0
        }
    }

    fun showLowPriceSwitch(show: Boolean) {
        if (show) {
            // Exposure is tracked only when the switch is shown, not on every hide.
            UbtTraceHelper.trackPage("TPATThomePage_lowPrices_switch_exposure", PageIds.HOME_PAGE)
        }

        findViewById<View?>(R.id.calendarLowPriceLayout)?.visibility = if (show) VISIBLE else GONE
    }

    fun showTipsView(tips : List<PreSaleTimeModel.StrikeParam>){
        // Tips render into the controller's tip message layout with an empty notice message; that
        // view must be a LinearLayout or the cast throws.
        controller?.getTipsView()?.let {
           TipsBuilder.renderTips(activity, noticeMessage = "", tips, it.findViewById<View>(R.id.calendarTipMessageLayout) as LinearLayout)
        }
    }
}
