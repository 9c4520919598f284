/*
 * Shows a bottom-anchored dialog for picking a trip leg's date and time, and hands the choice back
 * to the host activity. newInstance stores the model as a serialized argument. onCreateView styles
 * the window, inflates the layout and reads the model, then binds views, attaches listeners and
 * fills in data, in that order, because the later steps use the views bound first. Holiday names
 * are fetched in the background into mHoliday, and the holiday label is refreshed when they arrive
 * and on every date change. The Today, plus-8-hours and Done buttons each log a trace event first;
 * Done posts the chosen date as a fragment result and dismisses.
 */
package com.eltatro.base.view.datepicker

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ctrip.ibu.localization.l10n.festival.IBUFestivalManager
import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo
import com.eltatro.base.component.shark.view.TPI18nTextView
import com.eltatro.base.model.common.TPSelectDateBundleModel
import com.eltatro.base.util.LanguageUtil
import com.eltatro.train.R
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.region.TrainBusinessConfig
import app.trace.TrainPalEventKeys
import app.trace.UbtTraceHelper
import trace.ubt.PageIds
import app.util2.CalendarUtil
import app.util2.CommonUtil2
import app.util2.DateUtil2
import app.util2.ExecutorHolder
import org.joda.time.DateTime

class TPDateTimeDialogFragment : DialogFragment() {

    private lateinit var mView: View
    private lateinit var mData: TPSelectDateBundleModel
    private lateinit var tvTitle: TPI18nTextView
    private lateinit var ivClose: ImageView
    private lateinit var tvHoliday: TextView
    private lateinit var tvToday: TPI18nTextView
    private lateinit var tvPlusHour: TPI18nTextView
    private lateinit var tvDone: TPI18nTextView
    private lateinit var dateTimePicker: TPDateTimePickerView
    /**
     * Stays null until the festival request succeeds, and updateHoliday treats null as "no
     * holiday".
     */
    internal var mHoliday: List<FestivalInfo>? = null

    companion object {

        /**
         * Argument key written by newInstance and read back in onCreateView.
         */
        private const val BUNDLE_NAME_LOCAL_MODEL = "localBundleModel"

        fun newInstance(data: TPSelectDateBundleModel): TPDateTimeDialogFragment {
            val frag = TPDateTimeDialogFragment()

            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_NAME_LOCAL_MODEL, data)

            frag.arguments = bundle
            return frag
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Window setup runs first, because a window feature such as the no-title style has to be
        // requested before the dialog's content is set.
        configDialog()
        mView = inflater.inflate(R.layout.dialog_select_date_time, container, false)
        // The dialog must be built through newInstance: without this argument the non-null cast
        // throws.
        mData = arguments?.getSerializable(BUNDLE_NAME_LOCAL_MODEL) as TPSelectDateBundleModel
        initView()
        initListener()
        initData()
        return mView
    }

    private fun configDialog() {
        val dialog = dialog

        if (dialog != null) {
            val window = dialog.window

            if (window != null) {

                dialog.requestWindowFeature(STYLE_NO_TITLE)

                window!!.decorView.setPadding(0, 0, 0, 0)

                val attributes = window!!.attributes
                // Full width and content height with bottom gravity make the dialog a sheet
                // attached to the bottom of the screen.
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes.gravity = Gravity.BOTTOM
                attributes.windowAnimations = R.style.upOrDownAn

                window!!.attributes = attributes
                // A ColorDrawable with no color replaces the default dialog background, so only
                // the inflated layout is visible.
                window!!.setBackgroundDrawable(ColorDrawable())
            }

        }

    }

    private fun initView() {
        tvTitle = mView.findViewById(R.id.tv_title)
        ivClose = mView.findViewById(R.id.iv_close)
        tvHoliday = mView.findViewById(R.id.tv_holiday)
        tvToday = mView.findViewById(R.id.tv_today)
        tvPlusHour = mView.findViewById(R.id.tv_plus_hour)
        tvDone = mView.findViewById(R.id.tv_done)
        dateTimePicker = mView.findViewById(R.id.date_time_picker)
    }

    private fun initListener() {
        // For the return leg, "today" is only offered when the outbound date is today
        val canClickToday = if (mData.dateType != "Outbound") DateUtil2.isToday(DateUtil2.parseCalendar(mData.outboundDate)) else true
        ivClose.setOnClickListener {
            dismiss()
        }
        tvToday.setOnClickListener {
            onClickToday()
        }
        tvPlusHour.setOnClickListener {
            onAddEightHours()
        }
        tvDone.setOnClickListener {
            onChooseDate()
        }
        dateTimePicker.setOnDateChangedListener(object : TPDateTimePickerView.OnDateChangedListener {
            override fun onDateChanged(calendar: Calendar) {
                // Today stays enabled only when this leg allows it and the picker is not already
                // on today.
                tvToday.setEnabled(canClickToday && !DateUtil2.isToday(calendar))
                updateHoliday()
            }
        })
    }

