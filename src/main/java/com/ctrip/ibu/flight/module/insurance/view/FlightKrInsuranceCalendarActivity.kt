/*
 * Shows a return-date calendar for travel insurance and reports the chosen end date and insurance
 * result to a React Native caller. startInsuranceCalendarActivityFromCrn parses the caller's map
 * into an InsuranceCalendarAttr, starts the activity with it as an extra, and keeps the callback
 * in the shared static crnCallback. The activity reads the extra lazily and hands it to
 * InsuranceCalendarViewModel. It then binds the view model's flows (return date, loading state,
 * passenger prices) to the bottom bar and sends calendar taps back through onSelectRetDate. The
 * add button runs callbackToCrn before finish, and the callback is cleared after use, so it fires
 * at most once.
 */
package com.ctrip.ibu.flight.module.insurance.view

import com.ctrip.ibu.flight.tools.extensions.shark
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

import org.joda.time.Days
import org.joda.time.LocalDate
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ctrip.ibu.flight.common.base.activity.FlightBaseConciseActivity
import com.ctrip.ibu.flight.module.calendar.presenter.HolidaysViewModel
import com.ctrip.ibu.flight.module.insurance.model.InsuranceCalendarAttr
import com.ctrip.ibu.flight.module.insurance.model.InsuranceData
import com.ctrip.ibu.flight.module.insurance.model.PassengerInfo
import com.ctrip.ibu.flight.module.insurance.model.Peekable
import com.ctrip.ibu.flight.module.insurance.model.insuranceType
import com.ctrip.ibu.flight.module.insurance.model.isKoreaInsurance
import com.ctrip.ibu.flight.module.insurance.model.orEmpty
import com.ctrip.ibu.flight.module.insurance.model.peekInsuranceCalendarAttrOrThrow
import com.ctrip.ibu.flight.module.insurance.model.toTrace
import com.ctrip.ibu.flight.module.insurance.presenter.InsuranceCalendarViewModel
import com.ctrip.ibu.flight.module.insurance.presenter.InsuranceCalendarViewModel.UiState
import com.ctrip.ibu.flight.tools.extensions.trace
import com.ctrip.ibu.flight.tools.utils.colorBy
import com.ctrip.ibu.flight.tools.utils.FlightCurrencyPriceFormatUtil
import com.ctrip.ibu.flight.tools.utils.traceInsurance
import com.ctrip.ibu.flight.tools.utils.FlightViewUtil
import com.ctrip.ibu.framework.common.trace.entity.PVPair
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.eltatro.flight.databinding.ActivityFlightKrInsCalendarBinding
import com.eltatro.flight.databinding.LayoutFlightKrPassengerItemBinding
import com.eltatro.flight.databinding.ViewCalendarOneWayTitleBinding
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.reactnative.manager.CRNPluginManager
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * File-level redirect handle that retDateStr passes to PatchProxy.proxy.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * Builds the bottom-bar text: the return date as yyyy-MM-dd, the end-time label, then a day count
 * that includes both end days; for dates three days apart, daysBetween gives 3 and the text shows
 * 4.
 */
private fun retDateStr(depDate: LocalDate, retDate: LocalDate): String {
    // When PatchProxy reports the call as supported, its result replaces the string built below.
    val patchRedirect = PatchProxy.proxy(arrayOf(depDate, retDate), null, changeQuickRedirect, true, 3359, arrayOf(LocalDate::class.java, LocalDate::class.java))
    if (patchRedirect.isSupported) {
        return patchRedirect.result as String
    }

    return "${retDate.toString("yyyy-MM-dd")} ${shark(R.string.key_flight_korea_travel_insurance_end_time)} ${shark(R.string.key_flight_korea_travel_insurance_total_days, (Days.daysBetween(depDate, retDate).days + 1).toString())}"
}

class FlightKrInsuranceCalendarActivity : FlightBaseConciseActivity(R.layout.activity_flight_kr_ins_calendar) {

