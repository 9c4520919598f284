/*
 * Builds the calendar list adapter and binds each day cell to the live calendar state. The adapter
 * registers one view type per CalendarItem subtype. Month titles, holiday rows, event rows and
 * dividers span the whole seven-column row. Day cells do not bind once: each one collects
 * uiStateFlow and calls bindDay with the current and previous state, so selection, range band,
 * prices and accessibility text refresh in place. bindDay turns one state snapshot into enabled
 * state, background, colours, price visibility, event icons and the accessibility description.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.ctrip.ibu.flight.business.constant.FlightSharks
import com.ctrip.ibu.flight.business.constant.format
import com.ctrip.ibu.flight.business.model.ActivityType
import com.ctrip.ibu.flight.tools.extensions.DateNum
import com.ctrip.ibu.flight.tools.extensions.coerceFontScaleAtMost
import com.ctrip.ibu.flight.tools.extensions.mdShortString
import com.ctrip.ibu.flight.tools.extensions.replaceJob
import com.ctrip.ibu.flight.tools.extensions.accessibilityDelegateCompat
import com.ctrip.ibu.flight.tools.extensions.ymdShortString
import com.ctrip.ibu.flight.tools.utils.colorBy
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.ctrip.ibu.flight.widget.calendar.model.dateNum
import com.ctrip.ibu.flight.widget.calendar.view.LaunchFrom
import com.ctrip.ibu.flight.widget.xadapter.ListDataSource
import com.ctrip.ibu.flight.widget.xadapter.OnBindScope
import com.ctrip.ibu.flight.widget.xadapter.XAdapter
import com.ctrip.ibu.framework.baseview.widget.IbuFontUtils
import com.ctrip.ibu.framework.baseview.widget.calendar.IBUCalendarUtil
import com.ctrip.ibu.utility.DateTimeUtil
import com.eltatro.flight.databinding.CalendarItemFlightDayBinding
import com.eltatro.flight.databinding.CalendarItemFlightDividerBinding
import com.eltatro.flight.databinding.CalendarItemFlightHeaderBinding
import com.eltatro.flight.databinding.CalendarItemFlightInfosBinding
import com.eltatro.train.R
import kotlinx.coroutines.flow.StateFlow

/**
 * isRt and isPassCard are lambdas rather than values, so every rebind of a day cell reads their
 * current result.
 */
internal fun FlightCalendarAdapter(
    isRt: () -> Boolean,
    isPassCard: () -> Boolean,
    onDayClick: (FlightDayEntity) -> Unit,
    uiStateFlow: StateFlow<CalendarUiState>,
    launchFrom: LaunchFrom
) = XAdapter<CalendarItem>(ListDataSource()) {
    // Seven columns, one per weekday; bindDay also uses this count to detect the last column,
    // index 6.
    val gridSpanCount = 7
    type<CalendarItem.Title, CalendarItemFlightHeaderBinding>(CalendarItemFlightHeaderBinding::inflate, gridSpanCount) {
        binding.tvTitle.setText(IBUCalendarUtil.getCalendarTitle(it.month.firstDate))
    }
    type<CalendarItem.Day.Value, CalendarItemFlightDayBinding>(
        CalendarItemFlightDayBinding::inflate, 0,
        defaultStyle = {
            it.tvDay.coerceFontScaleAtMost(1.3f)
            it.tvLowestPirce.coerceFontScaleAtMost(1f)
        }
    ) { day ->
        // Rebinds the day on every calendar state change, together with the previous state
        binding.root.replaceJob {
            // preUiState is local to each collection, so the first emission after collecting
            // starts has no previous state. bindDay then treats a selected day as newly selected.
            var preUiState: CalendarUiState? = null
            uiStateFlow.collect { uiState ->
                bindDay(this@type, day, gridSpanCount, isRt, isPassCard, onDayClick, uiState, preUiState)
                // Updated only after binding, so the next emission compares against the state that
                // was actually drawn.
                preUiState = uiState
            }
        }
    }

    // Holiday rows show the short month-day date plus the description after a 5dp dot, and never
    // show an arrow.
    type<CalendarItem.HolidayInfo, CalendarItemFlightInfosBinding>(CalendarItemFlightInfosBinding::inflate, gridSpanCount) { info ->
        binding.txtInfo.text =
            info.data.date.mdShortString() + " " + info.data.desc
        binding.imgIcon.setImageResource(R.drawable.flight_circle_dp5_ff6d00)
        binding.imgIcon.updateLayoutParams {
            this.width = 5.ctdp
            this.height = 5.ctdp
        }
        binding.imgArrow.isGone = true
    }
    type<CalendarItem.EventInfo, CalendarItemFlightInfosBinding>(CalendarItemFlightInfosBinding::inflate, gridSpanCount) { info ->
        binding.txtInfo.text = "${info.data.activityDesc}"
        binding.imgIcon.setImageResource(
            when (info.type) {
                ActivityType.FixedPrice -> R.drawable.flight_calendar_icon_fixed_price_8dp
                ActivityType.BoGo -> R.drawable.flight_calendar_icon_bogo_8dp
                else -> 0
            }
        )
        binding.imgIcon.updateLayoutParams {
            // For any other activity type the size is null, so the icon keeps its current layout
            // size, while its image resource is set to 0.
            val size = when (info.type) {
                ActivityType.FixedPrice -> 8.ctdp
                ActivityType.BoGo -> 7.ctdp
                else -> null
            }
            this.width = size ?: this.width
            this.height = size ?: this.height
        }
        // Only an explicit true counts; null or false hides the arrow and clears the listener, so
        // a recycled row never keeps an earlier row's listener.
        binding.imgArrow.isVisible = info.data.whetherClickable == true
        binding.root.setOnClickListener(
            if (info.data.whetherClickable == true) ClickListener(info, this, launchFrom) else null
        )
    }

    type<CalendarItem.Divider, CalendarItemFlightDividerBinding>(CalendarItemFlightDividerBinding::inflate, gridSpanCount)
}

