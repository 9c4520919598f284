/*
 * Opens a date-time picker for the outbound or return leg of a trip and reports the chosen value
 * through a ValueCallback2. Each method builds a TPSelectDateBundleModel with an initial calendar,
 * a selectable start and end, and both raw trip strings, rounding each calendar with
 * DateUtil2.roundUpToInterval using 5. It then shows TPDateTimeDialogFragment and, through
 * ThreadUtils.runOnUiThread, registers a "chooseDate" result listener. That listener formats the
 * returned Calendar and forwards it together with the date type. The activity must be a
 * FragmentActivity, or the cast throws before anything is shown.
 */
package com.eltatro.common.business.home.helper

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.eltatro.base.model.common.TPSelectDateBundleModel
import com.eltatro.base.util.PreSalePeriodUtil
import com.eltatro.base.util.time.TPTimeFormatter
import com.eltatro.base.view.datepicker.TPDateTimeDialogFragment
import ctrip.foundation.util.threadUtils.ThreadUtils
import java.util.Calendar
import app.callback.ValueCallback2
import app.region.TrainBusinessConfig
import app.util2.CalendarUtil
import app.util2.CommonUtil2
import app.util2.DateUtil2

class TPDateTimeDialogHelper {

    companion object {

        /**
         * 返程日期选择
         */
        fun showInwardDatePicker(
            activity: Activity,
            outBoundDate: String,
            returningDate: String,
            isUKTime: Boolean,
            onDatePickerChooseListener: ValueCallback2
        ) {
            // Used only for the end date, where it is passed to CalendarUtil.buildCalendar with
            // the server time.
            val isGreatBritainTime = TrainBusinessConfig.isGbStationsSupported()
            val supportFragmentManager = (activity as FragmentActivity).supportFragmentManager
            // The same config flag picks London when GB stations are supported and Paris
            // otherwise, and returningDate is parsed in that zone.
            val timezone = if (TrainBusinessConfig.isGbStationsSupported()) "Europe/London" else "Europe/Paris"
            val startCalendar = DateUtil2.roundUpToInterval(
                TPTimeFormatter.ofStringPatternZone(returningDate, "yyyy-MM-dd HH:mm:ss", TPTimeFormatter.zoneOf(timezone)).toCalendar(),
                5
            )
            val tpSelectDateBundleModel = TPSelectDateBundleModel(startCalendar, "Return", isUKTime)
            // The earliest return is the outbound time plus 5 minutes, so the return cannot be set
            // to the same minute as the outbound; `also` changes the parsed calendar in place.
            val startDate = DateUtil2.parseCalendar(outBoundDate).also {
                it.add(Calendar.MINUTE, 5)
            }
            tpSelectDateBundleModel.startDate = DateUtil2.roundUpToInterval(startDate, 5)
            tpSelectDateBundleModel.endDate =
                DateUtil2.roundUpToInterval(
                    CalendarUtil.buildCalendar(CommonUtil2.getServerTime(), isGreatBritainTime).also {
                        // The range is inclusive of today, so a pre-sale period of 30 adds 29 days
                        // and allows 30 calendar days.
                        it.add(Calendar.DAY_OF_MONTH, PreSalePeriodUtil.getPreSalePeriod() - 1)
                    },
                    5
                )
            // Both trip strings are passed so the dialog knows both legs, not just the one being
            // edited.
            tpSelectDateBundleModel.outboundDate = outBoundDate
            tpSelectDateBundleModel.inboundDate = returningDate
            TPDateTimeDialogFragment.newInstance(tpSelectDateBundleModel).show(supportFragmentManager, "DateTime")
            ThreadUtils.runOnUiThread {
                val requestKey = "chooseDate"
                // The listener is tied to the activity's lifecycle, and registering the same key
                // again replaces the earlier listener, so only the latest picker's callback
                // receives the result.
                supportFragmentManager.setFragmentResultListener(
                    requestKey,
                    activity
                ) { _, bundle ->
                    try {
                        // If "date" or "dateType" is missing or has another type, the cast throws,
                        // the catch swallows it, and the callback is not called.
                        val resultDate = bundle.getSerializable("date") as Calendar
                        val dateType = bundle.getSerializable("dateType") as String
                        val dateStr = CalendarUtil.formatCalendarType(resultDate, 2)
                        onDatePickerChooseListener.onValueChanged(dateStr, dateType)
                    } catch (ex: Exception) {
                    }
                }
            }
        }

        /**
         * 去程日期选择
         */
        fun showOutwardDatePicker(
            activity: Activity,
            outBoundDate: String,
            returningDate: String,
            isUKTime: Boolean,
            onDatePickerChooseListener: ValueCallback2
        ) {
            val supportFragmentManager = (activity as FragmentActivity).supportFragmentManager
            val timezone = if (TrainBusinessConfig.isGbStationsSupported()) "Europe/London" else "Europe/Paris"
            // One zone id serves both for parsing outBoundDate and for reading the current time.
            val zoneId = TPTimeFormatter.zoneOf(timezone)
            val startCalendar = DateUtil2.roundUpToInterval(
                TPTimeFormatter.ofStringPatternZone(outBoundDate, "yyyy-MM-dd HH:mm:ss", zoneId).toCalendar(),
                5
            )
            val bundleModel = TPSelectDateBundleModel(startCalendar, "Outbound", isUKTime)
            // Unlike the return picker, the earliest selectable time is the current time in the
            // zone rather than an offset from the other leg.
            bundleModel.startDate = DateUtil2.roundUpToInterval(TPTimeFormatter.now2(zoneId).toCalendar(), 5)
            // The end date counts from TPTimeFormatter.now2 instead of the server time used by the
            // return picker; for example, a period of 30 also gives 29 added days here.
            bundleModel.endDate =
                DateUtil2.roundUpToInterval(TPTimeFormatter.now2(zoneId).toCalendar().also {
                    it.add(Calendar.DAY_OF_MONTH, PreSalePeriodUtil.getPreSalePeriod() - 1)
                }, 5)
            bundleModel.outboundDate = outBoundDate
            bundleModel.inboundDate = returningDate
            TPDateTimeDialogFragment.newInstance(bundleModel).show(supportFragmentManager, "DateTime")
            // This uses the same "chooseDate" key as the return picker, so whichever picker opened
            // last owns the result.
            ThreadUtils.runOnUiThread {
                val requestKey = "chooseDate"
                supportFragmentManager.setFragmentResultListener(
                    requestKey,
                    activity
                ) { _, bundle ->
                    try {
                        val resultDate = bundle.getSerializable("date") as Calendar
                        val dateType = bundle.getSerializable("dateType") as String
                        val dateStr = CalendarUtil.formatCalendarType(resultDate, 2)
                        onDatePickerChooseListener.onValueChanged(dateStr, dateType)
                    } catch (ex: Exception) {
                    }
                }
            }
        }
    }
}
