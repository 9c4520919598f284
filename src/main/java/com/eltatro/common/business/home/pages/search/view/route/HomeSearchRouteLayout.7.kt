package com.eltatro.common.business.home.pages.search.view.route

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.localization.StringResources
import app.util2.AbTestUtil
import app.util2.CalendarUtil
import app.util2.CommonUtil2
import app.util2.DateUtil2
import com.eltatro.base.common.contract.constant.BusinessType
import com.eltatro.base.common.contract.constant.RouteType
import com.eltatro.base.common.utils.TPHomeSearchUtil
import com.eltatro.base.component.shark.view.TPI18nTextView
import com.eltatro.base.model.common.TPSelectDateBundleModel
import com.eltatro.base.util.time.TPTimeFormatter
import com.eltatro.base.view.anim.material.basedialog.DialogConfigFactory
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig
import com.eltatro.base.view.datepicker.TPDateTimeDialogFragmentV2
import com.eltatro.base.view.datepicker.TPDateTimePickerView
import com.eltatro.common.component.calendar.TPCalendarDialog
import com.eltatro.common.component.calendar.model.TPCalendarConfig
import com.eltatro.common.component.calendar.request.CalendarService
import com.eltatro.train.R
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.foundation.FoundationContextHolder
import org.json.JSONObject
import trace.ubt.PageIds
import trace.ubt.UbtTraceReporter
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Calendar

@SuppressLint("CustomViewStyleable")
class HomeSearchRouteLayout @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {

    /**
     * Throws ClassCastException unless the view is inflated with a FragmentActivity, which also
     * scopes the view models shared below.
     */
    private val activity: FragmentActivity = context as FragmentActivity

    private val homeMainViewModelLazy = lazy {
        ViewModelProvider(activity).get(HomeMainViewModel::class.java)
    }

    private val fontSemiBoldDelegate = lazy {
        Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }

    var sourceTag: String? = ""

    /**
     * Built once on first read; later changes to inboundDate in the view model are not reflected
     * here.
     */
    private val inboundDate: Lazy<TPTimeFormatter> = lazy {
        TPTimeFormatter.ofLocalDate(getHomeSearchViewModel().inboundDate)
    }

    /**
     * Built once on first read; later changes to outboundDateTime are not reflected here.
     */
    private val outboundDate: Lazy<TPTimeFormatter> = lazy {
        TPTimeFormatter.ofZonedDateTime(getHomeSearchViewModel().outboundDateTime)
    }

    private var showSelectAgeTip = false

    // Remote switch that enables the "arrive by" option in the date pickers
    private val arriveByEnabled = lazy {
        // Defaults to off when the config category or its JSON is missing. The value is read once
        // per view instance.
        var enabled = false
        val configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("TPHomeArriveBySwitch")
        if (configModel != null) {
            val configJson: JSONObject? = configModel.configJSON()
            if (configJson != null) {
                enabled = configJson.optBoolean("enable", false)
            }
        }
        enabled
    }

    var listener: PrestrainTriggerListener? = null

    private fun getArriveByEnabled(): Boolean {
        return arriveByEnabled.value
    }

    private fun isArriveByAvailable(): Boolean {
        // Arrive-by is offered only when the switch is on, and only on UK non-season lines or bus
        // lines.
        return getArriveByEnabled() && ((getHomeSearchViewModel().isUKLine() && !getHomeSearchViewModel().isSeasonType()) || getHomeSearchViewModel().isBus())
    }

    // Non-UK, non-bus lines without all-day search use the calendar dialog when the switch is on
    private fun shouldUseDatePicker(): Boolean {
        // Requires the A/B switch and excludes UK, bus and all-day-search lines.
        return AbTestUtil.isAlwaysEnabled() && !getHomeSearchViewModel().isUKLine() && !getBusinessType().isBus() && !getHomeSearchViewModel().isAllDaySearchLine()
    }

    private fun trackRenewGarvoriaClick(clickType: String) {
        UbtTraceReporter.traceEvent(
            "TPATThomePage_renewGarvoria_click",
            mapOf(
                "PageId" to PageIds.HOME_PAGE,
                "IsDiscount" to 1,
                "ClickType" to clickType
            )
        )
    }

