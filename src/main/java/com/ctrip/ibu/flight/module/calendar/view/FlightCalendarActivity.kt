/*
 * Runs the flight date-picker screen. It reads a CalendarAttr from the launching Intent, builds a
 * month grid of days in a RecyclerView, and lets the user pick either one date or a
 * departure/return pair. The selection lives in FlightCalendarController (selectedDay for one-way,
 * depDay and retDay for round trip) together with the _selectTypeState flow. Combined flows over
 * both redraw the header labels, the confirm button and the day marked unavailable whenever either
 * changes. Low-price and holiday data are requested from ViewModels on the first window focus, and
 * prices again after a new departure or a direct-flight toggle. On confirm, the result leaves
 * through setResult and, depending on the launch, the CRN list page, a CRN callback or a hybrid
 * callback, before finish unregisters those callbacks.
 */
package com.ctrip.ibu.flight.module.calendar.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ctrip.ibu.flight.business.constant.FlightSharks
import com.ctrip.ibu.flight.business.constant.format
import com.ctrip.ibu.flight.business.constant.value
import com.ctrip.ibu.flight.common.H5FlightPluginV2
import com.ctrip.ibu.flight.common.base.activity.FlightBaseConciseActivity
import com.ctrip.ibu.flight.common.base.activity.alert
import com.ctrip.ibu.flight.crn.model.FlightCRNCalendarResult
import com.ctrip.ibu.flight.crn.util.FlightCrnCallbackManager
import com.ctrip.ibu.flight.crn.util.FlightCrnMainListModelUtil
import com.ctrip.ibu.flight.module.calendar.model.CalendarAttr
import com.ctrip.ibu.flight.module.calendar.model.FlightCalendarTraces
import com.ctrip.ibu.flight.module.calendar.model.FlightWay
import com.ctrip.ibu.flight.module.calendar.model.isDirectFlightOn
import com.ctrip.ibu.flight.module.calendar.model.orEmpty
import com.ctrip.ibu.flight.module.calendar.presenter.CalendarStickyToHighlightHelper
import com.ctrip.ibu.flight.module.calendar.presenter.FlightLowPriceViewModel
import com.ctrip.ibu.flight.module.calendar.presenter.HolidaysViewModel
import com.ctrip.ibu.flight.tools.extensions.DateNum
import com.ctrip.ibu.flight.tools.extensions.accessibilityFocused
import com.ctrip.ibu.flight.tools.extensions.coerceFontScaleAtMost
import com.ctrip.ibu.flight.tools.extensions.mdeShortString
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.extensions.ymdShortString
import com.ctrip.ibu.flight.tools.manager.FlightMCDManager
import com.ctrip.ibu.flight.tools.utils.FlightCurrencyUtil
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.tools.utils.FlightViewUtil
import com.ctrip.ibu.flight.tools.utils.colorBy
import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil
import com.ctrip.ibu.flight.trace.ubt.FlightUBTDataBuilder
import com.ctrip.ibu.flight.widget.baseview.adjustAccessibilityOrderAtFirst
import com.ctrip.ibu.flight.widget.calendar.adapter.CalendarItem
import com.ctrip.ibu.flight.widget.calendar.adapter.FlightCalendarController
import com.ctrip.ibu.flight.widget.calendar.adapter.FlightWeekDayMarginDecoration
import com.ctrip.ibu.flight.widget.calendar.adapter.PriceState
import com.ctrip.ibu.flight.widget.calendar.adapter.canExchange
import com.ctrip.ibu.flight.widget.calendar.model.FlightCalendarData
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.ctrip.ibu.flight.widget.calendar.model.dateNum
import com.ctrip.ibu.flight.widget.calendar.model.dayIndex
import com.ctrip.ibu.flight.widget.calendar.model.getDayEntity
import com.ctrip.ibu.flight.widget.calendar.model.toCalendarItems
import com.ctrip.ibu.flight.widget.calendar.view.LaunchFrom
import com.ctrip.ibu.flight.widget.stickytop.StickyController
import com.ctrip.ibu.flight.widget.stickytop.bindTo
import com.ctrip.ibu.framework.baseview.widget.calendar.IBUCalendarUtil
import com.ctrip.ibu.framework.common.helpers.AccountManager
import com.ctrip.ibu.framework.common.trace.TraceUtil
import com.ctrip.ibu.framework.common.trace.entity.CTBusinessRecordData
import com.ctrip.ibu.framework.common.trace.entity.PVPair
import com.ctrip.ibu.utility.DateTimeUtil
import com.ctrip.ibu.utility.DeviceParamterUtil
import com.facebook.react.bridge.WritableNativeMap
import com.eltatro.base.common.contract.insets.InsetsManager
import com.eltatro.flight.databinding.ActivityFlightCalendarBinding
import com.eltatro.train.R
import ctrip.android.reactnative.manager.CRNPluginManager
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.joda.time.DateTime
import org.joda.time.Months
import org.json.JSONObject
import com.ctrip.ibu.flight.module.calendar.model.CalendarAttr.SelectType
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class FlightCalendarActivity : FlightBaseConciseActivity(R.layout.activity_flight_calendar) {

    companion object {
        /**
         * Builds the launch Intent. The CalendarAttr is stored under KEY_CALENDAR_ATTR, the same
         * key that calendarAttr reads back with getParcelableExtra.
         */
        fun createIntent(activity: Activity, attr: CalendarAttr): Intent =
            Intent(activity, FlightCalendarActivity::class.java).apply {
                putExtra(KEY_CALENDAR_ATTR, attr)
            }

        /**
         * Declared inside the companion, so callers can use it as an Activity extension only with
         * this member in scope. It uses plain startActivity, so whatever onConfirmClick passes to
         * setResult is not delivered back to this caller.
         */
        fun Activity.startFlightCalendarActivity(attr: CalendarAttr) {
            startActivity(createIntent(this, attr))
        }

        /**
         * Three-state value for the direct-flight switch sent back in results. It is 0 when
         * calendarAttr.isDirectFlightOn() is null and the switch is hidden. Otherwise it is 1 or
         * 2, taken from the switch's checked state at confirm time.
         */
        const val DIRECT_FLIGHT_NOT_SHOW = 0
        const val DIRECT_FLIGHT_SHOW_OFF = 1
        const val DIRECT_FLIGHT_SHOW_ON = 2

        private const val KEY_CALENDAR_ATTR = "key-calendar-attr"

        /**
         * Passed as interval to requestDuplexLowPrice in requestDuplex.
         */
        private const val ROUND_TRIP_LOW_PRICE_DURATION = 90 // 往返低价请求的天数跨度

        /**
         * Used as the withTimeout limit for the job started in showPopup. hidePopup,
         * onConfirmClick and a newer showPopup may cancel that job earlier.
         */
        private const val DELAY_DISMISS: Long = 4000L // 最长显示 4000ms
        /**
         * Records the chosen date as a user-input trace tied to the current account uid. The date
         * is written with DateTime.toString(), so it keeps its time and offset rather than the
         * yyyy-MM-dd pattern used elsewhere.
         */
        fun traceUserInput(dateTime: DateTime) {
            val data = CTBusinessRecordData.createCalendarUserInput(AccountManager.get().uid)
            val dataMap = buildMap<String, Any> {
                put("K_SelectedDate", dateTime.toString())  //选日期
            }
            TraceUtil.traceTimeData<Any>(
                data.setData(dataMap)
                    .setDesc(FlightCalendarActivity::class.java.simpleName)
            )
        }
    }

    /**
     * Binds views that already sit under rootContainer. onCreate first reads it after
     * super.onCreate.
     */
    internal val binding: ActivityFlightCalendarBinding by lazy {
        ActivityFlightCalendarBinding.bind(findViewById(R.id.rootContainer))
    }

    // 从 intent 获取 calendarAttr
    internal val calendarAttr: CalendarAttr by lazy {
        // Falls back to orEmpty() when the intent or the extra is missing, so every later read
        // works on a non-null CalendarAttr.
        intent?.getParcelableExtra<CalendarAttr>(KEY_CALENDAR_ATTR).orEmpty()
    }

    // 是否是往返机票
    internal val isRoundTrip: Boolean by lazy {
        // Any type other than RADIO_DATE counts as round trip, so launches in both DEPART_DATE and
        // RETURN_DATE mode use the two-date flow.
        calendarAttr.initCalenderType != CalendarAttr.SelectType.RADIO_DATE
    }

    // 是否是通票机票
    internal val isPassCard: Boolean by lazy {
        // A non-null productCode alone turns on pass-card mode, even when the code is an empty
        // string.
        calendarAttr.productCode != null
    }

    /**
     * Built on first access, which getDataFromIntent triggers in onCreate. Besides returning the
     * month model, it sets dataController.availableRange as a side effect, so the controller's
     * selectable range exists before initView fills the grid.
     */
    private val mCalendarData: FlightCalendarData by lazy {
        // Today in each city's own time zone. The two can fall on different dates, which
        // flexStartCalendarTime and fixTimeZoneCalendar both handle.
        val departCityToday = FlightDateTimeUtil.nowWithLocalTimeZone(calendarAttr.departureTimeZone)
        val retCityToday = FlightDateTimeUtil.nowWithLocalTimeZone(calendarAttr.arrivalTimeZone)

        // -10000 表示未指定时区，使用用户时区
        var timeZone = calendarAttr.departureTimeZone
        if (timeZone == -10000) {
            timeZone = FlightDateTimeUtil.getUserTimeZone()
        }

        // Start of the selectable range. Round trip uses now in timeZone. One-way uses
        // flightStatusStartDate if given. Failing that, it uses preMultiTripDate, moved up to
        // departure-city today when it falls earlier and then converted with
        // justChangeDateTimeZone2, and otherwise now. Example: a previous multi-trip leg two days
        // before departure-city today yields today, not that earlier day.
        val availableDateBeginTime = if (isRoundTrip) {
            FlightDateTimeUtil.nowWithLocalTimeZone(timeZone)
        } else {
            calendarAttr.flightStatusStartDate
                ?: calendarAttr.preMultiTripDate
                    ?.let {
                        if (DateNum(DateTimeUtil.getDateTimeNumber(it, 5)) < DateNum(DateTimeUtil.getDateTimeNumber(departCityToday, 5))) {
                            FlightDateTimeUtil.justChangeDateTimeZone2(departCityToday, timeZone)
                        } else {
                            FlightDateTimeUtil.justChangeDateTimeZone2(it, timeZone)
                        }
                    }
                ?: FlightDateTimeUtil.nowWithLocalTimeZone(timeZone)
        }

        // End of the selectable range: now in timeZone plus the maximum day count from
        // FlightMCDManager. The month count below is measured to this same date.
        val availableDateEndTime = FlightDateTimeUtil.nowWithLocalTimeZone(timeZone).plusDays(FlightMCDManager.getCalendarMaxDayCount())
        // First date the grid shows. Round trip takes whichever city's today has the smaller date
        // number, and the return city on a tie. One-way takes flightStatusStartDate or
        // departure-city today. This start can be earlier than availableDateBeginTime.
        val flexStartCalendarTime = if (isRoundTrip) {
            if (DateNum(DateTimeUtil.getDateTimeNumber(departCityToday, 5)) >= DateNum(DateTimeUtil.getDateTimeNumber(retCityToday, 5))) retCityToday else departCityToday
        } else {
            calendarAttr.flightStatusStartDate ?: departCityToday
        }
        // Counts whole months between the first days of the start and end months, plus one so both
        // ends are included. Example: an end twelve months after the start month gives 12 + 1 =
        // 13. A non-positive count falls back to 13 in the constructor call below.
        val monthSize: Int = Months.monthsBetween(flexStartCalendarTime.withDayOfMonth(1).withTimeAtStartOfDay(), availableDateEndTime.withDayOfMonth(1).withTimeAtStartOfDay()).months + 1
        val calendarData = FlightCalendarData(
            calendarAttr.departureTimeZone,
            calendarAttr.arrivalTimeZone,
            monthSize.takeIf { it > 0 } ?: 13,
            flexStartCalendarTime
        )

        dataController.availableRange = availableDateBeginTime to availableDateEndTime
        calendarData
    }

    // ViewModel
    private val lowPriceViewModel: FlightLowPriceViewModel by viewModels()

    private val holidaysViewModel: HolidaysViewModel by viewModels()

    /**
     * Handle of the job started by showPopup. Cancelling it is how hidePopup, onConfirmClick and
     * the next showPopup stop a pending scroll.
     */
    private var _popJob: Job? = null

    /**
     * Assigned in initView by bindTo. While it is still null, setSelection, scrollCalendarView and
     * the helper's scrollToHeader do nothing.
     */
    private var stickyController: StickyController? = null

    /**
     * Holds which date the next tap fills, plus a flag. The flag is true when the mode came from
     * the intent or a header tap, and false after a pick or a clear. The round-trip combine in
     * initView uses the false case to drop the blue highlight once both dates are set.
     */
    private val _selectTypeState = MutableStateFlow<Pair<CalendarAttr.SelectType, Boolean>>(
        CalendarAttr.SelectType.RADIO_DATE to false
    )
    /**
     * Every assignment goes through the StateFlow, which does not emit when the new pair equals
     * the current one, so repeating the same mode and flag triggers no redraw.
     */
    private var selectType: Pair<CalendarAttr.SelectType, Boolean>
        get() = _selectTypeState.value
        set(newValue) {
            _selectTypeState.value = newValue
        }

    // Request on FirstIn not on OnCreate.
    private var isFirstIn: Boolean = true

    /**
     * Owns the selection state and the adapter. isRoundTrip and isPassCard are passed as lambdas
     * so the lazy values are read when used, not while this field is built during construction.
     * ::onClickDay is how taps on day cells reach this activity.
     */
    private val dataController = FlightCalendarController(
        LaunchFrom.CalendarPage,
        { isRoundTrip },
        { isPassCard },
        ::onClickDay
    )

    /**
     * Gets scrollToHeader through stickyController, so header scrolling does nothing until
     * initView binds it. onUserReact is reported from day taps and from drags.
     */
    private val stickHighlightHelper = CalendarStickyToHighlightHelper(
        owner = this,
        dataController = dataController,
        isRt = { isRoundTrip },
        scrollToHeader = { stickyController?.smoothScrollToPositionHeader(it) }
    )

    /**
     * Format used for every date string handed to CRN, the hybrid page and the dev traces.
     */
    private val pattern = "yyyy-MM-dd"

    /**
     * Sends the chosen dates to the CRN callback registered as calendar_selector and returns early
     * when none exists. One-way sends departDate from selectedDay. Round trip writes both dates
     * only while selectType is DEPART_DATE, which onSelectedReturnDate sets once a return is
     * picked. isEnableDirectFlight is added only when the switch is shown.
     */
    private fun callback2Crn() {
        val callBack = FlightCrnCallbackManager.get().getCallBack("calendar_selector") ?: return
        //回调
        val resultMap = WritableNativeMap()
        if (!isRoundTrip) {
            resultMap.putString("departDate", dataController.selectedDay?.date?.toString(pattern))
        } else {
            if (selectType.first == CalendarAttr.SelectType.DEPART_DATE) {
                resultMap.putString("departDate", mCalendarData.getDepartDateTime(dataController)?.toString(pattern))
                resultMap.putString("returnDate", mCalendarData.getReturnDateTime(dataController)?.toString(pattern))
            }
        }
        if (calendarAttr.isDirectFlightOn() != null) {
            val isDirectFlight = if (binding.swDirectFlight.isChecked) DIRECT_FLIGHT_SHOW_ON else DIRECT_FLIGHT_SHOW_OFF
            resultMap.putInt("isEnableDirectFlight", isDirectFlight)
        }
        CRNPluginManager.gotoCallback(callBack, resultMap)
    }

    /**
     * Reports only the one-way selectedDay to the hybrid page. It needs a non-empty
     * hybridIdentifier and a selected day. Round-trip departure and return are not sent here.
     */
    private fun callback2Hybrid() {
        calendarAttr.hybridIdentifier?.takeIf { it.isNotEmpty() }?.let { identify ->
            dataController.selectedDay?.date?.let { date ->
                val data = JSONObject()
                data.put("selectedDate", date.toString(pattern))
                H5FlightPluginV2.executeCallback(identify, data)
            }
        }
    }

    /**
     * Turns the intent data into the initial selection. It must run before initView, which reads
     * selectType and the chosen days to pick the first scroll position and the header colours.
     */
    private fun getDataFromIntent() {
        // 通票不能直接从返程日开始选择，改为从出发日开始
        val st = when (calendarAttr.initCalenderType) {
            CalendarAttr.SelectType.RADIO_DATE -> {
                CalendarAttr.SelectType.RADIO_DATE
            }
            CalendarAttr.SelectType.DEPART_DATE -> {
                CalendarAttr.SelectType.DEPART_DATE
            }
            CalendarAttr.SelectType.RETURN_DATE -> {
                if (isPassCard) {
                    CalendarAttr.SelectType.DEPART_DATE
                } else {
                    CalendarAttr.SelectType.RETURN_DATE
                }
            }
        }
        // The flag is true because this mode comes from the caller, not from a pick.
        selectType = Pair(st, true)

        if (isRoundTrip) {
            // A preset departure is kept only if it is not before departure-city today. A preset
            // return is kept only if it is not before return-city today and either a departure
            // survived or supportAnytime is on. Example: a stale departure from yesterday is
            // dropped, and with supportAnytime off the return is dropped with it.
            val begin = calendarAttr.selectDateBegin?.takeIf { startDate ->
                val depCityToday = mCalendarData.depCityToday
                val todayNum = if (depCityToday == null) DateNum.NULL else DateNum(DateTimeUtil.getDateTimeNumber(depCityToday, 5))
                todayNum <= DateNum(DateTimeUtil.getDateTimeNumber(startDate, 5))
            }
            val end = calendarAttr.selectDateEnd?.takeIf { endDate ->
                val retCityToday = mCalendarData.retCityToday
                val todayNum = if (retCityToday == null) DateNum.NULL else DateNum(DateTimeUtil.getDateTimeNumber(retCityToday, 5))
                todayNum <= DateNum(DateTimeUtil.getDateTimeNumber(endDate, 5))
            }?.takeIf {
                begin != null || calendarAttr.supportAnytime
            }

            dataController.depDay = mCalendarData.getDayEntity(begin)
            dataController.retDay = mCalendarData.getDayEntity(end)
        } else {
            // One-way keeps the preset date only when it is not before departure-city today.
            val date = calendarAttr.selectDate?.takeIf { sDate ->
                val depCityToday = mCalendarData.depCityToday
                val todayNum = if (depCityToday == null) DateNum.NULL else DateNum(DateTimeUtil.getDateTimeNumber(depCityToday, 5))
                todayNum <= DateNum(DateTimeUtil.getDateTimeNumber(sDate, 5))
            }
            dataController.selectedDay = mCalendarData.getDayEntity(date)
        }

        // Matches the early returns in requestLowPrice: prices need both city codes to be
        // non-empty.
        val containLowPrice = calendarAttr.departureCity.isNullOrEmpty().not() && calendarAttr.arrivalCity.isNullOrEmpty().not()
        dataController.isContainLowPrice = containLowPrice
    }

    /**
     * Header text for a date is the short month-day form. With no date, it is the anytime title
     * when supportAnytime is on. A null result makes callers fall back to the depart or return
     * placeholder.
     */
    private fun getTimeText(selectedDate: DateTime?): String? {
        return if (selectedDate != null) {
            selectedDate.mdeShortString()
        } else {
            if (calendarAttr.supportAnytime) shark(R.string.key_flight_home_page_anytime_title) else null
        }
    }

    /**
     * Same choice as getTimeText but with the fuller ymdShortString form, used for screen-reader
     * descriptions.
     */
    private fun getTimeTextForContentDesc(selectedDate: DateTime?): String? {
        return if (selectedDate != null) {
            selectedDate.ymdShortString()
        } else {
            if (calendarAttr.supportAnytime) shark(R.string.key_flight_home_page_anytime_title) else null
        }
    }

    /**
     * Returns DIRECT only when the switch is shown and checked. A hidden switch always gives ANY,
     * whatever its checked state.
     */
    private fun getTransferType(): String {
        return if (calendarAttr.isDirectFlightOn() != null && binding.swDirectFlight.isChecked) "DIRECT" else "ANY"
    }

    /**
     * Runs from the first window focus rather than onCreate, so both requests start once the
     * window is shown. Holidays use the month span held in mCalendarData.
     */
    private fun onFirstIn() {
        requestLowPrice()
        holidaysViewModel.requestHolidays(mCalendarData)
    }

    /**
     * Cancels the showPopup job. Nothing happens if no job was ever started.
     */
    private fun hidePopup() {
        _popJob?.cancel()
    }

    private fun initToolbar() {
        toolbar.setNavigationIcon(R.string.ic_cross, R.color.color_black_alias)
            .setTitle(shark(R.string.key_flight_select_date))
            .setTitleColor(R.color.color_black_alias)

        // Limits toolbar text to at most 1.3 times font scaling, whatever larger scale the system
        // setting asks for.
        toolbar.coerceFontScaleAtMost(1.3f)
        toolbar.navigationContentDescription = FlightSharks.FlightClose.value

        // 调整 toolbar 的无障碍朗读顺序
        lifecycleScope.launch {
            toolbar.adjustAccessibilityOrderAtFirst()
        }
    }

    private fun initView() {
        // Toolbar
        initToolbar()
        // Confirm btn enable
        if (isRoundTrip) {
            // Round trip enables confirm when supportAnytime is on, or when both days convert to
            // non-null dates through fixDepartDateTime and fixReturnDateTime. It is re-evaluated
            // on every emission of either day flow.
            combine(
                dataController.depDayState,
                dataController.retDayState
            ) { departure, returned ->
                calendarAttr.supportAnytime ||
                    (departure?.let { mCalendarData.fixDepartDateTime(it) } != null &&
                        returned?.let { mCalendarData.fixReturnDateTime(it) } != null)
            }
                .onEach {
                    binding.tvConfirm.isEnabled = it
                }
                .launchIn(lifecycleScope)
        } else {
            // One-way needs a selected day unless supportAnytime is on.
            dataController.selectedDayState.map { calendarAttr.supportAnytime || it != null }
                .onEach { binding.tvConfirm.isEnabled = it }
                .launchIn(lifecycleScope)
        }
        //tip
        binding.tvPriceDateTip.visibility = View.VISIBLE
        // Pass cards show the exchange tip in black. Other modes show the price-currency tip in
        // orange, with the current currency name filled in.
        binding.tvPriceDateTip.text = if (isPassCard) {
            shark(R.string.key_flight_exchange_tips)
        } else {
            shark(R.string.key_flight_calendar_price_dates, FlightCurrencyUtil.getCurrentCurrencyName())
        }
        binding.tvPriceDateTip.setTextColor(
            if (isPassCard) colorBy(R.color.flight_text_black) else colorBy(R.color.flight_color_orange)
        )

        //清除按钮
        binding.containerWithCross.ifvDepClear.setOnClickListener {
            // In round trip this clears only the departure and leaves retDay as it is. One-way
            // clears selectedDay.
            if (isRoundTrip) {
                dataController.depDay = null
            } else {
                dataController.selectedDay = null
            }
            binding.containerWithCross.tvCalendarSelectedDateDep.accessibilityFocused()//出发日标题框获取焦点
        }
        binding.containerWithCross.ifvRetClear.setOnClickListener {
            dataController.retDay = null
            binding.containerWithCross.tvCalendarSelectedDateRet.accessibilityFocused()//返程日标题框获取焦点
        }

        // Header taps switch which date the next tap fills and scroll to that date. Pass cards get
        // no header taps, so their mode changes only through picks and clears.
        if (isRoundTrip) {
            if (!isPassCard) {
                binding.containerWithCross.cslDepContainer.setOnClickListener {
                    selectType = Pair(CalendarAttr.SelectType.DEPART_DATE, true)
                    // 切换回出发日时滚动到出发日
                    scrollCalendarView(mCalendarData.getDepartDateTime(dataController))
                    FlightLogUtil.logDevClick("click_depart_date", mCalendarData.getDepartDateTime(dataController))
                }
                binding.containerWithCross.cslRetContainer.setOnClickListener {
                    selectType = Pair(CalendarAttr.SelectType.RETURN_DATE, true)
                    // 切换回返程日时滚动到返程日
                    scrollCalendarView(mCalendarData.getReturnDateTime(dataController))
                    FlightLogUtil.logDevClick("click_return_date", mCalendarData.getReturnDateTime(dataController))
                }
            }
        } else {
            // INVISIBLE, unlike GONE, keeps the return box's space in the layout.
            binding.containerWithCross.cslRetContainer.visibility = View.INVISIBLE
        }

        // Header
        binding.llWeekDayHeader.apply {
            setBackgroundResource(R.color.color_content_white)
            setWeeks(IBUCalendarUtil.daysByLocale(context))
        }

        // RecycleView
        binding.flightCalendarView.apply {
            // Seven columns, one per weekday. itemAnimator is null, so adapter updates redraw
            // cells without change animations.
            layoutManager = GridLayoutManager(context, 7)
            isVerticalScrollBarEnabled = false
            itemAnimator = null
            adapter = dataController.adapter
            addItemDecoration(FlightWeekDayMarginDecoration.getDefault())
        }
        // Fills the adapter with the title and day items built from mCalendarData. This must
        // happen before the initial setSelection, which looks days up in this data source.
        dataController.adapter.dataSource.replace(mCalendarData.toCalendarItems())

        // Only CalendarItem.Title rows stick to the top. Out-of-range positions give null from
        // getOrNull and never stick.
        stickyController = binding.stickTopView.bindTo(
            binding.flightCalendarView,
            shouldSticky = { position -> dataController.adapter.dataSource.getOrNull(position) is CalendarItem.Title }
        )
        // Initial jump without animation. One-way prefers preMultiTripDate, then selectedDay.
        // DEPART_DATE goes to the departure. RETURN_DATE goes to the return, or to the departure
        // when no return is set.
        when (selectType.first) {
            CalendarAttr.SelectType.RADIO_DATE -> {
                calendarAttr.preMultiTripDate?.let { setSelection(it) }
                    ?: setSelection(dataController.selectedDay?.date)
            }
            CalendarAttr.SelectType.DEPART_DATE -> {
                setSelection(mCalendarData.getDepartDateTime(dataController))
            }
            CalendarAttr.SelectType.RETURN_DATE -> {
                mCalendarData.getReturnDateTime(dataController)?.let {
                    setSelection(it)
                } ?: setSelection(mCalendarData.getDepartDateTime(dataController))
            }
        }

        // Any scroll state change, including the start of a drag, cancels the pending showPopup
        // job.
        binding.flightCalendarView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                hidePopup()
            }
        })

        // Action
        binding.tvConfirm.setOnClickListener { onConfirmClick() }

        // Direct flight
        setDirectFlight()

        // LowPrice
        lowPriceViewModel.lowPrices.onEach {
            // Each low-price emission updates the info for all months. performCheckToSticky then
            // runs once, because the prices changed without any scroll to trigger it.
            dataController.setInfoData(mCalendarData.months, it)

            stickHighlightHelper.performCheckToSticky(binding.flightCalendarView)  //底价数据更新，主动触发一次
        }.launchIn(lifecycleScope)

        // Holidays
        holidaysViewModel.holidays.onEach {
            // A null holiday list is passed on as an empty list.
            dataController.setHolidays(mCalendarData.months, it ?: emptyList())
        }.launchIn(lifecycleScope)

        // Trace
        lifecycleScope.launch {
            lowPriceViewModel.awaitLowPricesFirstLoadDone()
            awaitFrame()
            traceShow()
        }

        // 通票：加载状态与失败提示
        if (isPassCard) {
            // Pass cards cover the screen with a loading dialog while prices load. Each failure
            // event goes to showPassCardFailure.
            lowPriceViewModel.isLoading.onEach {
                if (it) {
                    showFlightLoadingDialog()
                } else {
                    hideFlightLoadingDialog()
                }
            }.launchIn(lifecycleScope)

            lowPriceViewModel.failureEvent.onEach(::showPassCardFailure).launchIn(lifecycleScope)
        }

        // Selected day
        if (isRoundTrip) {
            // Redraws both header labels on any change to departure, return or mode, and the
            // active side is blue. In DEPART_DATE mode with no departure and no supportAnytime,
            // the return box is greyed and disabled. RETURN_DATE enables it again.
            combine(
                dataController.depDayState,
                dataController.retDayState,
                _selectTypeState
            ) { depDay, retDay, selectType ->
                val departDateTime = depDay?.let { d -> mCalendarData.fixDepartDateTime(d) }
                val returnDateTime = retDay?.let { r -> mCalendarData.fixReturnDateTime(r) }
                // updateReturnTime sets the return label to tertiary black, so the colour choices
                // below must come after that call to take effect.
                updateDepartTime(departDateTime)
                updateReturnTime(returnDateTime)
                when (selectType.first) {
                    CalendarAttr.SelectType.DEPART_DATE -> {
                        binding.containerWithCross.tvCalendarSelectedDateDep.setTextColor(colorBy(R.color.color_branding_blue))
                        if (departDateTime == null && !calendarAttr.supportAnytime) {
                            binding.containerWithCross.tvCalendarSelectedDateRet.setTextColor(colorBy(R.color.color_secondary_gray))
                            binding.containerWithCross.cslRetContainer.isEnabled = false
                        } else {
                            binding.containerWithCross.tvCalendarSelectedDateRet.setTextColor(colorBy(R.color.color_black_alias))
                        }
                    }
                    CalendarAttr.SelectType.RETURN_DATE -> {
                        binding.containerWithCross.tvCalendarSelectedDateDep.setTextColor(colorBy(R.color.color_black_alias))
                        binding.containerWithCross.tvCalendarSelectedDateRet.setTextColor(colorBy(R.color.color_branding_blue))
                        binding.containerWithCross.cslRetContainer.isEnabled = true
                    }
                    CalendarAttr.SelectType.RADIO_DATE -> {
                        // RADIO_DATE cannot reach this branch. isRoundTrip is false for it, and in
                        // round trip getDataFromIntent and every later assignment use only
                        // DEPART_DATE or RETURN_DATE.
                        error("Can't be happened!")
                    }
                }

                // Once both dates exist after a pick or clear (flag false), neither label stays
                // highlighted.
                if (depDay != null && retDay != null && !selectType.second) {
                    binding.containerWithCross.tvCalendarSelectedDateRet.setTextColor(colorBy(R.color.color_black_alias))
                    binding.containerWithCross.tvCalendarSelectedDateDep.setTextColor(colorBy(R.color.color_black_alias))
                }
            }
                .launchIn(lifecycleScope)
        } else {
            // One-way shows the departure label in blue only while nothing is selected and
            // supportAnytime is off.
            dataController.selectedDayState.onEach {
                updateDepartTime(it?.date)
                binding.containerWithCross.tvCalendarSelectedDateDep.setTextColor(
                    if (calendarAttr.supportAnytime || it != null) colorBy(R.color.color_black_alias)
                    else colorBy(R.color.color_branding_blue)
                )
            }.launchIn(lifecycleScope)
        }

        // 根据已选日期标记不可选日
        if (isRoundTrip) {
            // Computes the single explicitly unavailable day from the two cities' todays and the
            // current picks. A null result from fixTimeZoneCalendar is assigned as well.
            combine(
                dataController.depDayState,
                dataController.retDayState,
                _selectTypeState
            ) { depDay, retDay, selectType ->
                mCalendarData.fixTimeZoneCalendar(
                    selectType.first,
                    depDay?.let { mCalendarData.fixDepartDateTime(it) },
                    retDay
                )
            }
                .onEach {
                    dataController.explicitUnavailableDay = it
                }
                .launchIn(lifecycleScope)
        }
    }

    /**
     * Jumps without animation so that the day's row lands at the sticky offset. It does nothing
     * when the date has no day entry.
     */
    private fun setSelection(day: DateTime?) {
        mCalendarData.getDayEntity(day)?.let { dayEntity ->
            dataController.adapter.dataSource.dayIndex(dayEntity).let {
                stickyController?.scrollToPositionWithOffset(it)
            }
        }
    }

    /**
     * Handles low-price outcomes for pass cards. Success ends at once for one-way. For round trip,
     * after one frame, it checks whether the chosen return is still exchangeable in currentUiState
     * and offers to clear just the return if not. The error cases either retry the request or, in
     * round trip, clear both dates.
     */
    internal suspend fun showPassCardFailure(failure: FlightLowPriceViewModel.Failure) {
        when (failure) {
            is FlightLowPriceViewModel.Failure.Success -> {
                if (!isRoundTrip) return

                awaitFrame()
                val uiState = dataController.currentUiState
                val retDay = dataController.retDay ?: return
                // A missing price entry counts as not exchangeable, so the alert is shown.
                val priceInfo = uiState.priceInfoMap[retDay.dateKey] as PriceState?
                if (priceInfo != null && priceInfo.canExchange) {
                    return
                }

                alert(
                    message = shark(R.string.key_flight_exchange_alert_content_invalid_ret_date),
                    positiveText = shark(R.string.key_flight_exchange_alert_ok),
                    onPositiveClick = {
                        passCardClearRetDate()
                    },
                    positiveTextDebug = "[OK]"
                )
            }

            is FlightLowPriceViewModel.Failure.BusinessError -> {
                alert(
                    message = failure.msg,
                    negativeText = shark(R.string.key_flight_exchange_alert_cancel),
                    onNegativeClick = {
                        if (isRoundTrip) {
                            passCardClearRtDates()
                        }
                    },
                    positiveText = shark(R.string.key_flight_exchange_alert_try),
                    onPositiveClick = {
                        requestLowPrice()
                    },
                    negativeTextDebug = "[Cancel]",
                    positiveTextDebug = "[Try again]"
                )
            }

            is FlightLowPriceViewModel.Failure.NoExchange -> {
                alert(
                    message = failure.msg,
                    positiveText = shark(R.string.key_flight_exchange_alert_ok),
                    onPositiveClick = {
                        if (isRoundTrip) {
                            passCardClearRtDates()
                        }
                    },
                    positiveTextDebug = "[OK]"
                )
            }

            FlightLowPriceViewModel.Failure.NetworkError -> {
                alert(
                    message = shark(R.string.key_flight_exchange_alert_content_net_error),
                    negativeText = shark(R.string.key_flight_exchange_alert_cancel),
                    onNegativeClick = {
                        if (isRoundTrip) {
                            passCardClearRtDates()
                        }
                    },
                    positiveText = shark(R.string.key_flight_exchange_alert_retry),
                    onPositiveClick = {
                        requestLowPrice()
                    },
                    negativeTextDebug = "[Cancel]",
                    positiveTextDebug = "[Retry]"
                )
            }
        }
    }

    /**
     * Cancels any earlier job first, so at most one runs, and a null date leaves none running. The
     * new job scrolls to the date inside withTimeout(DELAY_DISMISS).
     */
    private fun showPopup(
        selectDate: DateTime?,
        calendarData: FlightCalendarData
    ) {
        _popJob?.cancel()

        selectDate ?: return

        _popJob = lifecycleScope.launch {
            withTimeout(DELAY_DISMISS) {
                setSelection(selectDate)
            }
        }
    }

    /**
     * Both city codes must be non-empty, or nothing is requested. Round trip asks for duplex
     * prices from the departure: a pass card without a departure sends no request, and other round
     * trips fall back to now. One-way asks for simplex prices around selectedDay, or now.
     */
    private fun requestLowPrice() {
        val depCityCode = calendarAttr.departureCity?.takeIf { it.isNotEmpty() } ?: return
        val retCityCode = calendarAttr.arrivalCity?.takeIf { it.isNotEmpty() } ?: return

        if (isRoundTrip) {
            val departDateTime = mCalendarData.getDepartDateTime(dataController)
            if (isPassCard) {
                if (departDateTime != null) {
                    requestDuplex(depCityCode, retCityCode, departDateTime)
                }
            } else {
                requestDuplex(depCityCode, retCityCode, departDateTime ?: DateTimeUtil.now())
            }
        } else {
            lowPriceViewModel.requestSimplexLowPrice(
                dCity = depCityCode,
                aCity = retCityCode,
                dAirport = calendarAttr.departureAirport,
                aAirport = calendarAttr.arrivalAirport,
                time = dataController.selectedDay?.date ?: DateTimeUtil.now(),
                transferType = getTransferType(),
                cabinClass = calendarAttr.cabinClass,
                nonstandardType = calendarAttr.nonstandardType,
                productCode = calendarAttr.productCode
            )
        }
    }

    /**
     * Shared round-trip request. It always spans ROUND_TRIP_LOW_PRICE_DURATION days from
     * departDate and reads the switch through getTransferType at call time.
     */
    private fun requestDuplex(
        depCityCode: String,
        retCityCode: String,
        departDate: DateTime,
    ) {
        lowPriceViewModel.requestDuplexLowPrice(
            dCity = depCityCode,
            aCity = retCityCode,
            dAirport = calendarAttr.departureAirport,
            aAirport = calendarAttr.arrivalAirport,
            time = departDate,
            transferType = getTransferType(),
            interval = ROUND_TRIP_LOW_PRICE_DURATION,
            cabinClass = calendarAttr.cabinClass,
            nonstandardType = calendarAttr.nonstandardType,
            productCode = calendarAttr.productCode
        )
    }

    /**
     * Animated counterpart of setSelection, used after header taps. It returns early when the date
     * or stickyController is null.
     */
    private fun scrollCalendarView(date: DateTime?) {
        date ?: return
        val scrollController = stickyController ?: return
        val selected = mCalendarData.getDayEntity(date)
        val pos = dataController.adapter.dataSource.dayIndex(selected)
        scrollController.smoothScrollToPosition(pos)
    }

    /**
     * When isDirectFlightOn() returns null, the switch is hidden. Otherwise its value becomes the
     * checked state, and the trace channel depends on isFromFlightList. Each later toggle requests
     * prices again with the new transfer type.
     */
    private fun setDirectFlight() {
        calendarAttr.isDirectFlightOn()?.let { isCheck ->
            // 显示
            binding.swDirectFlight.visibility = View.VISIBLE
            val source = if (calendarAttr.isFromFlightList) {
                "list" //trace list
            } else {
                "home" //trace home
            }

            binding.swDirectFlight.text = shark(R.string.key_flight_main_non_stop_only)
            binding.swDirectFlight.setOnCheckedChangeListener { _, _ ->
                // 切换直飞后重新请求低价
                requestLowPrice()
                FlightLogUtil.logTrace(
                    "ibu_flt_app_homepage_directflight_click",
                    mapOf("channel" to source)
                )
            }
            FlightLogUtil.logTrace(
                "ibu_flt_app_homepage_directflight_show",
                mapOf("channel" to source)
            )
            binding.swDirectFlight.isChecked = isCheck
        } ?: run {
            binding.swDirectFlight.visibility = View.GONE
        }
    }

    /**
     * Logs the page show with the current selection and the controller's price and event maps.
     * Round trip sends depDay and retDay, and one-way sends selectedDay with no return.
     */
    private fun traceShow() {
        if (isRoundTrip) {
            FlightCalendarTraces.calendarShow(
                flightWay = FlightWay.Duplex,
                departureCity = calendarAttr.departureCity,
                arrivalCity = calendarAttr.arrivalCity,
                departureDay = dataController.depDay,
                returnDay = dataController.retDay,
                eventTypeMap = dataController.eventTypeMap,
                priceInfoMap = dataController.priceInfoMap,
                source = calendarAttr.source
            )
        } else {
            FlightCalendarTraces.calendarShow(
                flightWay = FlightWay.Simplex,
                departureCity = calendarAttr.departureCity,
                arrivalCity = calendarAttr.arrivalCity,
                departureDay = dataController.selectedDay,
                returnDay = null,
                eventTypeMap = dataController.eventTypeMap,
                priceInfoMap = dataController.priceInfoMap,
                source = calendarAttr.source
            )
        }
    }

    /**
     * Updates the departure label's text, clear icon, text size and accessibility text. The clear
     * icon appears only when a date exists and supportAnytime is on.
     */
    private fun updateDepartTime(departDate: DateTime?) {
        val departStr: String? = getTimeText(departDate)
        binding.containerWithCross.tvCalendarSelectedDateDep.text =
            departStr ?: shark(R.string.key_flight_depart_date)
        // 任意日期下，有已选择时间，显示删除按钮.
        binding.containerWithCross.ifvDepClear.visibility = if (departDate != null && calendarAttr.supportAnytime) View.VISIBLE else View.GONE

        // 行宽判定后设置字体大小, 16sp / 20sp
        binding.containerWithCross.tvCalendarSelectedDateDep.setTextAppearance(R.style.TextAppearance_Trip_Medium_SubHead_20sp)
        // 通过明文字符TextView的测量宽度与当前屏幕宽度比较，如果超长用小字, 如果小于等于值还用大字
        if (FlightViewUtil.getMeasureWidth(binding.containerWithCross.tvCalendarSelectedDateDep) + (if (binding.containerWithCross.ifvDepClear.visibility == View.VISIBLE) 25f.dp else 0) >
            (DeviceParamterUtil.getScreenPixelsWidth(this) - 52f.dp) / 2
        ) {
            // The label was reset to 20sp just above, so a shortened text grows back. Width
            // example: if half of the screen width minus 52f.dp is 462, a text measuring 480, or
            // 450 plus the 25f.dp clear-icon allowance, gets the 16sp style.
            binding.containerWithCross.tvCalendarSelectedDateDep.setTextAppearance(R.style.TextAppearance_Trip_Medium_Title_16sp)
        }

        //ContentDescription
        val departStrForContentDesc = getTimeTextForContentDesc(departDate) ?: ""
        // Screen readers hear the departure prompt filled with the full date, or with an empty
        // string when nothing is chosen. The clear icon reuses that text plus the reset wording.
        var ccText1 = FlightSharks.FlightAccessibilityHomeSearchDepDate.format(departStrForContentDesc)
        binding.containerWithCross.tvCalendarSelectedDateDep.contentDescription = ccText1
        // 清除按钮的无障碍描述
        ccText1 += " ${FlightSharks.FlightAccessibilityCalendarReset.value}"
        binding.containerWithCross.ifvDepClear.contentDescription = ccText1
        // Reports the clear icon under Button's class name, so accessibility services announce it
        // as a button.
        ViewCompat.setAccessibilityDelegate(binding.containerWithCross.ifvDepClear, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = Button::class.java.name
            }
        })
    }

    /**
     * Same steps as updateDepartTime for the return side, plus a tertiary-black colour that the
     * round-trip combine overrides right after the call.
     */
    private fun updateReturnTime(returnDate: DateTime?) {
        val returnStr = getTimeText(returnDate)
        binding.containerWithCross.tvCalendarSelectedDateRet.text =
            returnStr ?: shark(R.string.key_flight_return_date)
        // 任意日期下，有已选择日，显示删除按钮.非任意日期不显示
        binding.containerWithCross.ifvRetClear.visibility = if (returnDate != null && calendarAttr.supportAnytime) View.VISIBLE else View.GONE

        // 行宽判定后设置字体大小, 16sp / 20sp
        binding.containerWithCross.tvCalendarSelectedDateRet.setTextAppearance(R.style.TextAppearance_Trip_Medium_SubHead_20sp)
        // 通过明文字符TextView的测量宽度与当前屏幕宽度比较，如果超长用小字, 如果小于等于值还用大字
        if (FlightViewUtil.getMeasureWidth(binding.containerWithCross.tvCalendarSelectedDateRet) + (if (binding.containerWithCross.ifvRetClear.visibility == View.VISIBLE) 25f.dp else 0) >
            (DeviceParamterUtil.getScreenPixelsWidth(this) - 52f.dp) / 2) {
            binding.containerWithCross.tvCalendarSelectedDateRet.setTextAppearance(R.style.TextAppearance_Trip_Medium_Title_16sp)
        }

        binding.containerWithCross.tvCalendarSelectedDateRet.setTextColor(colorBy(R.color.color_tertiary_black))

        //ContentDescription
        val returnStrForContentDesc = getTimeTextForContentDesc(returnDate) ?: ""
        var ccText2 = FlightSharks.FlightAccessibilityHomeSearchRetDate.format(returnStrForContentDesc)
        binding.containerWithCross.tvCalendarSelectedDateRet.contentDescription = ccText2
        // 清除按钮的无障碍描述
        ccText2 += " ${FlightSharks.FlightAccessibilityCalendarReset.value}"
        binding.containerWithCross.ifvRetClear.contentDescription = ccText2
        ViewCompat.setAccessibilityDelegate(binding.containerWithCross.ifvRetClear, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = Button::class.java.name
            }
        })
    }

    /**
     * Entry point for day taps from FlightCalendarController. It first tells stickHighlightHelper
     * that the user acted, then dispatches on the current mode.
     */
    internal fun onClickDay(dayEntity: FlightDayEntity) {
        stickHighlightHelper.onUserReact()
        when (selectType.first) {
            CalendarAttr.SelectType.RADIO_DATE -> {
                onSelectedOneWayDate(dayEntity)
            }

            CalendarAttr.SelectType.DEPART_DATE -> {
                // For pass cards, tapping the current departure again clears both dates instead of
                // selecting it again.
                if (isPassCard && dayEntity == dataController.depDay) {
                    passCardClearRtDates()
                } else {
                    onSelectedDepartDate(dayEntity)
                }
            }

            CalendarAttr.SelectType.RETURN_DATE -> {
                // A pass-card return on the departure day is allowed only when that day's
                // PriceState allows exchange. Otherwise both dates are cleared.
                if (isPassCard && dayEntity == dataController.depDay) {
                    val priceInfo = dataController.currentUiState.priceInfoMap[dayEntity.dateKey] as PriceState?
                    if (priceInfo != null && priceInfo.canExchange) {
                        onSelectedReturnDate(dayEntity)
                    } else {
                        passCardClearRtDates()
                    }
                } else {
                    // A tap before the departure starts a new departure. A tap on or after it
                    // becomes the return only if it is not before return-city today, and is
                    // ignored otherwise. Example: with the departure on the 10th, tapping the 8th
                    // restarts with the 8th as departure and moves back to RETURN_DATE.
                    val departDateTime = mCalendarData.getDepartDateTime(dataController)
                    val departNum = if (departDateTime == null) DateNum.NULL else DateNum(DateTimeUtil.getDateTimeNumber(departDateTime, 5))
                    if (departNum > dayEntity.dateNum) {
                        onSelectedDepartDate(dayEntity)
                    } else {
                        val retCityToday = mCalendarData.retCityToday
                        val retTodayNum = if (retCityToday == null) DateNum.NULL else DateNum(DateTimeUtil.getDateTimeNumber(retCityToday, 5))
                        if (dayEntity.dateNum >= retTodayNum) {
                            onSelectedReturnDate(dayEntity)
                        }
                    }
                }
            }
        }
    }

    private fun onSelectedOneWayDate(dayEntity: FlightDayEntity) {
        // Tapping the already selected day moves accessibility focus to confirm. The day is still
        // set again and traced.
        if (dataController.selectedDay == dayEntity) {
            binding.tvConfirm.accessibilityFocused()
        }
        dataController.selectedDay = dayEntity
        traceUserInput(dayEntity.date)
        FlightLogUtil.logDevTrace("selected_date",
            FlightUBTDataBuilder.getGlobalOutDateMap(
                DateTimeUtil.getDisplayText(dayEntity.date, pattern),
                "",
                "CalendarPage"
            ))
        FlightCalendarTraces.calendarClick(
            FlightWay.Simplex,
            calendarAttr.departureCity,
            calendarAttr.arrivalCity,
            dayEntity,
            null,
            dataController.eventTypeMap,
            dataController.priceInfoMap,
            calendarAttr.source
        )
    }

    /**
     * Clears the return before setting the new departure, so the controller never holds the new
     * departure with the old return. It then switches to RETURN_DATE with the flag false, scrolls
     * toward the departure and requests prices for it.
     */
    private fun onSelectedDepartDate(dayEntity: FlightDayEntity) {
        dataController.retDay = null
        dataController.depDay = dayEntity
        selectType = Pair(CalendarAttr.SelectType.RETURN_DATE, false)
        showPopup(mCalendarData.getDepartDateTime(dataController), mCalendarData)
        requestLowPrice()
        traceUserInput(dayEntity.date)
    }

    /**
     * Completes the pair and sets the mode back to DEPART_DATE, so the next tap starts a new pair.
     * The pending scroll job is cancelled.
     */
    private fun onSelectedReturnDate(dayEntity: FlightDayEntity) {
        dataController.retDay = dayEntity
        selectType = Pair(CalendarAttr.SelectType.DEPART_DATE, false)
        hidePopup()
        traceUserInput(dayEntity.date)
        val returnDateTime = mCalendarData.getReturnDateTime(dataController)
        FlightLogUtil.logDevTrace("selected_date",
            FlightUBTDataBuilder.getGlobalOutDateMap(
                DateTimeUtil.getDisplayText(mCalendarData.getDepartDateTime(dataController), pattern),
                DateTimeUtil.getDisplayText(returnDateTime, pattern),
                "CalendarPage"
            ))
        FlightCalendarTraces.calendarClick(
            FlightWay.Duplex,
            calendarAttr.departureCity,
            calendarAttr.arrivalCity,
            dataController.depDay,
            dayEntity,
            dataController.eventTypeMap,
            dataController.priceInfoMap,
            calendarAttr.source
        )
    }

    /**
     * Used by the Success alert. It keeps the departure and waits for a new return.
     */
    internal fun passCardClearRetDate() {
        selectType = Pair(CalendarAttr.SelectType.RETURN_DATE, false)
        dataController.retDay = null
    }

    /**
     * Resets the pass-card pair. The mode becomes DEPART_DATE, so the next tap picks a new
     * departure.
     */
    private fun passCardClearRtDates() {
        selectType = Pair(CalendarAttr.SelectType.DEPART_DATE, false)
        hidePopup()
        dataController.depDay = null
        dataController.retDay = null
    }

    /**
     * Returns results in two shapes. From the flight list, it returns extras under fixed keys plus
     * a FlightCRNCalendarResult for the CRN list page. Otherwise it returns an AllSelectDate
     * extra, after the hybrid and CRN callbacks fire. finish then removes those callbacks, so they
     * must be sent before it.
     */
    private fun onConfirmClick() {
        val isDirectFlight = if (calendarAttr.isDirectFlightOn() == null) DIRECT_FLIGHT_NOT_SHOW else {
            if (binding.swDirectFlight.isChecked) DIRECT_FLIGHT_SHOW_ON else DIRECT_FLIGHT_SHOW_OFF
        }
        if (calendarAttr.isFromFlightList) {
            if (!isRoundTrip) { //单程
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra(
                            "KeyFlightCalendarSelectDate",
                            dataController.selectedDay?.date
                        )
                    }
                )
                // 回传给 CRN 列表页
                val result = FlightCRNCalendarResult(
                    dataController.selectedDay?.date?.toString(pattern),
                    null,
                    calendarAttr.source,
                    2,
                    isEnableDirectFlight = isDirectFlight
                )
                FlightCrnMainListModelUtil.sendCrnListParamsFromCalendar(result)

                FlightLogUtil.logDevTrace("selected_date",
                    FlightUBTDataBuilder.getGlobalOutDateMap(
                        DateTimeUtil.getDisplayText(dataController.selectedDay?.date, pattern),
                        "",
                        "CalendarPage"
                    ))

            } else { //往返
                // 未选返程日时，默认出发日后一天
                val retDay = if (dataController.retDay == null) {
                    // Example: a departure on the 10th with no return gives the 11th, in the
                    // departure's zone. With no departure either, the end date is null.
                    dataController.depDay?.date?.let { DateTime(it.millis, it.zone).plusDays(1) }
                } else dataController.retDay?.date

                setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra("KeyFlightCalendarSelectDateBegin", dataController.depDay?.date)
                        putExtra("KeyFlightCalendarSelectDateEnd", retDay)
                    }
                )
                // 回传给 CRN 列表页
                val result = FlightCRNCalendarResult(
                    dataController.depDay?.date?.toString(pattern),
                    retDay?.toString(pattern),
                    calendarAttr.source,
                    2,
                    isEnableDirectFlight = isDirectFlight
                )
                FlightCrnMainListModelUtil.sendCrnListParamsFromCalendar(result)

                FlightLogUtil.logDevTrace("selected_date",
                    FlightUBTDataBuilder.getGlobalOutDateMap(
                        DateTimeUtil.getDisplayText(dataController.depDay?.date, pattern),
                        DateTimeUtil.getDisplayText(retDay, pattern),
                        "CalendarPage"
                    ))
            }
        } else {
            val selectedSingleDate = dataController.selectedDay?.date
            val selectedDepartDate = mCalendarData.getDepartDateTime(dataController)
            val selectedRetDate = mCalendarData.getReturnDateTime(dataController)
            // Carries both the one-way and the round-trip fields. The ones that do not apply to
            // this launch are null.
            val allDate = AllSelectDate(selectedSingleDate, selectedDepartDate, selectedRetDate, isDirectFlight)

            callback2Hybrid() // 回调给 hybrid
            callback2Crn() // 回调给 crn

            setResult(
                RESULT_OK,
                Intent().apply { putExtra("key_flight_all_select_date", allDate) }
            )

            _popJob?.cancel()
        }
        finish()
    }

    /**
     * Runs on every finish call. It applies the slide-to-bottom transition and unregisters the
     * hybrid and CRN calendar callbacks.
     */
    override fun finish() {
        super.finish()

        FlightViewUtil.activityTransitionToBottom(this)

        if (calendarAttr.hybridIdentifier.isNullOrEmpty().not()) {
            // The non-null assertion relies on the isNullOrEmpty check of the same property just
            // above.
            H5FlightPluginV2.removeCallback(calendarAttr.hybridIdentifier!!)
        }
        // 移除 crn 日历回调
        if (FlightCrnCallbackManager.get().getCallBack("calendar_selector") != null) {
            FlightCrnCallbackManager.get().removeCallback("calendar_selector")
        }
    }

    override fun getPVPair() = PVPair("10650080755", "FlightCalendar")

    // ---------------- Override ---------------- //
    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter transition is set before super.onCreate.
        FlightViewUtil.activityTransitionFromBottom(this)
        super.onCreate(savedInstanceState)

        // 首先获取 select date
        getDataFromIntent()
        // Reading binding and calendarAttr here only forces their lazy initialisation.
        binding
        calendarAttr

        // Clears the activity title. The visible title comes from initToolbar.
        title = ""
        initView()
        window.setBackgroundDrawableResource(R.color.color_content_white)

        // 设置高亮活动信息
        dataController.highlightActivities = calendarAttr.highlightActivities

        // A second scroll listener, separate from the one in initView. It reports only drags to
        // stickHighlightHelper, matching the tap report in onClickDay.
        binding.flightCalendarView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    stickHighlightHelper.onUserReact()
                }
            }
        })
    }

    /**
     * Swipe-back is off: initSlideBack does nothing and both checks return false.
     */
    override fun initSlideBack() {}

    override fun isCanBeSlideBack(): Boolean = false

    override fun isSupportSlideBack(): Boolean = false

    override fun onResume() {
        super.onResume()
        // Window insets are applied again on every resume.
        InsetsManager.applyInsets(window, ResumeInsetsAdapter())
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The first focus gain triggers onFirstIn once. isFirstIn is cleared before the call.
        if (hasFocus && isFirstIn) {
            isFirstIn = false
            onFirstIn()
        }
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Result payload for launches not from the flight list. It is Serializable so it can go into
     * an Intent extra, and its DateTime fields rely on Joda's DateTime being serializable.
     */
    data class AllSelectDate(
        val selectDate: DateTime? = null,
        val beginDate: DateTime? = null,
        val endDate: DateTime? = null,

        // 0: 不显示, 1: 显示为off, 2: 显示为on
        val isEnableDirectFlight: Int = DIRECT_FLIGHT_NOT_SHOW
    ) : Serializable
}

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * Picks a day to fix up when the departure and return cities' "today" are one day apart
 * because of their time zones; returns null when nothing needs to change.
 */