    private fun initData() {
        val isOutboundDate = mData.dateType == "Outbound"
        tvTitle.setText(if (isOutboundDate) R.string.key_train_app_com_outbound else R.string.key_train_return)
        dateTimePicker.setMode(mData.mode)
                .setStartDate(mData.startDate)
                .setEndDate(mData.endDate)
                .setCurrentDate(mData.selectDate)

        // The request covers the whole startDate to endDate range, so a single fetch serves every
        // date the picker can reach.
        requestHolidayInfo()
        setMode()
    }

    private fun setMode() {
        // MD mode hides the holiday label and the Today and plus-8-hours buttons. Every other mode
        // shows all three.
        if(mData.mode == TPDateTimePickerView.Mode.MD){
            tvHoliday.setVisibility(View.GONE)
            tvToday.setVisibility(View.GONE)
            tvPlusHour.setVisibility(View.GONE)
        }else{
            tvHoliday.setVisibility(View.VISIBLE)
            tvToday.setVisibility(View.VISIBLE)
            tvPlusHour.setVisibility(View.VISIBLE)

        }
    }

    private fun requestHolidayInfo() {
        ExecutorHolder.getPrimaryExecutor().execute(object : Runnable {
            override fun run() {
                IBUFestivalManager.getInstance().getFestivalsByDay(DateTime(mData.startDate), DateTime(mData.endDate), object : IBUFestivalManager.OnGetFestivalCallback {
                    override fun onGetFestivalSuccess(holiday: List<FestivalInfo>) {
                        mHoliday = holiday
                        // The callback may run off the main thread, so the label update is posted
                        // to the main dispatcher, where views can be touched.
                        MainScope().launch {
                            updateHoliday()
                        }
                    }

                    override fun onGetFestivalFail() {

                    }
                })
            }
        })
    }

    /**
     * Matches the picker's current date, formatted as yyyy-MM-dd, against each festival's
     * dateString and takes the first hit. The label is filled only when isUKTime is set; otherwise
     * it is cleared.
     */
    internal fun updateHoliday() {
        if (mData.isUKTime) {
            val calendar = dateTimePicker.currentDate
            val name = DateUtil2.formatCalendar(calendar, "yyyy-MM-dd")
            var festivalInfo: FestivalInfo? = null
            mHoliday?.apply {
                festivalInfo = this.firstOrNull {
                    it.dateString == name
                }
            }
            val des = festivalInfo?.desc
            // No match, or holidays not loaded yet, gives an empty label. A match shows the
            // abbreviated weekday, day and month, then " : " and the description.
            tvHoliday.setText(if (des == null) "" else SimpleDateFormat("EEE d MMM", LanguageUtil.getSystemLocale2()).format(calendar.time) + " : " + des)
        } else {
            tvHoliday.setText("")
        }
    }

    private fun onClickToday() {
        sendTraceInfo("today")
        val isUkTime = mData.isUKTime
        val current = dateTimePicker.currentDate
        // Today comes from server time, converted according to the UK-time flag. Only year, month
        // and day are copied, so the chosen time of day is kept.
        val today: Calendar = CalendarUtil.toCalendar(CommonUtil2.getServerTime(), isUkTime)
        current.set(Calendar.DATE, today.get(Calendar.DATE))
        current.set(Calendar.MONTH, today.get(Calendar.MONTH))
        current.set(Calendar.YEAR, today.get(Calendar.YEAR))
        dateTimePicker.setCurrentDate(current)
    }

    private fun onAddEightHours() {
        sendTraceInfo("plus8hrs")
        val current = dateTimePicker.currentDate
        // Adding to HOUR_OF_DAY carries into the date, so 20:00 becomes 04:00 on the following
        // day.
        current.add(Calendar.HOUR_OF_DAY, 8)
        dateTimePicker.setCurrentDate(current)
    }

    private fun onChooseDate() {
        sendTraceInfo("done")
        val bundle = Bundle()
        // The result carries the full Calendar, time included, together with the leg type, so the
        // receiver knows which leg to update.
        bundle.putSerializable("date", dateTimePicker.currentDate)
        bundle.putSerializable("dateType", mData.dateType)
        // The listener must be registered on the activity's fragment manager under "chooseDate".
        // If the fragment has no activity, nothing is posted, but the dialog still closes.
        activity?.supportFragmentManager?.setFragmentResult("chooseDate", bundle)
        dismiss()
    }

    private fun sendTraceInfo(clickKey: String) {
        val isOutbound = mData.dateType == "Outbound"
        // Search-type index 0, 1 and 2 map to Single, Return and Open. Any other value is logged
        // as Single.
        val searchType = when (TrainBusinessConfig.searchTypeOf(TrainBusinessConfig.getIndexModel())) {
            0 -> "Single"

            1 -> "Return"

            2 -> "Open"

            else -> "Single"
        }

        // Builds a JSON string by hand, for example {"Triptype" : "Return", "Module" : "Outbound"}
        // when a return search edits the outbound leg.
        val value = "{\"Triptype\" : \"" + searchType + "\", " + "\"Module\" : \"" + (if (isOutbound) "Outbound" else "Return") + "\"}"
        UbtTraceHelper.buildValueModel(PageIds.DATE_TIME_PAGE, TrainPalEventKeys.homeAppAltCode, clickKey, value)
    }
}