    private fun createPassengerWarningConfig(message: String): TPDialogConfig {
        return DialogConfigFactory.getIconSelectWarningConfig(
            context.getString(R.string.icon_info_solid),
            message,
            StringResources.getString(R.string.key_train_home_eu_dialog_passenger_go_add),
            StringResources.getString(R.string.key_train_common_not_now),
            object : TPDialogButtonListener {
                // The confirm button opens passenger selection and then logs the click with the
                // current sourceTag.
                override fun onClick() {
                    onPassengerClick()
                    UbtTraceReporter.traceEvent(
                        "TPATThomePage_popupV2_AddPassenger_click",
                        mapOf("PageId" to PageIds.HOME_PAGE),
                        sourceTag
                    )
                }
            }
        )
    }

    private fun createRouteTab(str: String, routeType: RouteType, selected: Boolean): TPI18nTextView {
        val textView = TPI18nTextView(context)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        textView.setLayoutParams(LinearLayout.LayoutParams(-1, -2))
        textView.setText(buildStyledText(str, selected))
        // Unit 1 is COMPLEX_UNIT_DIP, so this is a 4dp bottom padding converted to pixels.
        textView.setPadding(0, 0, 0, TypedValue.applyDimension(1, 4.0f, FoundationContextHolder.getApplication().resources.displayMetrics).toInt())
        // 81 is Gravity.BOTTOM (80) | Gravity.CENTER_HORIZONTAL (1).
        textView.setGravity(81)
        // A negative extra spacing of 14px tightens multi-line tab labels.
        textView.setLineSpacing(-14.0f, 1.0f)
        // Unit 0 is pixels, because getDimension already returns a pixel value.
        textView.setTextSize(0, textView.resources.getDimension(R.dimen.common_dp_15))
        textView.setTextColor(textView.resources.getColor(if (selected) R.color.smtcColorTextBrand else R.color.smtcColorTextSecondary))
        return textView
    }