private fun FlightCalendarData.fixTimeZoneCalendar(selectType: SelectType, fixedDepDate: DateTime?, retDay: FlightDayEntity?): FlightDayEntity? {
    val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, selectType, fixedDepDate, retDay), null, changeQuickRedirect, true, 2502, arrayOf<Class<*>>(FlightCalendarData::class.java, SelectType::class.java, DateTime::class.java, FlightDayEntity::class.java))
    if (proxyResult.isSupported) {
        return (proxyResult.result as FlightDayEntity?)
    }
    // If return-city today is the day after departure-city today, handleToFutureCalendar decides.
    // If it is the day before, handleToBeforeCalendar decides. The same date or any larger gap
    // gives null.
    return if (DateTimeUtil.isSameDay(depCityToday.plusDays(1), retCityToday)) {
        handleToFutureCalendar(fixedDepDate, selectType)
    } else if (DateTimeUtil.isSameDay(depCityToday.minusDays(1), retCityToday)) {
        handleToBeforeCalendar(retDay, selectType)
    } else {
        null
    }
}

/**
 * Acts only while picking a departure. When the return city is a day behind and the chosen return
 * is the return city's today, that day is returned to be marked unavailable. Any other case gives
 * null.
 */
private fun FlightCalendarData.handleToBeforeCalendar(redDay: FlightDayEntity?, selectType: SelectType): FlightDayEntity? {
    val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, redDay, selectType), null, changeQuickRedirect, true, 2504, arrayOf<Class<*>>(FlightCalendarData::class.java, FlightDayEntity::class.java, SelectType::class.java))
    if (proxyResult.isSupported) {
        return (proxyResult.result as FlightDayEntity?)
    }
    if (selectType != SelectType.DEPART_DATE) {
        return null
    }
    val dayEntity = getDayEntity(retCityToday) ?: return null
    return if (redDay == dayEntity) {
        dayEntity
    } else {
        null
    }
}

/**
 * Acts only while picking a return. When the return city is a day ahead, departure-city today is
 * returned if the fixed departure's date number is not after that day's number, and null
 * otherwise. Example: a departure on departure-city today marks that same day.
 */
private fun FlightCalendarData.handleToFutureCalendar(fixedDepDate: DateTime?, selectType: SelectType): FlightDayEntity? {
    val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, fixedDepDate, selectType), null, changeQuickRedirect, true, 2503, arrayOf<Class<*>>(FlightCalendarData::class.java, DateTime::class.java, SelectType::class.java))
    if (proxyResult.isSupported) {
        return (proxyResult.result as FlightDayEntity?)
    }
    if (selectType != SelectType.RETURN_DATE) {
        return null
    }
    val dayEntity = getDayEntity(depCityToday) ?: return null
    return if (
            (if (fixedDepDate == null) DateNum.NULL else DateNum(DateTimeUtil.getDateTimeNumber(fixedDepDate, 5))) <= dayEntity.dateNum
    ) {
        dayEntity
    } else {
        null
    }
}
