package com.eltatro.common.component.calendar.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar3.CountedDay
import calendar3.DetailedDay
import calendar3.PlainDay
import com.eltatro.base.model.business.LowPriceResponseModel
import com.eltatro.common.component.calendar.model.TPCalendarConfig
import com.eltatro.common.component.calendar.view.CalendarController
import com.eltatro.common.component.calendar.view.TipsBuilder
import com.eltatro.common.component.calendar.view.impl.binder.CalendarDayBinder
import com.eltatro.common.component.calendar.view.impl.binder.CalendarMonthBinder
import com.eltatro.common.component.calendar.view.impl.binder.CalendarSpaceBinder
import com.eltatro.common.component.calendar.view.impl.list.CalendarGridSpaceItemDecoration
import com.eltatro.common.component.calendar.viewmodel.CalendarViewModel
import com.eltatro.train.R
import me.drakeet.multitype.MultiTypeAdapter
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The calendar content: a seven-column month grid of [DetailedDay] cells with a month header
 * ([PlainDay]) and a spacer ([CountedDay]) between months, plus a tips strip above it.
 * Clicks go to the activity's [CalendarViewModel] callback; the host answers by updating the
 * config and posting it back, which reaches [updateLowPrice] and repaints the days.
 */
class CalendarControllerContentImpl(private val context: Context) : CalendarController {

    /**
     * The context must be a FragmentActivity, or construction throws ClassCastException.
     */
    private val activity = context as FragmentActivity

    /** Shared with the container layout and the fragment through the activity's store. */
    private val viewModel: CalendarViewModel by lazy {
        ViewModelProvider(activity).get(CalendarViewModel::class.java)
    }

    private var calendarConfig: TPCalendarConfig? = null

    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter()
    private val dayBinder = CalendarDayBinder(context) { day -> onDayClick(day) }

    private val recyclerView = RecyclerView(context)