    private fun showReturnDatePicker() {
        registerDateChangeListener()
        val outboundDate = getOutboundDate()
        val inboundDate = getInboundDate()
        val toZoneId: ZoneId = getSearchStation().toZoneId
        val ofZonedDateTime = TPTimeFormatter.ofZonedDateTime(ZonedDateTime.now(toZoneId))

        val preSaleDays = getHomeMainViewModel().getCurrentPreSaleDays(getCurrentTab(), getBusinessType().bizType)
        // Throws if routeType has no value yet; the picker needs a route type to choose its mode.
        val routeType: RouteType = getHomeSearchViewModel().routeType.value!!
        val isJpTrain = getBusinessType() == BusinessType.JP_TRAIN
        val isKrTrain = getBusinessType() == BusinessType.KR_TRAIN
        val isSpecialLine = getHomeSearchViewModel().isUKLine() || isJpTrain || isKrTrain
        val isSeasonType = !isSpecialLine && getHomeSearchViewModel().isAllDaySearchLine()
        val isRoundTrip = !isSpecialLine && !getHomeSearchViewModel().isAllDaySearchLine()

        val isTrain = getHomeSearchViewModel().isTrain()
        // Because && binds tighter than ||, non-train lines always get the date-time dialog. For
        // UK, JP and KR lines both flags are false, so a train there gets the calendar only when
        // shouldUseDatePicker is true, which it never is for UK lines. Any other train has exactly
        // one of isSeasonType and isRoundTrip true, so it always gets the calendar.
        if (!shouldUseDatePicker() && !isSeasonType && !isRoundTrip || !isTrain) {
            val currentDate = inboundDate.toCalendar()
            val isBothUK = getSearchStation().isBothUK
            val tpSelectDateBundleModel = TPSelectDateBundleModel(currentDate, "Return", isBothUK)
            // The earliest return is the outbound instant moved into the destination zone plus 5
            // minutes, so a return can never start at the outbound time itself.
            val outboundWithToZone = TPHomeSearchUtil.roundToFiveMinutes(outboundDate.withZoneSameInstant(toZoneId).plus(5L, ChronoUnit.MINUTES))
            // Both picker bounds are rounded up to 5-minute steps.
            tpSelectDateBundleModel.setStartDate(DateUtil2.roundUpToInterval(outboundWithToZone.toCalendar(), 5))
            // The return window's upper bound counts preSaleDays from server time, not from the
            // device clock.
            val tempCalendar: Calendar = CalendarUtil.DateToCal(CommonUtil2.getServerTime(), getHomeSearchViewModel().isUKLine())
            tempCalendar.add(Calendar.DAY_OF_MONTH, preSaleDays)
            tpSelectDateBundleModel.setEndDate(DateUtil2.roundUpToInterval(tempCalendar, 5))
            tpSelectDateBundleModel.setOutboundDate(outboundDate.format())
            tpSelectDateBundleModel.setInboundDate(getInboundDate().format())
            tpSelectDateBundleModel.setBusinessType(getBusinessType())
            if (isArriveByAvailable()) {
                tpSelectDateBundleModel.setDateIsArrival(getHomeSearchViewModel().isReturningSelectArriveByTime())
                tpSelectDateBundleModel.setArriveByEnable(true)
            }
            TPDateTimeDialogFragmentV2.newInstance(tpSelectDateBundleModel).show(activity.supportFragmentManager, "DateTime")
        } else {
            val outboundDate2: LocalDate = outboundDate.toLocalDate()
            val returnStr: String = StringResources.getString(R.string.key_train_calendar_title_return)
            val calendarConfig = TPCalendarConfig(returnStr, inboundDate.date)
            calendarConfig.setNoticeMessage(StringResources.getString(R.string.key_train_calendar_local_time))
            calendarConfig.setDateType("return")
            calendarConfig.setStartDate(outboundDate2)
            // The return calendar's end moves with the outbound date: an outbound on 10 May with
            // 30 pre-sale days allows returns up to 9 June.
            calendarConfig.setEndDate(calendarConfig.getStartDate().plusDays(preSaleDays.toLong()))
            if (isRoundTrip) {
                calendarConfig.setSupportRoundTrip(true)
                calendarConfig.setMondayFirst(true)
                calendarConfig.setOutboundDate(outboundDate.toLocalDate())
                calendarConfig.setReturnDate(inboundDate.toLocalDate())
                calendarConfig.setReturnDateSelection(true)
                calendarConfig.setReturnDateSelectionInbound(false)
            } else if (isSeasonType) {
                calendarConfig.setSupportRoundTrip(false)
                calendarConfig.setMondayFirst(true)
            }
            calendarConfig.setAllDaySearch(isRoundTrip)
            calendarConfig.setSingleRouteType(routeType == RouteType.SINGLE)

            val tpCalendarDialog = TPCalendarDialog.newInstance(calendarConfig, outboundDate, inboundDate)
            tpCalendarDialog.show(activity.supportFragmentManager, "TPCalendar")
            val calendarService = CalendarService
            // The price query uses today's date in the destination zone, not the date currently
            // selected.
            val formatPickDate = ofZonedDateTime.format("yyyy-MM-dd")
            val code = getCurrentTab().businessType.code
            val code2: String = getSearchStation().fromStation.locationCode
            val code3: String = getSearchStation().toStation.locationCode
            val value = getHomeSearchViewModel().passengerList.value
            val simpleName = routeType.simpleName
            // Prices and calendar info are requested after the dialog is shown and are delivered
            // to that dialog instance.
            calendarService.fetchCalendarPrices(tpCalendarDialog, formatPickDate, code, code2, code3, value, simpleName)
            val code4 = getCurrentTab().businessType.code
            val code5: String = getSearchStation().fromStation.locationCode
            val code6: String = getSearchStation().toStation.locationCode
            calendarService.fetchCalendarInfo(tpCalendarDialog, code4, code5, code6)
        }
    }

