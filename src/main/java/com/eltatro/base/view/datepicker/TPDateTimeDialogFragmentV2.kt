/*
 * Shows a bottom-anchored date and time picker, with an optional arrive-by tab, and reports the
 * user's choice to the activity's fragment manager as the result "chooseDate". The model travels
 * serialized in the arguments from newInstance. onCreateView configures the window, binds the
 * views, wires the listeners and then fills in the data, because the later steps need the bound
 * views and mData. For JP and KR trains the selectable range is narrowed around the current Tokyo
 * time. Holidays are fetched on a background executor and drawn on the main thread, and dismissing
 * or cancelling both post the same args bundle, which only Done fills.
 */
package com.eltatro.base.view.datepicker

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ctrip.ibu.localization.l10n.festival.IBUFestivalManager
import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo
import com.eltatro.base.common.contract.constant.BusinessType
import com.eltatro.base.common.contract.insets.InsetsManager
import com.eltatro.base.component.shark.view.TPI18nTextView
import com.eltatro.base.model.common.TPSelectDateBundleModel
import com.eltatro.base.util.LanguageUtil
import com.eltatro.base.view.iconfont.TPIconFontView
import com.eltatro.train.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import app.region.TrainBusinessConfig
import app.trace.TrainPalEventKeys
import app.trace.UbtTraceHelper
import app.util2.CalendarUtil
import app.util2.CommonUtil2
import app.util2.DateUtil2
import app.util2.ExecutorHolder
import trace.ubt.PageIds
import ui.navigation.InsetsAdapter

class TPDateTimeDialogFragmentV2 : DialogFragment() {

    companion object {
        private const val BUNDLE_NAME_LOCAL_MODEL = "localBundleModel"
        /**
         * Tokyo zone, used both to narrow the JP/KR range and as the clock for the Today button on
         * those trains.
         */
        private val TIME_ZONE_JST = TimeZone.getTimeZone("Asia/Tokyo")

        /**
         * The model is stored under BUNDLE_NAME_LOCAL_MODEL, and onCreateView reads it back with
         * that same key.
         */
        fun newInstance(data: TPSelectDateBundleModel): TPDateTimeDialogFragmentV2 {
            return TPDateTimeDialogFragmentV2().apply {
                val bundle = Bundle()
                bundle.putSerializable(BUNDLE_NAME_LOCAL_MODEL, data)
                arguments = bundle
            }
        }
    }

    private lateinit var mData : TPSelectDateBundleModel

    private lateinit var tvTitle: TPI18nTextView
    private lateinit var ivClose: TPIconFontView
    private lateinit var tvHoliday: TextView
    private lateinit var tvTodayNow: TPI18nTextView
    private lateinit var tvPlusHour: TPI18nTextView
    private lateinit var tvDone: TPI18nTextView
    private lateinit var dateTimePicker: TPDateTimePickerView
    private lateinit var arriveSelectTabView: ArriveSelectTabView
    private lateinit var mView: View
    /**
     * Changed only by initData when arrive-by is enabled and by the tab listener, so it stays
     * false when the tab is hidden.
     */
    private var isSelectArriveTime: Boolean = false