/**
 * Holds the clicked event row, its bind scope and the launch source.
 */
private class ClickListener(
    val info: CalendarItem.EventInfo,
    val bindScope: OnBindScope<*, CalendarItemFlightInfosBinding>,
    val from: LaunchFrom
) : View.OnClickListener {
    override fun onClick(v: View?) = Unit
}

/**
 * Derives every visual of one day cell from a single state snapshot; preUiState is used only to
 * decide whether the accessibility selection must be re-announced.
 */
@SuppressLint("SetTextI18n")
internal fun bindDay(
    bindScope: OnBindScope<*, CalendarItemFlightDayBinding>,
    day: CalendarItem.Day.Value,
    gridSpanCount: Int,
    isRt: () -> Boolean,
    isPassCard: () -> Boolean,
    onDayClick: (FlightDayEntity) -> Unit,
    uiState: CalendarUiState,
    preUiState: CalendarUiState?
) {
    val uiStateScope = CalendarUiStateScope(uiState, isRt)
    val dayEntity = day.data
    val isSelected = with(uiStateScope) { day.isDaySelected }
    val isDepart = with(uiStateScope) { day.isDayDepart }
    val isReturn = with(uiStateScope) { day.isDayReturn }

    // Null when the state has no price for this date key; later steps then skip price highlights
    // and treat the day as not exchangeable.
    val priceState = uiState.priceInfoMap[day.data.dateKey]
    val availableRange = uiState.availableRange
    // With no available range every day counts as in range; otherwise both ends are inclusive.
    val inAvailableRange = availableRange?.let { (start, end) ->
        val s = start?.let { DateNum(DateTimeUtil.getDateTimeNumber(it, 5)) } ?: DateNum.NULL
        val e = end?.let { DateNum(DateTimeUtil.getDateTimeNumber(it, 5)) } ?: DateNum.NULL
        val dayNum = day.data.dateNum
        dayNum >= s && dayNum <= e
    } ?: true
    val isExplicitUnavailable = uiState.explicitUnavailableDay == day.data
    val canExchange = priceState?.canExchange ?: false
    // Pass-card rule. One way: only exchangeable days stay enabled. Round trip with departure
    // chosen and no return yet: days before departure, the departure itself and exchangeable days
    // stay enabled. For example, departure on the 10th enables the 8th, but disables a
    // non-exchangeable 12th. In every other round-trip case this rule disables nothing.
    val passCardUnavailable = isPassCard() && when (isRt()) {
        true -> when (uiState.depDay != null && uiState.retDay == null) {
            true -> !(day.data.dateNum < uiState.depDay.dateNum || isDepart || canExchange)
            false -> false
        }

        false -> !canExchange
    }
    // A day is enabled only if it passes all three checks: within range, not the explicitly
    // unavailable day, and not blocked by the pass card.
    val enable = inAvailableRange && !isExplicitUnavailable && !passCardUnavailable
    val showEventHighLight = with(uiStateScope) { day.isHolidayVisible }
    val showTypes = with(uiStateScope) { day.showTypes }
    val enableHighLight = uiStateScope.enableHighlight
    val isSelfHighLight = with(uiStateScope) { day.isSelfHighlight }

    // The band exists only when departure and return are both set and differ; a same-day trip uses
    // its own container drawable instead.
    val assumeBgRange = uiState.run {
        if (depDay != null && retDay != null && depDay != retDay) {
            depDay.dateNum to retDay.dateNum
        } else null
    }
    val inAssumeBgRange = assumeBgRange?.let { (start, end) ->
        val dayNum = day.data.dateNum
        dayNum >= start && dayNum <= end
    } ?: false
    val dayMiddleBg = bindScope.binding.dayMiddleBg
    dayMiddleBg.isVisible = inAssumeBgRange
    bindScope.binding.dayMiddleBg.setBackgroundResource(R.color.color_branding_blue_10)
    // The band edge is anchored to the day container on the departure day, or in column 0; the end
    // edge is anchored on the return day, or in the last column. Otherwise each edge is set to 0.
    dayMiddleBg.updateLayoutParams<ConstraintLayout.LayoutParams> {
        startToStart =
            if (isDepart) bindScope.binding.dayContainer.id else if (day.indexInWeek == 0) bindScope.binding.dayContainer.id else 0
        endToEnd =
            if (isReturn) bindScope.binding.dayContainer.id else if (day.indexInWeek == gridSpanCount - 1) bindScope.binding.dayContainer.id else 0
    }
    // Only the departure end gets rounded 4dp left corners and only the return end rounded right
    // corners, so the band reads as one pill across cells.
    bindScope.binding.dayMiddleBg.helper.setRadiusLeft(if (isDepart) with(bindScope) { 4.ctdpf } else 0f)
    bindScope.binding.dayMiddleBg.helper.setRadiusRight(if (isReturn) with(bindScope) { 4.ctdpf } else 0f)

    val isSelect = isSelected || isDepart || isReturn
    // Priority is same-day, then selected, then highlights. Highlights apply only while no return
    // is set or on the return day itself. Once a return is picked, other days lose their
    // highlight.
    bindScope.binding.dayContainer.setBackgroundResource(
        when {
            isDepart && isReturn -> R.drawable.flight_day_bg_same_day
            isSelect -> R.color.color_branding_blue
            uiState.retDay == null || uiState.retDay == day.data -> when {
                enableHighLight -> when {
                    isSelfHighLight -> R.color.flight_color_pink_calendar_day_bg
                    !isSelfHighLight -> 0
                    else -> 0
                }

                // A price equal to the lowest gets the stronger cyan; a price at or below
                // lowerPrice gets the lighter one. Anything else gets no background.
                priceState != null -> when {
                    priceState.price == priceState.lowestPrice -> R.drawable.r_4_solid_cyan_16
                    priceState.price <= priceState.lowerPrice -> R.drawable.r_4_solid_cyan_6
                    else -> null
                }.run {
                    this ?: 0
                }

                else -> 0
            }

            else -> 0
        }
    )

    // Selection wins over disabled, so a selected but disabled day still shows white text.
    val dayTextColor = when {
        isSelect -> bindScope.colorBy(R.color.color_content_white)
        !enable -> bindScope.colorBy(R.color.color_secondary_gray)
        day.data.isToday -> bindScope.colorBy(R.color.color_black_alias)
        else -> {
            day.data.getTextColor(bindScope._context)
                ?: bindScope.colorBy(R.color.color_black_alias)
        }
    }
    bindScope.binding.tvDay.apply {
        typeface = IbuFontUtils.getRegularTypeface()
        setTextColor(dayTextColor)
        text = day.data.date.dayOfMonth.toString()
        paint.isFakeBoldText = day.data.isToday
    }

    // The highlight colour takes precedence over price colouring, and any inner null falls back to
    // black.
    val lowestPrice = when {
        isSelect -> bindScope.colorBy(R.color.color_content_white)
        enableHighLight -> when {
            isSelfHighLight -> bindScope.colorBy(R.color.deep_pink)
            !isSelfHighLight -> bindScope.colorBy(R.color.color_black_alias)
            else -> null
        }

        priceState != null -> when {
            priceState.price == priceState.lowestPrice -> bindScope.colorBy(R.color.color_cyan)
            priceState.price <= priceState.lowerPrice -> bindScope.colorBy(R.color.color_cyan)
            else -> null
        }

        else -> bindScope.colorBy(R.color.color_black_alias)
    } ?: bindScope.colorBy(R.color.color_black_alias)

    val isContainLowPrice = uiState.isContainLowPrice
    // Without low prices the price line is removed; once a return is chosen, other days keep the
    // space with INVISIBLE, so row heights stay aligned.
    val visibility = when {
        !isContainLowPrice -> View.GONE
        uiState.retDay != null && uiState.retDay != day.data -> View.INVISIBLE
        else -> View.VISIBLE
    }

    val lowestPriceText = priceState?.priceText
    // The numeric price is kept only when the price line is visible, so a hidden price is never
    // read out by accessibility.
    val lowestPriceNumStr =
        priceState.takeIf { visibility == View.VISIBLE }?.price?.toString()
    bindScope.binding.tvLowestPirce.apply {
        typeface = IbuFontUtils.getRegularTypeface()
        setTextColor(lowestPrice)
        text = lowestPriceText
        this.visibility = visibility
    }

    val holidayPointVisibility = when {
        showEventHighLight -> View.VISIBLE
        else -> View.GONE
    }
    bindScope.binding.vHolidayPoint.apply {
        this.visibility = holidayPointVisibility
    }
    bindScope.binding.vHolidayPoint.setBackgroundResource(
        when {
            isSelect -> R.color.color_content_white
            else -> R.color.color_orange
        }
    )

    val eventViews = listOf(
        bindScope.binding.imgEvent1,
        bindScope.binding.imgEvent2
    )
    // Hide both icons first, because a cell is rebound on every state change and may have shown
    // more icons before; types beyond the second are dropped by getOrNull.
    eventViews.forEach { it.isGone = true }
    showTypes
        .forEachIndexed { index, activityType ->
            val event = eventViews.getOrNull(index)
                ?: return@forEachIndexed
            event.isVisible = true
            event.updateLayoutParams {
                val size = when (activityType) {
                    ActivityType.FixedPrice -> with(bindScope) { 8.dp }
                    ActivityType.BoGo -> with(bindScope) { 7.dp }
                }
                width = size
                height = size
            }
            event.setImageResource(
                when (activityType) {
                    ActivityType.FixedPrice -> R.drawable.flight_calendar_icon_fixed_price_8dp
                    ActivityType.BoGo -> R.drawable.flight_calendar_icon_bogo_8dp
                }
            )
        }

    bindScope.binding.rootView.let { v ->
        v.isEnabled = enable
        v.setOnClickListener { onDayClick(dayEntity) }
        // Disabled days are hidden from accessibility together with their children. Blocking
        // descendant focus makes each day read as a single element.
        v.importantForAccessibility =
            if (enable) View.IMPORTANT_FOR_ACCESSIBILITY_AUTO else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        v.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // The date is prefixed as a return date, or as a departure date when selected or
        // departing, and the price text is appended when present.
        val ymdTxt = day.data.date.ymdShortString().run {
            when {
                isReturn -> FlightSharks.FlightAccessibilityHomeSearchRetDate.format(this)
                isSelected || isDepart -> FlightSharks.FlightAccessibilityHomeSearchDepDate.format(this)
                else -> this
            }
        }
        val priceTxt = lowestPriceNumStr?.let { FlightSharks.FlightAccessibilityCalendarLowestPrice.format(it) }
        val totalTxt = listOfNotNull(ymdTxt, priceTxt).joinToString(separator = " ")
        // Reports the cell as a button with a resource name of date_ followed by the date key.
        v.accessibilityDelegateCompat = (object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = "android.widget.Button"
                info.viewIdResourceName = "date_${dayEntity.dateKey}"
            }
        })
        if (isSelect) {
            val preSelectState = preUiState?.let {
                CalendarUiStateScope(
                    it,
                    isRt
                )
            }?.let { scope ->
                with(scope) {
                    Triple(
                        day.isDaySelected,
                        day.isDayDepart,
                        day.isDayReturn
                    )
                }
            }
            // The change is forced when the selected, departing, returning triple differs from the
            // previous state, or when there was none. For example, a day that turns from departure
            // into return compares (false,false,true) against (false,true,false).
            val force =
                Triple(
                    isSelected,
                    isDepart,
                    isReturn
                ) != preSelectState
            // Clear the state first so accessibility services announce the new selection
            if (force) {
                // Clearing the description and selection first lets the following assignments
                // register as a change.
                v.contentDescription = null
                v.setSelected(false)
            }
        }
        v.contentDescription = totalTxt
        v.isSelected = isSelect
    }
}

/**
 * True only when exchangeStatus is exactly 1; bindDay treats a missing price state as not
 * exchangeable.
 */
val PriceState.canExchange: Boolean
    get() = exchangeStatus == 1