    private fun showOutboundDatePicker() {
        registerDateChangeListener()
        val outboundDate = getOutboundDate()
        // Throws if routeType has no value yet.
        val routeType: RouteType = getHomeSearchViewModel().routeType.value!!
        val ofZoneStd: ZoneId = getSearchStation().fromZoneId
        val ofZonedDateTime = TPTimeFormatter.ofZonedDateTime(ZonedDateTime.now(ofZoneStd))
        val nowCalendar = ofZonedDateTime.toCalendar()
        val pre = getHomeMainViewModel().getCurrentPreSaleDays(getCurrentTab(), getBusinessType().bizType)

        val isJpTrain = getBusinessType() == BusinessType.JP_TRAIN
        val isKrTrain = getBusinessType() == BusinessType.KR_TRAIN
        val isSpecialLine = getHomeSearchViewModel().isUKLine() || isJpTrain || isKrTrain
        val isSeasonType = !isSpecialLine && getHomeSearchViewModel().isAllDaySearchLine()
        val isRoundTrip = !isSpecialLine && !getHomeSearchViewModel().isAllDaySearchLine()
        val isTrain = getHomeSearchViewModel().isTrain()
        // Same branching as the return picker: && binds tighter than ||, so non-train lines always
        // take the date-time dialog.
        if (!shouldUseDatePicker() && !isSeasonType && !isRoundTrip || !isTrain) {
            val currentDate = outboundDate.toCalendar()
            val isBothUK = getSearchStation().isBothUK
            val tpSelectDateBundleModel = TPSelectDateBundleModel(currentDate, "Outbound", isBothUK)
            tpSelectDateBundleModel.setStartDate(DateUtil2.roundUpToInterval(nowCalendar, 5))
            // Cloned so that adding the pre-sale days leaves nowCalendar as the window start.
            val tempCalendar = nowCalendar.clone() as Calendar
            tempCalendar.add(Calendar.DAY_OF_MONTH, pre)
            tpSelectDateBundleModel.setEndDate(DateUtil2.roundUpToInterval(tempCalendar, 5))
            tpSelectDateBundleModel.setOutboundDate(getHomeSearchViewModel().outboundDateTime.toString())
            tpSelectDateBundleModel.setInboundDate(getHomeSearchViewModel().outboundDateTime.toString())
            // Season tickets pick only month and day; other routes also pick a time.
            tpSelectDateBundleModel.setMode(if (routeType == RouteType.SEASON) TPDateTimePickerView.Mode.MD else TPDateTimePickerView.Mode.MDHHMM)
            tpSelectDateBundleModel.setBusinessType(getBusinessType())
            if (isArriveByAvailable()) {
                tpSelectDateBundleModel.setDateIsArrival(getHomeSearchViewModel().isSelectArriveByTime())
                tpSelectDateBundleModel.setArriveByEnable(true)
            }
            TPDateTimeDialogFragmentV2.newInstance(tpSelectDateBundleModel).show(activity.supportFragmentManager, "DateTime")
        } else {
            val returnStr: String = StringResources.getString(R.string.key_train_calendar_title_outbound)
            val calendarConfig = TPCalendarConfig(returnStr, outboundDate.date)
            calendarConfig.setNoticeMessage(StringResources.getString(R.string.key_train_calendar_local_time))
            // The start is today in the departure station's zone, while the end on the next line
            // counts from LocalDate.now() in the device's default zone.
            calendarConfig.setStartDate(ofZonedDateTime.toLocalDate())
            calendarConfig.setEndDate(LocalDate.now().plusDays(pre.toLong()))
            calendarConfig.setDateType("departure")
            if (isRoundTrip) {
                // Round-trip highlighting and the existing return date apply only to RETURN
                // routes.
                calendarConfig.setSupportRoundTrip(routeType == RouteType.RETURN)
                calendarConfig.setMondayFirst(true)
                calendarConfig.setOutboundDate(outboundDate.toLocalDate())
                if (routeType == RouteType.RETURN) {
                    calendarConfig.setReturnDate(getInboundDate().toLocalDate())
                }
                calendarConfig.setReturnDateSelectionInbound(true)
            } else if (isSeasonType) {
                calendarConfig.setSupportRoundTrip(false)
                calendarConfig.setMondayFirst(true)
            }
            calendarConfig.setAllDaySearch(isRoundTrip)
            calendarConfig.setSingleRouteType(routeType == RouteType.SINGLE)

            // No inbound is passed because only the departure date is being picked.
            val tpCalendarDialog = TPCalendarDialog.newInstance(calendarConfig, outboundDate, null)
            tpCalendarDialog.show(activity.supportFragmentManager, "TPCalendar")
            val calendarService = CalendarService
            // The price query uses today's date in the departure zone, not the date currently
            // selected.
            val formatPickDate = ofZonedDateTime.format("yyyy-MM-dd")
            val code = getCurrentTab().businessType.code
            val code2: String = getSearchStation().fromStation.locationCode
            val code3: String = getSearchStation().toStation.locationCode
            val value = getHomeSearchViewModel().passengerList.value
            val simpleName = routeType.simpleName
            calendarService.fetchCalendarPrices(tpCalendarDialog, formatPickDate, code, code2, code3, value, simpleName)
            val code4 = getCurrentTab().businessType.code
            val code5: String = getSearchStation().fromStation.locationCode
            val code6: String = getSearchStation().toStation.locationCode
            calendarService.fetchCalendarInfo(tpCalendarDialog, code4, code5, code6)
        }
    }

}
