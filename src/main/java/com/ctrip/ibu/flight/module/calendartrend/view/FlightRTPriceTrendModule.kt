/*
 * Drives a round-trip price trend panel: a horizontal strip of departure days that all share one
 * trip length, and a bubble that shows the selected departure day, an adjustable return day and
 * the lowest price. Changing the return day recomputes the gap in days, rebuilds the strip from
 * the departure city's today, and starts a low-price request whose result is written into the
 * strip's items. Selections from the strip flow back into trendState's selected dates, the bubble
 * text and the event tag row. The selected item's center offset places the bubble arrow and the
 * back pill. On resume the panel reloads only if the dates changed since the last pause, and the
 * confirm button passes both dates on and finishes the activity.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.ctrip.ibu.flight.business.api.Service14427
import com.ctrip.ibu.flight.business.model.ActivityType
import com.ctrip.ibu.flight.business.model.FlightLowPriceInfo
import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import com.ctrip.ibu.flight.business.model.MonthlyActivityInfoBean
import com.ctrip.ibu.flight.common.base.module.FlightBaseModule
import com.ctrip.ibu.flight.crn.model.FlightCRNCalendarResult
import com.ctrip.ibu.flight.crn.util.FlightCrnMainListModelUtil
import com.ctrip.ibu.flight.module.calendar.model.FlightCalendarTraces
import com.ctrip.ibu.flight.module.calendar.model.FlightWay
import com.ctrip.ibu.flight.module.calendar.presenter.FlightLowPriceViewModel
import com.ctrip.ibu.flight.module.calendartrend.model.CalendarTrendState
import com.ctrip.ibu.flight.module.calendartrend.model.EventTagInfo
import com.ctrip.ibu.flight.module.calendartrend.model.FlightPriceTrendViewData
import com.ctrip.ibu.flight.module.calendartrend.model.toEventTagInfo
import com.ctrip.ibu.flight.module.calendartrend.viewmodel.processLowAndMaxPrice
import com.ctrip.ibu.flight.tools.extensions.DateNum
import com.ctrip.ibu.flight.tools.extensions.color
import com.ctrip.ibu.flight.tools.extensions.replaceJob
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.manager.FlightMCDManager
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.trace.ubt.FlightUBTUtil
import com.ctrip.ibu.flight.trace.ubt.TraceFlightEvent
import com.ctrip.ibu.flight.widget.view.ItemOffset
import com.ctrip.ibu.framework.common.util.lifecycle.doOnLifecycle
import com.ctrip.ibu.utility.DateTimeUtil
import com.eltatro.flight.databinding.ViewFlightPriceTrendBinding
import com.eltatro.train.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import com.ctrip.ibu.flight.tools.extensions.dateNum
import com.ctrip.ibu.flight.module.calendartrend.viewmodel.processLowAndMaxPrice
import kotlin.math.roundToInt

class FlightRTPriceTrendModule :
    FlightBaseModule(R.layout.view_flight_price_trend) {

    /**
     * Bound lazily from requireView(), so it may only be read once the view exists, from
     * onViewCreated onward.
     */
    private val binding: ViewFlightPriceTrendBinding by lazy {
        ViewFlightPriceTrendBinding.bind(requireView())
    }

    /**
     * The cast assumes the shared state is the round-trip low-price variant; any other state type
     * throws ClassCastException on first access.
     */
    internal val trendState: CalendarTrendState.RtLowPrice by lazy {
        trendAttrViewModel.state as CalendarTrendState.RtLowPrice
    }

    private val departTimeZone by lazy {
        trendState.attr.common.departureTimeZone
    }

    private val arrivalTimeZone by lazy {
        trendState.attr.common.arrivalTimeZone
    }

    /**
     * Lazy, so it is computed once and then fixed for the module's life; "today" does not roll
     * over if the screen stays open past midnight.
     */
    private val departCityToday: DateTime by lazy {
        FlightDateTimeUtil.nowWithLocalTimeZone(departTimeZone)
    }

    /**
     * Latest return day the bubble allows. If the configured count is 300, it is departure-city
     * today plus 300 days.
     */
    private val maxReturnDate: DateTime by lazy {
        departCityToday.plusDays(DATE_MAX_INTERVAL)
    }

    // 出发城市的今天早于到达城市的今天时，返程日期不能选出发当天
    private val mDepartCityTodayUnable by lazy {
        // Compared by dateNum, so only the calendar day counts. If the departure city is still on
        // the 9th while the arrival city is on the 10th, the flag is true.
        val arrivalCityToday: DateTime = FlightDateTimeUtil.nowWithLocalTimeZone(arrivalTimeZone)
        (departCityToday as? DateTime).dateNum < arrivalCityToday.dateNum
    }

    /**
     * Lowest price of the selected item. onViewCreated seeds it with 0.0, and logBusinessTrace
     * treats 0.0 as no price.
     */
    private val mPriceDescLiveData = MutableLiveData<Double>()

    /**
     * Strip items plus the index to select. updatePriceTrendData replaces the whole value, and the
     * collector in onViewCreated renders it.
     */
    private val mPriceTrendViewLiveData = MutableStateFlow(FlightPriceTrendViewData(emptyList(), null))

    /**
     * Latest low-price result as (prices, monthly activities). It is null after an empty or failed
     * request, which the collector turns into empty lists so that all prices are cleared.
     */
    private val _lowPriceInfoList:
            MutableStateFlow<Pair<List<FlightLowPriceInfo>, List<MonthlyActivityInfoBean>>?> =
        MutableStateFlow(null)

    private val lowPriceInfoList:
            StateFlow<Pair<List<FlightLowPriceInfo>, List<MonthlyActivityInfoBean>>?> =
        _lowPriceInfoList.asStateFlow()

    private val lowPriceViewModel: FlightLowPriceViewModel by activityViewModels()

    /**
     * The current low-price request. It is cancelled before each new one, so an older, slower
     * response cannot overwrite newer data.
     */
    private var _lowPriceJob: Job? = null

    /**
     * Tag for the selected item, paired with that item for tracing; null hides the tag row.
     */
    private val eventTagInfo = MutableStateFlow<Pair<EventTagInfo, FlightPriceTrendData>?>(null)

    /**
     * Snapshot taken on pause and compared on resume to decide whether a reload is needed.
     */
    private var mLastDepartDate: DateTime? = null

    private var mLastReturnDate: DateTime? = null

    private fun hideBackView() {
        binding.llBack.visibility = View.INVISIBLE
    }

    private fun initBackTextModule() {
        binding.llBack.setOnClickListener {
            // The back pill scrolls the strip to the selected item. It starts hidden and is shown
            // by updateArrowAndIndicator when the selection scrolls out of view.
            binding.priceTrendView.scrollRVToSelectedPosition(true)
        }

        hideBackView()
    }

    private fun initBubble() {
        binding.tvReturn.visibility = View.GONE
        // The plain return text is swapped for the add/subtract date control, which is titled with
        // the return label.
        binding.vAddSubDate.visibility = View.VISIBLE
        binding.vAddSubDate.setTitle(shark(R.string.key_flight_trend_return, ""))
        // Each price change rebuilds the "from" sentence and highlights the price inside it. When
        // formatPrice returns null, "- -" is shown instead.
        mPriceDescLiveData.observe(viewLifecycleOwner) { price ->
            val formattedPrice = FlightPriceTrendData.formatPrice(price) ?: "- -"
            val priceDesc = shark(
                R.string.key_flight_trend_price_per_adult_from,
                formattedPrice,
            )
            if (priceDesc.isNotEmpty()) {
                // The spans cover the first occurrence of the formatted price in the localized
                // sentence. For example, "$120" found at index 5 gives the range 5 until 9.
                val startIndex = priceDesc.indexOf(formattedPrice)
                val endIndex = startIndex + formattedPrice.length
                val spannableString = SpannableString(priceDesc)
                val colorSpan = ForegroundColorSpan(R.color.color_branding_blue.color(requireContext()))
                spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(
                    AbsoluteSizeSpan(16, true),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                binding.tvLowPriceDesc.text = spannableString
            }
        }
        // The plus and minus buttons reload the strip for the new trip length through
        // updateSelectedReturnDate.
        binding.vAddSubDate.setOnBtnClickListener { _, date ->
            updateSelectedReturnDate(date!!)
        }
    }

    private fun initConfirmView() {
        binding.tvConfirm.setOnClickListener {
            // 返程日期按照目的地当地时区计算
            val returnTimeZone = trendState.attr.common.arrivalTimeZone
            // The departure day is sent as it is, while only the return day is re-zoned. Both are
            // formatted as yyyy-MM-dd, and a null return stays null.
            val depart = trendState.selectedDepartDate.value as DateTime
            val `return` = FlightDateTimeUtil.justChangeDateTimeZone(
                trendState.selectedReturnDate.value as? DateTime,
                returnTimeZone,
            )
            logBusinessTrace(depart, `return`)
            val info = FlightCRNCalendarResult(
                depart.toString("yyyy-MM-dd"),
                `return`?.toString("yyyy-MM-dd"),
                source = trendState.attr.common.source,
                tripType = "RT"
            )
            // The result is handed on before the activity finishes, so the calendar closes right
            // after confirming.
            FlightCrnMainListModelUtil.sendCrnListParamsFromCalendar(info)
            activity?.finish()
        }
    }

    private fun initEventTagInfo() {
        // Reapplied on every emission. Fixed-price tags show text, icon and arrow, BoGo tags show
        // only text, and any other type leaves the row visible with its children hidden.
        eventTagInfo.onEach { pair ->
            val item = pair?.first
            binding.linearTag.isVisible = item != null
            binding.tagFixedPriceText.isVisible = item?.type == ActivityType.FixedPrice
            binding.tagFixedPriceText.text = item?.desc
            binding.tagFixedPriceIcon.isVisible = item?.type == ActivityType.FixedPrice
            binding.tagFixedPriceArrow.isVisible = item?.type == ActivityType.FixedPrice
            binding.tagBogoText.isVisible = item?.type == ActivityType.BoGo
            binding.tagBogoText.text = item?.desc
            // Only a tag whose detail is marked clickable gets a listener. Passing null clears the
            // listener left from the previous item.
            val clickListener = if (item?.detail?.whetherClickable == true) {
                EventTagClickListener(item, this)
            } else {
                null
            }
            binding.linearTag.setOnClickListener(clickListener)
            // The show trace runs inside replaceJob on the tag view, and only when both the tag
            // and its trend item exist.
            binding.linearTag.replaceJob {
                val data = pair?.second
                if (item != null && data != null) {
                    FlightCalendarTraces.eventNameShow(
                        FlightWay.Duplex,
                        trendState.attr.common.dCity,
                        trendState.attr.common.aCity,
                        data,
                    )
                }
            }
        }.launchIn(viewLifecycleScope)
    }

    /**
     * hasclick is 1 only when both dates exist, a non-zero price is showing and the pair differs
     * from the initial dates; otherwise it is null. For example, keeping the preset dates at a
     * price of 250 logs null, while moving the return by one day logs 1.
     */
    private fun logBusinessTrace(departDate: DateTime?, returnDate: DateTime?) {
        val isSelected: Int? = if (departDate != null && returnDate != null) {
            val lowestPrice = mPriceDescLiveData.value ?: 0.0
            if (lowestPrice != 0.0) {
                val isDefaultDateSelected =
                    DateTimeUtil.isSameDay(departDate, trendState.attr.initDepartDate) &&
                        DateTimeUtil.isSameDay(returnDate, trendState.attr.initReturnDate)
                if (isDefaultDateSelected) null else 1
            } else {
                null
            }
        } else {
            null
        }
        FlightUBTUtil.trace(
            "ibu_flt_app_lowpricecalender_click",
            mapOf("hasclick" to isSelected),
        )
    }

    private fun setEventInfo(
        infoList: List<FlightLowPriceInfo>,
        selectDateMap: Map<String, FlightPriceTrendData>,
        monthlyActivityList: List<MonthlyActivityInfoBean>,
    ) {
        // Keyed by departure day as yyyy-MM-dd to match the strip's date map. Entries without a
        // date collapse onto one key, and the last such entry wins.
        val infoMap = infoList.associateBy { it.dDate?.toString("yyyy-MM-dd").orEmpty() }
        selectDateMap.forEach { (key, value) ->
            val currentData = infoMap[key]
            val showTagInfo = if (currentData != null) {
                currentData.toEventTagInfo(monthlyActivityList, true)
            } else {
                null
            }
            // Every strip item is written, so items with no matching entry lose their old tag and
            // activity text.
            value.eventTagInfo = showTagInfo
            value.lowestPriceActivityDesc = currentData?.lowestPriceActivityDesc
        }
    }

    /**
     * Builds one item per departure day from departDate onward, each returning interval days
     * later, so that no return day passes the configured count. With a count of 10 and an interval
     * of 3 there are 8 items: departures on days 0 to 7, returns on days 3 to 10.
     */
    private fun setRTData(departDate: DateTime, selectedDate: DateTime?, interval: Int) : FlightPriceTrendViewData {
        val maxCount =  FlightMCDManager.getCalendarMaxDayCount()
        val datesArray =  ArrayList<FlightPriceTrendData>(maxCount - interval + 1).also {
            (0 until  maxCount - interval + 1).forEach { index ->
                val tempDate = departDate.plusDays(index)
                val tempReturnDate = tempDate.plusDays(interval)
                it.add(
                    FlightPriceTrendData(
                        rtDate = tempReturnDate,
                        type = "RT_LOW_PRICE",
                        isShowLowPriceMonthly = false,
                        date = tempDate,
                    ),
                )
            }
        }

        // Matched by calendar day. A date outside the strip yields null, so nothing is
        // preselected.
        val selectedPosition = datesArray
            .indexOfFirst { it.date.dateNum == selectedDate.dateNum }
            .takeIf { it >= 0 }

        return FlightPriceTrendViewData(datesArray, selectedPosition)
    }

    private fun setRTLowPriceData(
        infoList: List<FlightLowPriceInfo>,
        monthlyActivityList: List<MonthlyActivityInfoBean>,
    ) {
        // Edits the strip's current items in place. Every price field is zeroed first, so values
        // from an earlier interval or a failed request never remain.
        val datesArray = binding.priceTrendView.datesArray
        val selectDateMap = binding.priceTrendView.datesMap
        datesArray.forEach { trendItem ->
            trendItem.price = 0.0
            trendItem.maxPrice = 0.0
            trendItem.lowestPrice = 0.0
            trendItem.eventTagInfo = null
            trendItem.lowestPriceActivityDesc = null
            trendItem.calculatedLowestPriceData = null
        }

        setEventInfo(infoList, selectDateMap, monthlyActivityList)

        // Only positive prices for days present in the strip count, and a duplicate date keeps its
        // last price. For example, prices 0, 180 and 150 give a minimum of 150 and a maximum of
        // 180, and the zero-priced day stays at 0.
        val priceMap = infoList.map { it.dDate?.toString("yyyy-MM-dd").orEmpty() to it.currencyPrice }
            .toMap()
            .filterKeys { selectDateMap.containsKey(it) }
            .filterValues { it > 0 }

        // An empty map gives 0.0 for both bounds.
        val minPrice = priceMap.minOfOrNull { it.value } ?: 0.0
        val maxPrice = priceMap.maxOfOrNull { it.value } ?: 0.0

        priceMap.forEach {
            selectDateMap[it.key]?.price = it.value
        }

        processLowAndMaxPrice(datesArray, minPrice, maxPrice)

        // Called last, after all items have been changed in place.
        binding.priceTrendView.priceDataUpdated()
    }

    private fun showLeftBack() {
        // Bias 0 pins the pill to the start edge with a left arrow; showRightBack mirrors this
        // with bias 1 and a right arrow.
        val backTextLP = binding.llBack.layoutParams as ConstraintLayout.LayoutParams
        backTextLP.horizontalBias = 0.0f
        binding.llBack.layoutParams = backTextLP

        binding.llBack.visibility = View.VISIBLE

        binding.icArrowLeft.visibility = View.VISIBLE
        binding.icArrowRight.visibility = View.GONE
    }

    private fun showRightBack() {
        val backTextLP = binding.llBack.layoutParams as ConstraintLayout.LayoutParams
        backTextLP.horizontalBias = 1.0f
        binding.llBack.layoutParams = backTextLP

        binding.llBack.visibility = View.VISIBLE

        binding.icArrowRight.visibility = View.VISIBLE
        binding.icArrowLeft.visibility = View.GONE
    }

    /**
     * Receives each center offset of the selected item. outStart and outEnd show the pill on that
     * side, null hides the arrow and indicator, and any other offset hides the pill and moves the
     * arrow over the item.
     */
    internal fun updateArrowAndIndicator(offset: ItemOffset?) {
        when (offset) {
            ItemOffset.outStart -> showLeftBack()
            ItemOffset.outEnd -> showRightBack()
            else -> hideBackView()
        }

        binding.ivBubbleArrow.visibility = when (offset) {
            null -> View.INVISIBLE
            else -> View.VISIBLE
        }

        val needHideIndicator =
            offset == null || offset == ItemOffset.outStart || offset == ItemOffset.outEnd
        binding.vSelectedIndicator.visibility =
            if (needHideIndicator) View.INVISIBLE else View.VISIBLE
        binding.priceTrendView.adapterController.indicatorVisible = !needHideIndicator
        if (offset == null) return

        // 更新气泡箭头的位置
        val arrowWidth = 32.dpf
        // Skipped until the root has been laid out and has a width.
        val rootViewWidth = binding.root.width
        if (rootViewWidth > 0) {
            // The arrow is centered on the item, then clamped between min and max. With a root
            // width of 360, an arrow of 32 and a min of 23, an offset of 10 gives -6, which is
            // clamped to 23. The indicator is then hidden because the unclamped value fell outside
            // the range.
            var marginStart = offset.value - arrowWidth / 2f
            val min = 23.dpf
            val max = rootViewWidth - arrowWidth - min
            val newMarginStart = marginStart.coerceAtLeast(min).coerceAtMost(max)
            val arrowLP = binding.ivBubbleArrow.layoutParams as ViewGroup.MarginLayoutParams
            arrowLP.marginStart = newMarginStart.roundToInt()
            binding.ivBubbleArrow.layoutParams = arrowLP
            val needHideIndicator = marginStart < min || marginStart > max
            binding.priceTrendView.adapterController.indicatorVisible = !needHideIndicator
            binding.vSelectedIndicator.visibility =
                if (needHideIndicator) View.GONE else View.VISIBLE
        }
    }

    /**
     * Refreshes only the bubble and leaves trendState untouched, unlike
     * updateBubbleDataAndSelectedDate.
     */
    private fun updateBubbleData(departDate: DateTime, returnDate: DateTime?) {
        // 1. 更新气泡中的出发日期
        binding.tvDepart.text = shark(
            R.string.key_flight_trend_depart,
            FlightDateTimeUtil.getDateTimeStringMMDDShort(departDate),
        )

        // 2. 更新返程日期信息
        // 2.1 判断是否需要更新最小返程日期
        val mMinReturnDate = if (mDepartCityTodayUnable && DateTimeUtil.isSameDay(departDate, departCityToday)) {
            // When the flag is set and the trip departs on the departure city's today, the
            // earliest return is the next day; otherwise a same-day return is allowed.
            departDate.plusDays(1)
        } else {
            departDate
        }
        // The upper limit is always the fixed maxReturnDate, whatever the departure day.
        binding.vAddSubDate.setDateLimit(mMinReturnDate, maxReturnDate)
        // 2.2 更新返程日期
        binding.vAddSubDate.setDate(returnDate)
    }

    private fun updateBubbleDataAndSelectedDate(
        departDate: DateTime,
        returnDate: DateTime?,
    ) {
        updateBubbleData(departDate, returnDate)
        // Stores the selection in the shared state, which the confirm button and the resume check
        // read later.
        trendState.selectedDepartDate.value = departDate
        trendState.selectedReturnDate.value = returnDate
    }

    private fun updateBubblePriceDesc(lowestPrice: Double) {
        mPriceDescLiveData.value = lowestPrice
    }

    private fun updatePriceTrendData(departDate: DateTime, interval: Int) {
        // The strip always starts at departure-city today; departDate only chooses the selected
        // item. The request likewise asks from today for the single interval shown.
        val data = setRTData(departCityToday,departDate,interval)
        mPriceTrendViewLiveData.value = data
        _lowPriceJob?.cancel()
        _lowPriceJob = viewLifecycleScope.launch {
            val result = Service14427.getLowPriceInCalender(
                nonstandardType = trendState.attr.common.nonstandardType,
                dDate = departCityToday.toString("yyyy-MM-dd"),
                dCity = trendState.attr.common.dCity,
                aCity = trendState.attr.common.aCity,
                departureAirport = trendState.attr.common.dAirport.takeIf { !it.isNullOrEmpty() },
                arrivalAirport = trendState.attr.common.aAirport.takeIf { !it.isNullOrEmpty() },
                flightWayType = "RT",
                startInterval = interval,
                endInterval = interval,
                cabinClass = trendState.attr.common.cabinClass,
            )

            when {
                // A successful but empty list is handled like a failure: the popup trace is logged
                // and the data is cleared.
                result.isSuccess -> {
                    val lowPriceResponse = result.getOrNull()!!
                    val currentLowPriceList =
                        lowPriceResponse.lowPriceInCalenderDtoInfoList.orEmpty().filterNotNull()
                    if (currentLowPriceList.isNotEmpty()) {
                        _lowPriceInfoList.value = Pair(
                            currentLowPriceList,
                            lowPriceResponse.monthlyActivityInfoList.orEmpty().filterNotNull(),
                        )
                    } else {
                        TraceFlightEvent.tracePriceTrend("popup")
                        _lowPriceInfoList.value = null
                    }
                }

                result.exceptionOrNull() != null -> {
                    TraceFlightEvent.tracePriceTrend("popup")
                    _lowPriceInfoList.value = null
                }
            }

            // Set after either outcome, so the shared view model knows the first load has
            // finished.
            lowPriceViewModel.isLowPricesFirstLoadDone = true
        }
    }

    /**
     * Runs on every resume and reloads only when the departure or return day differs from the
     * snapshot taken on pause.
     */
    private fun updatePriceTrendDataIfChanged() {
        val departDate = trendState.selectedDepartDate.value as DateTime
        val returnDate = trendState.selectedReturnDate.value as DateTime?
        val hasDateChanged = mLastDepartDate.dateNum != departDate.dateNum ||
                mLastReturnDate.dateNum != returnDate.dateNum
        if (hasDateChanged) {
            // A missing return defaults to departure plus 7 days, capped at maxReturnDate, and is
            // written back to the state. For example, departing on day 358 with the limit at day
            // 360 gives day 360 instead of 365.
            val checkedReturnDate = returnDate ?: run {
                (departDate
                    .plusDays(DEFAULT_INTERVAL_WHEN_RETURN_IS_NULL)
                    .takeIf {
                        it.dateNum <= maxReturnDate.dateNum
                    } ?: maxReturnDate).also {
                    trendState.selectedReturnDate.value = it
                }
            }

            // 更新气泡中显示的日期数据
            updateBubbleData(departDate, checkedReturnDate)

            // 更新普通出发日期 RecyclerView 的价格和返程日期
            val interval = DateTimeUtil.getGapDayCountV2(departDate, checkedReturnDate)
            updatePriceTrendData(departDate, interval)
        }
    }

    /**
     * Called by the bubble's return control. Unlike the resume path, it skips the change check, so
     * every tap reloads.
     */
    private fun updateSelectedReturnDate(returnDate: DateTime) {
        trendState.selectedReturnDate.value = returnDate
        // 更新普通出发日期 RecyclerView 的价格和返程日期
        val departDate = trendState.selectedDepartDate.value as DateTime
        val interval = DateTimeUtil.getGapDayCountV2(departDate, returnDate)
        updatePriceTrendData(departDate, interval)
    }

    private fun saveLastSelectedDate() {
        // Soft casts keep missing dates as null.
        mLastDepartDate = trendState.selectedDepartDate.value as? DateTime
        mLastReturnDate = trendState.selectedReturnDate.value as? DateTime
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resume refreshes and pause snapshots, so the resume check always compares against the
        // dates seen at the last pause.
        viewLifecycleOwner.lifecycle.doOnLifecycle(
            onResume = { updatePriceTrendDataIfChanged() },
            onPause = { saveLastSelectedDate() },
        )
        binding.tvTrendDesc.text = shark(R.string.key_flight_price_trend_round_trip)
        initBubble()
        initBackTextModule()
        binding.priceTrendView.setCustomParams("RT")
        binding.priceTrendView.onEventNameShowing = {
            FlightCalendarTraces.eventNameShow(
                FlightWay.Duplex,
                trendState.attr.common.dCity,
                trendState.attr.common.aCity,
                it,
            )
        }
        binding.priceTrendView.onEventLogoShowing = {
            FlightCalendarTraces.eventLogoShow(
                FlightWay.Duplex,
                trendState.attr.common.dCity,
                trendState.attr.common.aCity,
                it,
            )
        }

        // Each selection from the strip updates, in order, the bubble with the shared dates, the
        // price text and the tag.
        binding.priceTrendView
            .selectedData
            .filterNotNull()
            .onEach {
                hideBackView()
                updateBubbleDataAndSelectedDate(it.date, it.rtDate)
                updateBubblePriceDesc(it.price)
                eventTagInfo.value = it.eventTagInfo?.let { event -> Pair(event, it) }
            }
            .launchIn(viewLifecycleScope)

        binding.priceTrendView
            .selectedItemCenterOffset(binding.root)
            .onEach(::updateArrowAndIndicator)
            .launchIn(viewLifecycleScope)

        // Each new strip value replaces the strip's items and its selection.
        mPriceTrendViewLiveData.onEach { data ->
            binding.priceTrendView.setData(data.datesArray, data.selectedPosition)
        }.launchIn(viewLifecycleScope)

        // Null results become empty lists, so setRTLowPriceData still clears old prices.
        lowPriceInfoList
            .onEach {
                val datesArray = it?.first.orEmpty()
                val monthlyActivityList = it?.second.orEmpty()
                setRTLowPriceData(datesArray, monthlyActivityList)
            }
            .launchIn(viewLifecycleScope)

        initConfirmView()

        // Seeds the description before any selection arrives.
        updateBubblePriceDesc(0.0)

        initEventTagInfo()
    }

    companion object {
        /**
         * Read once when the companion is initialized, so maxReturnDate keeps that value while
         * setRTData reads the count again on every call.
         */
        private val DATE_MAX_INTERVAL = FlightMCDManager.getCalendarMaxDayCount()

        /**
         * Days added to the departure day when no return date is set yet.
         */
        private const val DEFAULT_INTERVAL_WHEN_RETURN_IS_NULL = 7
    }
}