    // 声明参数，供回调上层
    private val args = Bundle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before the inflated view becomes the dialog content, because requestWindowFeature
        // must be called before content is set.
        configDialog()
        mView = inflater.inflate(R.layout.dialog_select_date_time_v2, container, false)
        // Read after inflation but before initData and initListener, which both dereference mData.
        mData = arguments?.getSerializable(BUNDLE_NAME_LOCAL_MODEL) as TPSelectDateBundleModel
        initView()
        initListener()
        initData()
        return mView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Insets are applied once the window is showing, and the policy bottom-pads
            // date_picker_root.
            InsetsManager.applyInsets(it, DialogInsetsPolicy())
        }
    }

    private fun configDialog() {
        dialog?.window?.let { window ->
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.BOTTOM
            lp.windowAnimations = R.style.upOrDownAn
            window.attributes = lp
            // A ColorDrawable with no colour is transparent, so only the layout's own background
            // shows.
            window.setBackgroundDrawable(ColorDrawable())
        }
    }

    /**
     * Returns the current instant with its calendar fields expressed in Tokyo time.
     */
    private fun getJSTCurrentTime(): Calendar {
        return Calendar.getInstance(TIME_ZONE_JST)
    }

    private fun initView() {
        tvTitle = mView.findViewById(R.id.tv_title)
        ivClose = mView.findViewById(R.id.iv_close)
        tvHoliday = mView.findViewById(R.id.tv_holiday)
        tvTodayNow = mView.findViewById(R.id.tv_now)
        tvPlusHour = mView.findViewById(R.id.tv_plus_hour)
        tvDone = mView.findViewById(R.id.tv_done)
        dateTimePicker = mView.findViewById(R.id.date_time_picker)
        arriveSelectTabView = mView.findViewById(R.id.arriveTabView)
    }

    /**
     * For JP/KR this takes the later of the model start and now+1h, and the earlier of the model
     * end and now+1 month. For example, at 10:20 JST a model start of 09:00 today becomes 11:20,
     * and a model end two months ahead becomes one month ahead.
     */
    private fun adjustDateRangeForJPKR(): Pair<Calendar, Calendar> {
        return if (mData.businessType == BusinessType.JP_TRAIN || mData.businessType == BusinessType.KR_TRAIN) {
            val jstCurrentTime = getJSTCurrentTime()
            val startTime = (jstCurrentTime.clone() as Calendar).apply { add(Calendar.HOUR_OF_DAY, 1) }
            val endTime = (jstCurrentTime.clone() as Calendar).apply { add(Calendar.MONTH, 1) }
            // This return exits the function directly instead of yielding a value to the
            // if-expression.
            return Pair(
                if (!mData.startDate.before(startTime)) mData.startDate else startTime,
                if (!mData.endDate.after(endTime)) mData.endDate else endTime
            )
        } else {
            Pair(mData.startDate, mData.endDate)
        }
    }

    private fun initData() {
        // Any dateType other than "Outbound" is treated as the return leg for the title.
        val isOutboundDate = mData.dateType == "Outbound"   // 选择的日期为出发日期
        arriveSelectTabView.setType(if (mData.dateIsArrival) 1 else 0)
            .build()
        if (mData.arriveByEnable) {
            arriveSelectTabView.visibility = View.VISIBLE
            isSelectArriveTime = mData.dateIsArrival
        } else {
            arriveSelectTabView.visibility = View.GONE
        }
        tvTitle.setText(if (isOutboundDate) R.string.key_train_app_com_outbound else R.string.key_train_return)
        // The picker gets the narrowed range, while requestHolidayInfo still queries the model's
        // unnarrowed dates.
        val (startDate, endDate) = adjustDateRangeForJPKR()
        dateTimePicker
            .setMode(mData.mode)
            .setStartDate(startDate)
            .setEndDate(endDate)
            .setCurrentDate(mData.selectDate)
        // Called after setCurrentDate because updateHoliday reads the picker's current date.
        requestHolidayInfo()
        setMode()
    }

    private fun initListener() {
        // Computed once. Outbound always allows Today, while a return leg allows it only when the
        // outbound date parses to today.
        val isTodayRange =
            if (mData.dateType != "Outbound") DateUtil2.isToday(DateUtil2.parseCalendar(mData.outboundDate)) else true
        ivClose.setOnClickListener {
            dismiss()
        }
        tvTodayNow.setOnClickListener {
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
                // For JP/KR, the picked time counts as now when it is within 5 minutes (300,000
                // ms) of server time plus one hour. For example, with server time 10:00, the
                // target is 11:00, so a pick of 11:04 counts as now and Today is disabled.
                val isNearNow: Boolean = when (mData.businessType) {
                    BusinessType.JP_TRAIN, BusinessType.KR_TRAIN -> {
                        val serverTime = CommonUtil2.getServerTime()
                        val serverCalendar = CalendarUtil.toCalendar(serverTime, mData.isUKTime).apply { add(Calendar.HOUR_OF_DAY, 1) }
                        abs(calendar.timeInMillis - serverCalendar.timeInMillis) < 5 * 60 * 1000
                    }

                    else -> DateUtil2.isNearNow(calendar)
                }
                // Today is disabled when the picker already shows the current time, or when this
                // leg may not start today.
                tvTodayNow.isEnabled = isTodayRange && !isNearNow

                // 重新设置节假日
                updateHoliday()
            }
        })
        // The tabs only flip the flag, which is read when Done is tapped.
        arriveSelectTabView.setOnSelectedListener(object : ArriveSelectTabView.OnTabSelectedListener {
            override fun onLeftSelected(selectType: Int) {
                isSelectArriveTime = false
            }

            override fun onRightSelected(selectType: Int) {
                isSelectArriveTime = true
            }
        })
    }

    // 请求节假日
    private fun requestHolidayInfo() {
        // The fetch runs off the main thread, and the success callback hops back via MainScope
        // because updateHoliday touches views. A failure leaves mHoliday unchanged, so no holiday
        // label appears.
        ExecutorHolder.getPrimaryExecutor().execute {
            IBUFestivalManager.getInstance()
                .getFestivalsByDay(DateTime(mData.startDate), DateTime(mData.endDate), object : IBUFestivalManager.OnGetFestivalCallback {
                    override fun onGetFestivalSuccess(holiday: List<FestivalInfo>) {
                        mHoliday = holiday
                        MainScope().launch {
                            updateHoliday()
                        }

                    }

                    override fun onGetFestivalFail() {

                    }
                })
        }
    }

    /**
     * Null until the first successful fetch, and updateHoliday treats null as no holiday.
     */
    var mHoliday: List<FestivalInfo>? = null

    @SuppressLint("SetTextI18n")
    private fun updateHoliday() {
        // Holiday text is shown only in UK-time mode. It matches the picker's day as a
        // "yyyy-MM-dd" string against each festival's dateString and renders "EEE d MMM : desc",
        // or blank when nothing matches.
        if (mData.isUKTime) {
            val date = dateTimePicker.getCurrentDate()
            val time = DateUtil2.formatCalendar(date, "yyyy-MM-dd")
            val info = mHoliday?.find { it.dateString.equals(time) }
            val desc = info?.desc
            tvHoliday.setText(
                if (desc != null) {

                    SimpleDateFormat("EEE d MMM", LanguageUtil.getSystemLocale2()).format(date.time) + " : " + desc
                } else {
                    ""
                }
            )
        } else {
            tvHoliday.setText("")
        }
    }

    /**
     * MD mode hides the holiday label and both quick-time buttons. Every other mode shows them.
     */
    private fun setMode() {
        if (mData.mode == TPDateTimePickerView.Mode.MD) {
            tvHoliday.visibility = View.GONE
            tvTodayNow.visibility = View.GONE
            tvPlusHour.visibility = View.GONE
        } else {
            tvHoliday.visibility = View.VISIBLE
            tvTodayNow.visibility = View.VISIBLE
            tvPlusHour.visibility = View.VISIBLE
        }
    }

    /**
     * Copies year, month, day, hour, minute and second from a reference clock into the picker's
     * own Calendar, so milliseconds keep their old value. JP/KR uses JST plus one hour to match
     * the narrowed start, and other types use server time converted according to isUKTime.
     */
    private fun onClickToday() {
        sendTraceInfo("today")
        val isUKTime = mData.isUKTime
        val selectedTime = dateTimePicker.getCurrentDate()
        val serverTime = when (mData.businessType) {
            BusinessType.JP_TRAIN, BusinessType.KR_TRAIN -> {
                val time = getJSTCurrentTime()
                time.add(Calendar.HOUR_OF_DAY, 1)
                time
            }

            else -> {
                val serverTime = CommonUtil2.getServerTime()
                CalendarUtil.toCalendar(serverTime, isUKTime)
            }
        }
        selectedTime.apply {
            set(Calendar.DAY_OF_MONTH, serverTime.get(Calendar.DAY_OF_MONTH))
            set(Calendar.MONTH, serverTime.get(Calendar.MONTH))
            set(Calendar.YEAR, serverTime.get(Calendar.YEAR))
            set(Calendar.HOUR_OF_DAY, serverTime.get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, serverTime.get(Calendar.MINUTE))
            set(Calendar.SECOND, serverTime.get(Calendar.SECOND))
        }

        dateTimePicker.setCurrentDate(selectedTime)
    }

    /**
     * Calendar.add carries overflow, so 20:00 plus 8 hours becomes 04:00 on the next day.
     */
    private fun onAddEightHours() {
        sendTraceInfo("plus8hrs")
        val currentDate = dateTimePicker.getCurrentDate()
        currentDate.add(Calendar.HOUR_OF_DAY, 8)
        dateTimePicker.setCurrentDate(currentDate)
    }

    private fun onChooseDate() {
        sendTraceInfo("done")
        // The keys "date", "dateType" and "isArriveTime" are written just before dismiss, which
        // posts this bundle.
        args.putSerializable("date", dateTimePicker.getCurrentDate())
        args.putSerializable("dateType", mData.dateType)
        args.putSerializable("isArriveTime", isSelectArriveTime)
        dismiss()
    }

    /**
     * Maps search type 1 to Return, 2 to Open and anything else to Single. It then hand-builds the
     * JSON value string sent with the item id.
     */
    private fun sendTraceInfo(itemId: String) {
        val isOutboundDate = mData.dateType == "Outbound"
        val triptype = when (TrainBusinessConfig.searchTypeOf(TrainBusinessConfig.getIndexModel())) {
            1 -> "Return"
            2 -> "Open"
            else -> "Single"
        }
        val module = if (isOutboundDate) "Outbound" else "Return"
        UbtTraceHelper.buildValueModel(
            PageIds.DATE_TIME_PICKER, TrainPalEventKeys.homeAppAltCode,
            itemId,
            "{\"Triptype\" : \"${triptype}\", \"Module\" : \"${module}\"}"
        )
    }

    /**
     * Back press or an outside tap lands here rather than in dismiss, so the result is posted here
     * as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        activity?.supportFragmentManager?.setFragmentResult("chooseDate", args)
        super.onCancel(dialog)
    }

    /**
     * Used by both the close button and Done. After Done, args already holds the chosen values.
     */
    override fun dismiss() {
        activity?.supportFragmentManager?.setFragmentResult("chooseDate", args)
        super.dismiss()
    }

    class DialogInsetsPolicy : InsetsAdapter {
        override fun getInsetsTypes(): IntArray = intArrayOf(0)
        /**
         * Only the picker root receives bottom padding from the insets.
         */
        override fun getViewsNeedBottomPadding(): IntArray = intArrayOf(R.id.date_picker_root)
    }
}