    /**
     * Binds to R.id.root, so it needs the inflated layout; onCreate forces it right after
     * super.onCreate.
     */
    private val binding by lazy { ActivityFlightKrInsCalendarBinding.bind(findViewById(R.id.root)) }
    private val bottomBinding by lazy { binding.bottom }

    /**
     * A missing intent or extra throws inside runCatching, the error is traced, and orEmpty()
     * supplies the attr instead of letting the exception escape; on success the insurance type is
     * traced.
     */
    private val attr: InsuranceCalendarAttr by lazy {
        runCatching {
            (intent ?: throw IllegalArgumentException("intent can NOT be null"))
                .getParcelableExtra<InsuranceCalendarAttr>(KEY_INSURANCE_CALENDAR_ATTR)
                ?: throw IllegalArgumentException("extra of $KEY_INSURANCE_CALENDAR_ATTR can NOT be null")
        }.onSuccess { traceInsurance("getAttrFromExtra", it.insuranceType) }.onFailure { traceInsurance("getAttrFromExtra", error = it) }.getOrNull().orEmpty()
    }

    private val holidaysViewModel: HolidaysViewModel by viewModels()
    /**
     * The factory gets a lambda over the same lazily parsed attr, so view model and activity share
     * one instance.
     */
    private val calendarViewModel: InsuranceCalendarViewModel by viewModels(factoryProducer = InsuranceCalendarViewModel { attr })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 先初始化 attr 和 binding
        attr
        binding
        // Paired with activityTransitionToBottom in finish, so the screen slides in and out from
        // the bottom.
        FlightViewUtil.activityTransitionFromBottom(this)
        initToolbar()
        initView()
    }

    /**
     * Every exit goes through here, including the add button and back navigation, so the exit
     * transition and the KR_CALENDAR_CLOSE event with a null payload are always sent after
     * finishing.
     */
    override fun finish() {
        super.finish()
        FlightViewUtil.activityTransitionToBottom(this)
        CtripEventCenter.getInstance().sendMessage("KR_CALENDAR_CLOSE", null)
    }

    override fun getPVPair(): PVPair {
        return PVPair("10650016717", "KRInsuranceSearchCalendar")
    }

    /**
     * The toolbar cross also routes here, so both closing paths are traced the same way after the
     * default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        "ibu_flt_app_close_action".trace(hashMapOf("isclick" to "1"))
    }

    private fun initToolbar() {
        toolbar.apply {
            setNavigationIcon(R.string.icon_cross, R.color.color_black_alias)
            setNaviOnClickListener { onBackPressed() }

            val bindingTitle = ViewCalendarOneWayTitleBinding.inflate(layoutInflater)
            bindingTitle.tvTitle.setText(shark(R.string.key_flight_korea_travel_insurance_calendar_title))

            // V1 picks the Korea or Japan local-time label by isKoreaInsurance; V2 uses its own
            // subtitle, which may be null.
            val krLocal = when (val attr = attr) {
                is InsuranceCalendarAttr.V1 -> {
                    if (attr.isKoreaInsurance) shark(R.string.key_flight_korea_travel_insurance_calendar_local)
                    else shark(R.string.key_flight_japan_travel_insurance_calendar_local)
                }

                is InsuranceCalendarAttr.V2 -> attr.subtitle
            }
            bindingTitle.tvKrLocal.setText(krLocal.orEmpty())
            // Hidden when null or empty, so no blank line is left under the title.
            bindingTitle.tvKrLocal.visibility = if (krLocal.isNullOrEmpty()) View.GONE else View.VISIBLE

            val leftView = bindingTitle.root
            setLeftView(leftView)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // All flows here are collected in lifecycleScope, so they stop when the activity is
        // destroyed.
        calendarViewModel.retDateState.onEach { retDate ->
            bottomBinding.tvRetDate.text = retDateStr(attr.common.depDate, retDate)
        }.launchIn(lifecycleScope)

        // While a price request is loading, the spinner shows and the add button is disabled, so a
        // result can't be sent mid-request.
        calendarViewModel.uiState.map { it is UiState.Loading }.onEach { loading ->
            bottomBinding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        }.onEach { loading ->
            bottomBinding.btnAdd.isEnabled = !loading
        }.launchIn(lifecycleScope)

        // INVISIBLE rather than GONE keeps the icon's space, so the row layout doesn't shift.
        calendarViewModel.canPassengerInfosShown.onEach { shown ->
            bottomBinding.ifvInfo.visibility = if (shown) View.VISIBLE else View.INVISIBLE
        }.launchIn(lifecycleScope)
        // 展示乘客列表
        lifecycleScope.launch {
            // collectLatest cancels the running showPassengerMask whenever a new value arrives;
            // because that function suspends until cancelled, its finally block hides the old mask
            // before the next one is built, and a null value just closes it.
            calendarViewModel.currentShownPassengerInfos.collectLatest(::showPassengerMask)
        }

        // Each state rewrites the total-price text, color and boldness, so no styling carries over
        // from the previous state.
        calendarViewModel.uiState.onEach { uiState ->
            when (uiState) {
                is UiState.Loading -> onUiLoading()
                is UiState.Success -> onUiLoadSuccess(uiState.data)
                is UiState.Failure -> onUiLoadFailed()
            }
        }.launchIn(lifecycleScope)

        // The mask itself is only hidden when showPassengerMask is cancelled, which happens on the
        // next currentShownPassengerInfos emission.
        bottomBinding.mask.setMaskClickListener { calendarViewModel.closeMask() }

        bottomBinding.linearTotalPriceContainer.setOnClickListener { calendarViewModel.onClickTotalPrice() }

        // The calendar is seeded with attr and the view model's current return date; the value
        // setData returns is what requestHolidays uses below.
        val selected = binding.flightCalendarView.setData(attr, calendarViewModel.retDateState.value)
        binding.flightCalendarView.setCalendarListener { selectLocalDate ->
            calendarViewModel.onSelectRetDate(selectLocalDate)
        }

        // The callback must run before finish so it reads the view model's final date and state;
        // the click is traced afterwards.
        bottomBinding.btnAdd.setOnClickListener {
            callbackToCrn()
            finish()
            "ibu_flt_app_add_click_action".trace(hashMapOf("isclick" to "1"))
        }

        holidaysViewModel.requestHolidays(selected)

        // Null is skipped, so the calendar only receives holidays once they have loaded.
        holidaysViewModel.holidays.filterNotNull().onEach { holidays ->
            binding.flightCalendarView.setHolidays(holidays)
        }.launchIn(lifecycleScope)
    }

    /**
     * length1 is taken before the retry text is appended, so the blue span covers only that text.
     * If the failure message has 10 characters, the space makes 11, and the span runs from 11 to
     * the end.
     */
    private fun onUiLoadFailed() {
        bottomBinding.tvTotalPrice.apply {
            setTextColor(colorBy(R.color.color_secondary_gray))
            val msgRetry = SpannableStringBuilder().apply {
                append(shark(R.string.key_flight_korea_travel_insurance_request_failed_message))
                append(" ")
                val brandingBlue = ForegroundColorSpan(colorBy(R.color.color_branding_blue))
                val length1 = length
                append(shark(R.string.key_flight_korea_travel_insurance_request_retry))
                setSpan(brandingBlue, length1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // Stores an immutable copy of the spannable.
            text = SpannedString(msgRetry)
            paint.isFakeBoldText = false
        }
    }

    /**
     * The success state shows the total in attr's currency, in bold black.
     */
    private fun onUiLoadSuccess(insurance: InsuranceData) {
        bottomBinding.tvTotalPrice.apply {
            text = FlightCurrencyPriceFormatUtil.getCurrencyPriceShowText(attr.common.currency, insurance.totalPrice)
            setTextColor(colorBy(R.color.color_black_alias))
            paint.isFakeBoldText = true
        }
    }

    private fun onUiLoading() {
        bottomBinding.tvTotalPrice.apply {
            text = shark(R.string.key_flight_korea_travel_insurance_search_price)
            setTextColor(colorBy(R.color.color_secondary_gray))
            paint.isFakeBoldText = false
        }
    }

    /**
     * A null map returns at once. Otherwise the rows are rebuilt from scratch and the function
     * suspends forever, so the container and mask stay visible until the collecting coroutine
     * cancels it and finally hides them.
     */
    @SuppressLint("SetTextI18n")
    internal suspend fun showPassengerMask(infos: Map<PassengerInfo, Double?>?) {
        infos ?: return
        try {
            bottomBinding.llPassengerContainer.visibility = View.VISIBLE
            bottomBinding.mask.showMask = true
            bottomBinding.llPassengerContainer.removeAllViews()
            infos.forEach { (info, price) -> bottomBinding.llPassengerContainer.attachItem(info, price) }
            awaitCancellation()
        } finally {
            bottomBinding.llPassengerContainer.visibility = View.GONE
            bottomBinding.mask.showMask = false
        }
    }

    /**
     * Inflates and attaches one passenger row to this container; a missing price is shown as 0.0
     * in attr's currency.
     */
    private fun ViewGroup.attachItem(info: PassengerInfo, price: Double?) {
        val binding = LayoutFlightKrPassengerItemBinding.inflate(layoutInflater, this, true)
        binding.tvPassengerName.text = info.passengerFullName
        binding.tvPrice.text = FlightCurrencyPriceFormatUtil.getCurrencyPriceShowText(attr.common.currency, price ?: 0.0)
    }

    /**
     * Does nothing when no callback is stored. It sends endDate as yyyy-MM-dd and a status of 0
     * for loading, 1 for success or 2 for failure. The insurance JSON is included only on success
     * and is null otherwise. The callback is cleared so a second call is a no-op.
     */
    private fun callbackToCrn() {
        val callback = crnCallback ?: return
        val retDate: LocalDate = calendarViewModel.retDateState.value
        val callbackValue = WritableNativeMap().apply {
            putString("endDate", retDate.toString("yyyy-MM-dd"))
            val (insuranceContent, insuranceStatus) = when (val uiState = calendarViewModel.uiState.value) {
                UiState.Failure -> null to 2
                UiState.Loading -> null to 0
                is UiState.Success -> uiState.data.dataJson to 1
            }
            putInt("status", insuranceStatus)
            putString("insurance", insuranceContent)
        }
        traceInsurance("callbackToCrn", callbackValue)
        CRNPluginManager.gotoCallback(callback, callbackValue)
        crnCallback = null
    }

    companion object {
        const val KEY_INSURANCE_CALENDAR_ATTR = "KEY_INSURANCE_CALENDAR_ATTR"

        /**
         * Shared across instances: a launch from the caller sets it and callbackToCrn consumes it,
         * and a newer launch overwrites any callback still stored.
         */
        @Volatile
        private var crnCallback: Callback? = null

        @JvmStatic
        @JvmName("startFromCrn")
        fun Context.startInsuranceCalendarActivityFromCrn(param: ReadableMap?, callback: Callback?) {
            runCatching {
                requireNotNull(param) { "param from CRN can NOT be null" }
                val attr = Peekable(param).peekInsuranceCalendarAttrOrThrow()
                startInsuranceCalendarActivity(attr)
                crnCallback = callback
                traceInsurance("startInsuranceCalendarActivityFromCrn", attr.toTrace())
            }.onFailure { traceInsurance("startInsuranceCalendarActivityFromCrn", error = it) }
        }

        /**
         * The attr travels as an extra under KEY_INSURANCE_CALENDAR_ATTR, which the activity's
         * lazy attr reads back.
         */
        private fun Context.startInsuranceCalendarActivity(attr: InsuranceCalendarAttr) {
            Intent(this, FlightKrInsuranceCalendarActivity::class.java).also {
                it.putExtra(KEY_INSURANCE_CALENDAR_ATTR, attr)
                startActivity(it)
            }
        }
    }
}