    /** The strip TipsBuilder fills; found by its id from the container layout. */
    private val tipMessageLayout = LinearLayout(context).apply {
        id = R.id.calendarTipMessageLayout
        orientation = LinearLayout.VERTICAL
        visibility = View.GONE
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            val vertical = dp(8f)
            setMargins(0, vertical, 0, vertical)
        }
    }

    private val tipsView = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        addView(tipMessageLayout)
    }

    init {
        adapter.items = items
        adapter.register(PlainDay::class.java, CalendarMonthBinder())
        adapter.register(CountedDay::class.java, CalendarSpaceBinder())
        adapter.register(DetailedDay::class.java, dayBinder)

        val layoutManager = GridLayoutManager(context, DAYS_IN_WEEK)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A day (or a blank before the first day) takes one column; headers and spacers
                // take the whole row.
                return if (items.getOrNull(position) is DetailedDay) 1 else DAYS_IN_WEEK
            }
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null
        recyclerView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        recyclerView.addItemDecoration(
            CalendarGridSpaceItemDecoration(object : CalendarGridSpaceItemDecoration.ItemProvider {
                override fun getItem(position: Int): Any = items[position]
            })
        )
    }

    override fun getTipsView(): LinearLayout {
        return tipsView
    }

    override fun getView(): View {
        return recyclerView
    }

    override fun doConfig(config: TPCalendarConfig) {
        calendarConfig = config
        dayBinder.calendarConfig = config
        TipsBuilder.renderTips(activity, config.noticeMessage, null, tipMessageLayout)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun updateLowPrice(config: TPCalendarConfig) {
        calendarConfig = config
        dayBinder.calendarConfig = config
        if (items.isEmpty()) {
            initData()
            return
        }
        val prices = lowPrices(config)
        val festivals = festivalIcons(config)
        items.forEach { item ->
            if (item is DetailedDay && item.text.isNotEmpty()) {
                applyPrice(item, prices, festivals)
                applySelection(item, config)
            }
        }
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        val config = calendarConfig ?: return
        items.clear()
        items.addAll(makeItems(config))
        adapter.notifyDataSetChanged()
        scrollToTargetMonth()
    }

    override fun scrollToTargetMonth() {
        val config = calendarConfig ?: return
        val target = targetDate(config).withDayOfMonth(1)
        val position = items.indexOfFirst { it is PlainDay && it.date == target }
        if (position < 0) return
        recyclerView.post {
            (recyclerView.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(position, 0)
        }
    }

    private fun makeItems(config: TPCalendarConfig): List<Any> {
        val result = ArrayList<Any>()
        val today = LocalDate.now()
        val first = config.startDate
        val last = config.endDate
        val prices = lowPrices(config)
        val festivals = festivalIcons(config)
        val monthFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")

        var month = first.withDayOfMonth(1)
        while (!month.isAfter(last)) {
            if (result.isNotEmpty()) {
                result.add(CountedDay(month, dp(MONTH_GAP_DP)))
            }
            result.add(PlainDay(month, monthFormatter.format(month)))

            // Blank cells before the 1st: a Monday-first week starts at column 0 for Monday, a
            // Sunday-first week at column 0 for Sunday.
            val dayOfWeek = month.dayOfWeek.value
            val blanks = if (config.mondayFirst) dayOfWeek - 1 else dayOfWeek % DAYS_IN_WEEK
            repeat(blanks) {
                result.add(DetailedDay(month).apply {
                    isEnabled = false
                    isVisible = false
                })
            }

            for (dayOfMonth in 1..month.lengthOfMonth()) {
                val date = month.withDayOfMonth(dayOfMonth)
                val inRange = !date.isBefore(first) && !date.isAfter(last)
                val day = DetailedDay(date, dayOfMonth.toString()).apply {
                    isEnabled = inRange
                    isVisible = inRange
                    isToday = date == today
                }
                applyPrice(day, prices, festivals)
                applySelection(day, config)
                result.add(day)
            }
            month = month.plusMonths(1)
        }
        return result
    }

    /**
     * Marks the configured dates. A single date is the outbound or return date by the config's
     * dateType, falling back to the active date; a round trip marks its outbound date (holiday),
     * return date (selected) and the days between (marked), with the caps set on a range of more
     * than one night, as the day binder reads them.
     */
    private fun applySelection(day: DetailedDay, config: TPCalendarConfig) {
        day.isHoliday = false
        day.isSelected = false
        day.isMarked = false
        day.isHighlighted = false
        day.isExpired = false
        day.isWeekend = false
        if (!day.isVisible) return
        val date = day.date
        if (!config.supportRoundTrip) {
            day.isSelected = date == targetDate(config)
            return
        }
        val start = config.outboundDate
        val end = config.returnDate
        if (start != null && date == start) day.isHoliday = true
        if (end != null && date == end) day.isSelected = true
        if (start != null && end != null && start.isBefore(end)) {
            if (date.isAfter(start) && date.isBefore(end)) day.isMarked = true
            if (!start.plusDays(1).isEqual(end)) {
                if (date == start) day.isHighlighted = true
                if (date == end) day.isExpired = true
            }
        }
    }

    /** Shows the day's lowest price when low prices are switched on, pinned on the lowest day. */
    private fun applyPrice(
        day: DetailedDay,
        prices: Map<LocalDate, LowPriceResponseModel.LineLowestPriceListDTO>,
        festivals: Map<LocalDate, String>
    ) {
        val price = prices[day.date]
        day.subText = price?.lowestPrice?.displayPrice ?: ""
        day.isPinned = price != null && price.isLowestFlag() == true
        day.note = festivals[day.date]
    }

    private fun lowPrices(config: TPCalendarConfig): Map<LocalDate, LowPriceResponseModel.LineLowestPriceListDTO> {
        if (config.showLowPrice != true) return emptyMap()
        val list = config.lowPrice?.lineLowestPriceList ?: return emptyMap()
        val result = HashMap<LocalDate, LowPriceResponseModel.LineLowestPriceListDTO>()
        list.forEach { entry ->
            parseDate(entry?.departureDate)?.let { result[it] = entry }
        }
        return result
    }

    private fun festivalIcons(config: TPCalendarConfig): Map<LocalDate, String> {
        val list = config.lowPrice?.festivalInfo ?: return emptyMap()
        val result = HashMap<LocalDate, String>()
        list.forEach { info ->
            val date = parseDate(info?.departureDate) ?: return@forEach
            val url = info.iconUrl?.url
            if (!url.isNullOrEmpty()) result[date] = url
        }
        return result
    }

    /** Reads the leading yyyy-MM-dd of a date or date-time text; anything else gives null. */
    private fun parseDate(text: String?): LocalDate? {
        if (text == null || text.length < ISO_DATE_LENGTH) return null
        return runCatching { LocalDate.parse(text.substring(0, ISO_DATE_LENGTH)) }.getOrNull()
    }

    private fun targetDate(config: TPCalendarConfig): LocalDate {
        return if (config.dateType == "return") {
            config.returnDate ?: config.outboundDate ?: config.activeDate.toLocalDate()
        } else {
            config.outboundDate ?: config.activeDate.toLocalDate()
        }
    }

    /**
     * A selectable day goes to the callback. For a single date the selection moves at once; a
     * round trip is repainted when the host posts its updated config.
     */
    private fun onDayClick(day: DetailedDay): Boolean {
        val config = calendarConfig ?: return false
        if (!day.isVisible || !day.isEnabled) return false
        if (!config.supportRoundTrip) {
            items.forEachIndexed { index, item ->
                if (item is DetailedDay && item.isSelected && item !== day) {
                    item.isSelected = false
                    adapter.notifyItemChanged(index, false)
                }
            }
            day.isSelected = true
            adapter.notifyItemChanged(items.indexOf(day), true)
        }
        viewModel.callback?.onDayClicked(day)
        return true
    }

    private fun dp(value: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics
        ).toInt()
    }

    private companion object {
        const val DAYS_IN_WEEK = 7
        const val MONTH_GAP_DP = 22f
        const val ISO_DATE_LENGTH = 10
    }
}
