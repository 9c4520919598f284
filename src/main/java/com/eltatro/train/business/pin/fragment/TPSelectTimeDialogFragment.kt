/*
 * A bottom-anchored dialog that lets the user pick either an hour and minute or a day plus hour
 * and minute, then hands the edited TPLocalSelectTimeModel back to the host. The model comes in
 * through the arguments; initPrams turns its selectDate string into currentDateCalendar, the one
 * piece of shared state. Every picker is redrawn from that calendar, and onValueChange writes
 * picker moves back into it. onCreateView must run configDialog, then initPrams, initView,
 * initListener and initData, in that order. onDone formats the calendar back into selectDate and
 * posts the model as a fragment result under the model's key.
 */
package com.eltatro.train.business.pin.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.eltatro.base.model.others.TPDayModel
import com.eltatro.base.model.train.TPLocalSelectTimeModel
import com.eltatro.base.shark.view.TPI18nTextView
import com.eltatro.base.ubt.uk.helper.TPTraceHelperV2
import com.eltatro.base.util.util.DateUtil
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.base.util.util.PubFun
import com.eltatro.train.R
import com.eltatro.train.business.pin.view.TPFavouriteTabView
import ctrip.foundation.collect.UbtCollectUtils
import java.util.Calendar
import java.util.Locale
import kotlin.math.ceil

/**
 * Implements the picker listener itself, so one onValueChange serves all three pickers and tells
 * them apart by identity.
 */
class TPSelectTimeDialogFragment : DialogFragment(), NumberPicker.OnValueChangeListener {

    private lateinit var favouriteTabView: TPFavouriteTabView
    private lateinit var tvDone: TPI18nTextView
    private lateinit var ivClose: ImageView
    private lateinit var tvToday: TPI18nTextView
    private lateinit var tvTitle: TPI18nTextView
    private lateinit var mView: View
    /**
     * Serves as both input and output: tab clicks, onDone and initPrams defaults write into it,
     * and the same object is returned in the result bundle.
     */
    private lateinit var localSelectTimeModel: TPLocalSelectTimeModel


    private val dataList: ArrayList<TPDayModel> = ArrayList()
    /**
     * Stays true until the user moves any picker, and onClickNow sets it back to true; onDone
     * copies it into the model in day mode.
     */
    private var isNow = true
    private var dayArray: Array<String>? = null
    /**
     * Holds the selected moment; the day, hour and minute pickers are all drawn from it, and it is
     * replaced outright by setNearlyDate, onClickNow and checkEarlierDate.
     */
    private lateinit var currentDateCalendar: Calendar

    private lateinit var dayPicker: NumberPicker
    private lateinit var hourPicker: NumberPicker
    private lateinit var minutePicker: NumberPicker

    companion object {
        private const val BUNDLE_NAME_LOCAL_MODEL = "localSelectTimeModel"
        /**
         * initPrams casts the argument back without a fallback, so the fragment must be created
         * here for it to find the model.
         */
        fun newInstance(localSelectTimeModel: TPLocalSelectTimeModel): TPSelectTimeDialogFragment {
            return TPSelectTimeDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_NAME_LOCAL_MODEL, localSelectTimeModel)
                }
            }
        }
    }

    /**
     * If the selected date is in the past, this replaces it with the current calendar passed to
     * getNearlyCalendar with step 5, then redraws every picker.
     */
    private fun checkEarlierDate() {
        val dateByCalendar = MyDateUtils.getDateByCalendar(currentDateCalendar)
        if (MyDateUtils.isPast(dateByCalendar, true)) {
            currentDateCalendar =
                MyDateUtils.getNearlyCalendar(MyDateUtils.getCurrentCalendar(), 5)
            updateAllPickers()
        }
    }

    /**
     * Makes the dialog window full width, wrap-content high and anchored to the bottom, with its
     * decor padding removed and a ColorDrawable background; it runs before the layout is inflated.
     */
    private fun configDialog() {

        dialog?.window?.let {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.decorView.setPadding(0, 0, 0, 0)
            val windowManager = it.attributes as WindowManager.LayoutParams
            windowManager.width = WindowManager.LayoutParams.MATCH_PARENT
            windowManager.height = WindowManager.LayoutParams.WRAP_CONTENT
            windowManager.gravity = Gravity.BOTTOM
            windowManager.windowAnimations = 2131821873
            it.attributes = windowManager
            it.setBackgroundDrawable(ColorDrawable())

        }
    }

    /**
     * Index 0 is today and index 1 is tomorrow, both by server time; each later entry keeps the
     * day of month that many days after today. Returns an empty list outside the day-and-time mode.
     */
    private fun getDataList(): List<TPDayModel> {
        // Cleared first so that repeated calls never append a second set of days.
        dataList.clear()
        if (localSelectTimeModel.mode == TPLocalSelectTimeModel.Mode.DDHHMM) {
            // The base day comes from server time rather than the device clock.
            val calendar = DateUtil.DateToCal(PubFun.getServerTime())
            val date = MyDateUtils.getDateByCalendar(calendar)

            // When dayArray is null nothing is added, and the list stays empty even in day mode.
            dayArray?.indices?.forEach {
                val tpDayModel = TPDayModel()
                tpDayModel.index = it
                tpDayModel.message = dayArray!![it]
                when (it) {
                    0 -> {
                        tpDayModel.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                    }
                    1 -> {
                        tpDayModel.dayOfMonth =
                            MyDateUtils.getTomorrowCalendar_YMD(date).get(
                                Calendar.DAY_OF_MONTH
                            )
                    }
                    else -> {
                        // Cloned so the shared base calendar is not shifted between iterations;
                        // index 3 on 30 January gives day 2 through month rollover.
                        val dayCalendar = calendar.clone() as Calendar
                        dayCalendar.add(Calendar.DAY_OF_MONTH, it)
                        tpDayModel.dayOfMonth = dayCalendar.get(Calendar.DAY_OF_MONTH)
                    }
                }
                dataList.add(tpDayModel)
            }
        }

        return dataList
    }

    /**
     * Compares only the day of month and never stops early, so the last matching entry wins; if no
     * entry matches, -1 is returned.
     */
    private fun getIndexByValue(): Int {
        var index = -1
        dataList.forEachIndexed { i, tpDayModel ->
            if (tpDayModel.dayOfMonth == currentDateCalendar.get(Calendar.DAY_OF_MONTH)) {
                index = i
            }
        }
        return index
    }

    /**
     * getDataList must fill dataList before updateAllPickers, because the day picker's value is
     * looked up in it; the past-time check runs last and only in day mode.
     */
    private fun initData() {
        setNearlyDate()
        setToday()
        setTabView()
        getDataList()
        updateAllPickers()
        if (localSelectTimeModel.mode == TPLocalSelectTimeModel.Mode.DDHHMM) {
            checkEarlierDate()
        }
    }

    /**
     * Closing dismisses without posting any result; only the done button goes through onDone.
     */
    private fun initListener() {
        dayPicker.setOnValueChangedListener(this)
        hourPicker.setOnValueChangedListener(this)
        minutePicker.setOnValueChangedListener(this)
        ivClose.setOnClickListener {
            dismiss()
            UbtCollectUtils.collectClick(it)
        }
        tvDone.setOnClickListener {
            onDone()
            UbtCollectUtils.collectClick(it)
        }
    }

    /**
     * In HHMM mode selectDate holds only a time, defaulting to 17:00, which is joined to today's
     * device date; otherwise it holds a full date-time, defaulting to today at 17:00:00. Either
     * default is written into the model.
     */
    private fun initPrams() {
        localSelectTimeModel =
            arguments?.getSerializable(BUNDLE_NAME_LOCAL_MODEL) as TPLocalSelectTimeModel
        if (localSelectTimeModel.mode == TPLocalSelectTimeModel.Mode.HHMM) {
            if (TextUtils.isEmpty(localSelectTimeModel.selectDate)) {
                localSelectTimeModel.selectDate = "17:00"
            }
            val currentDateStr =
                MyDateUtils.getDateByMills(System.currentTimeMillis(), "yyyy-MM-dd")
            val hourMinuteStr =
                MyDateUtils.combine_YMD_with_HM(currentDateStr, localSelectTimeModel.selectDate)
            currentDateCalendar = MyDateUtils.getCalendarByDateStr(hourMinuteStr)
        } else {
            if (TextUtils.isEmpty(localSelectTimeModel.selectDate)) {
                val currentDateStr =
                    MyDateUtils.getDateByMills(System.currentTimeMillis(), "yyyy-MM-dd")
                localSelectTimeModel.selectDate =
                    MyDateUtils.combine_YMD_with_HM(currentDateStr, "17:00:00")
            }
            currentDateCalendar = MyDateUtils.getCalendarByDateStr(localSelectTimeModel.selectDate)
        }
        // A null dayArray keeps the day picker hidden; see updateDayPicker.
        dayArray = localSelectTimeModel.dayArray
        isNow = localSelectTimeModel.isNow
    }

    /**
     * Needs mView to be inflated first, and must finish before the listeners and data steps touch
     * these views.
     */
    private fun initView() {
        favouriteTabView = mView.findViewById(R.id.favouriteTabView)
        tvTitle = mView.findViewById(R.id.tv_title)
        ivClose = mView.findViewById(R.id.iv_close)
        tvToday = mView.findViewById(R.id.tv_today)
        tvDone = mView.findViewById(R.id.tv_done)
        dayPicker = mView.findViewById(R.id.picker_day)
        hourPicker = mView.findViewById(R.id.picker_hour)
        minutePicker = mView.findViewById(R.id.picker_minute)

    }

    /**
     * Resets the selection to server time, passes it through setNearlyDate, redraws the pickers
     * and marks the choice as now before sending the trace.
     */
    private fun onClickNow() {
        currentDateCalendar = DateUtil.DateToCal(PubFun.getServerTime(), true)
        MyDateUtils.getDateByCalendar(currentDateCalendar)
        setNearlyDate()
        updateAllPickers()
        isNow = true
        TPTraceHelperV2.sendFavouriteHomeTrace("now")
    }

    /**
     * HHMM mode stores only "HH:mm"; day mode also stores isNow and, for a picked time, runs
     * setNearlyDate once more before formatting the full date-time.
     */
    private fun onDone() {
        val bdl = Bundle()
        if (localSelectTimeModel.mode == TPLocalSelectTimeModel.Mode.HHMM) {
            localSelectTimeModel.selectDate =
                MyDateUtils.getDateByCalendar(currentDateCalendar, "HH:mm")
        } else {
            localSelectTimeModel.isNow = isNow
            if (!isNow) {
                setNearlyDate()
            }
            localSelectTimeModel.selectDate =
                MyDateUtils.getDateByCalendar(currentDateCalendar, "yyyy-MM-dd HH:mm:ss")
        }
        bdl.putSerializable(BUNDLE_NAME_LOCAL_MODEL, localSelectTimeModel)

        // The result goes through the activity's fragment manager under the model's key; with a
        // null key nothing is posted, but the dialog still closes.
        localSelectTimeModel.key?.let {
            activity?.supportFragmentManager?.setFragmentResult(it, bdl)
        }
        dismiss()
    }

    /**
     * Moves the calendar's minute toward the picker's 5-minute slot by the distance modulo 5. With
     * slot 4 (20) and minute 17 it adds 3, giving 20. With minute 23 it adds 5 - 3 = 2, giving 25.
     */
    private fun setCurrentDate() {
        //得到picker单位相同 5分钟
        val minute = currentDateCalendar.get(Calendar.MINUTE)
        if (minutePicker.value * 5 > minute) {
            val mod = minutePicker.value * 5 - minute
            val diff = mod % 5
            if (diff != 0) {
                currentDateCalendar.add(Calendar.MINUTE, diff)
            }
        } else {
            currentDateCalendar.get(Calendar.MINUTE)
            val mod = minute - minutePicker.value * 5
            val diff = mod % 5
            if (diff != 0) {
                val append = 5 - diff
                currentDateCalendar.add(Calendar.MINUTE, append)
            }
        }
    }

    /**
     * Replaces currentDateCalendar with whatever getNearlyCalendar returns for step 5.
     */
    private fun setNearlyDate() {
        currentDateCalendar = MyDateUtils.getNearlyCalendar(currentDateCalendar, 5)
    }

    /**
     * Both tab sides are handled the same way: the chosen type is stored on the model and a trace
     * is sent, with no change to the pickers.
     */
    private fun setTabView() {
        favouriteTabView.setType(localSelectTimeModel.type).build()
            .setOnSelectedListener(object : TPFavouriteTabView.OnTabClickListener {
                override fun onRightClick(selectType: Int) {
                    localSelectTimeModel.type = selectType
                    TPTraceHelperV2.sendHomeFavouriteDatePickerTabTrace(localSelectTimeModel)
                }

                override fun onLeftClick(selectType: Int) {
                    localSelectTimeModel.type = selectType
                    TPTraceHelperV2.sendHomeFavouriteDatePickerTabTrace(localSelectTimeModel)
                }
            })
    }

    /**
     * onValueChange calls this again after every picker move, so the visibility, background and
     * click listener are simply set again each time.
     */
    private fun setToday() {
        tvToday.visibility = if (localSelectTimeModel.mode == TPLocalSelectTimeModel.Mode.HHMM) {
            View.GONE
        } else {
            View.VISIBLE
        }
        tvToday.setBackgroundResource(2131166776)
        tvToday.isClickable = true
        tvToday.setOnClickListener {
            onClickNow()
            UbtCollectUtils.collectClick(it)
        }
    }

    /**
     * Each picker reads currentDateCalendar, so this must follow any change to it.
     */
    private fun updateAllPickers() {
        updateDayPicker()
        updateHourPicker()
        updateMinutePicker()
    }

    /**
     * If the selection is earlier than the device clock, this copies the clock's day of month,
     * hour and minute onto it, with the minute rounded up to a multiple of 5. For example, 14:07
     * gives mod 2, so 3 minutes are added, giving 14:10.
     */
    private fun updateCurrentDate() {
        val currentTimeCalendar = Calendar.getInstance()
        val currentDateStr = MyDateUtils.getDateByCalendar(currentDateCalendar)
        val nowDateStr =
            MyDateUtils.getDateByCalendar(currentTimeCalendar, "yyyy-MM-dd HH:mm:ss", true)
        val currentDateMills = MyDateUtils.getMillsByDateStr(currentDateStr)
        val nowDateMills = MyDateUtils.getMillsByDateStr(nowDateStr)
        if (currentDateMills < nowDateMills) {
            val calendar = MyDateUtils.getZoneCalendarEx(currentTimeCalendar, true)
            val mod = currentTimeCalendar.get(Calendar.MINUTE) % 5
            if (mod != 0) {
                calendar.add(Calendar.MINUTE, 5 - mod)
            }
            // day picker
            if (currentDateCalendar.get(Calendar.DAY_OF_MONTH) != calendar.get(Calendar.DAY_OF_MONTH)) {
                currentDateCalendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH))
                updateDayPicker()
            }
            // hour picker
            currentDateCalendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY))
            updateHourPicker()
            // minute picker
            currentDateCalendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE))
            updateMinutePicker()
        }
    }

    /**
     * Hidden unless the mode is day-and-time and dayArray exists; it does not wrap, and its value
     * is the dataList index of the selected day.
     */
    private fun updateDayPicker() {
        dayPicker.visibility = View.GONE
        if (localSelectTimeModel.mode == TPLocalSelectTimeModel.Mode.DDHHMM) {
            dayArray?.let {
                updateNumberPicker(dayPicker, it, false)
                dayPicker.visibility = View.VISIBLE
                dayPicker.value = getIndexByValue()
            }
        }
    }

    /**
     * Labels run from "00" to "23", so the picker value equals HOUR_OF_DAY directly, and the wheel
     * wraps.
     */
    private fun updateHourPicker() {
        val displayedValues = Array(24) { index ->
            String.format(
                Locale.getDefault(),
                "%02d",
                index
            )
        }
        updateNumberPicker(hourPicker, displayedValues, true)
        hourPicker.value = currentDateCalendar.get(Calendar.HOUR_OF_DAY)
    }

    /**
     * Twelve labels in 5-minute steps; the value is the rounded-up slot, so minute 17 gives
     * ceil(3.4) = 4, shown as "20", while minute 20 stays at 4.
     */
    private fun updateMinutePicker() {
        val displayedValues =
            Array(12) { index ->
                String.format(
                    Locale.getDefault(),
                    "%02d",
                    index * 5
                )
            }
        updateNumberPicker(minutePicker, displayedValues, true)
        minutePicker.value = ceil(currentDateCalendar.get(Calendar.MINUTE) / 5.toFloat()).toInt()
    }

    private fun updateNumberPicker(
        numberPicker: NumberPicker,
        displayedValueArray: Array<String>,
        isCycle: Boolean
    ) {
        // When growing, the longer labels are set before raising maxValue; when shrinking,
        // maxValue is lowered before the shorter labels are set. Either way the label array always
        // covers the picker's current range.
        val currentMaxValue = numberPicker.maxValue
        val lastIndex = displayedValueArray.size - 1
        if (lastIndex > currentMaxValue) {
            numberPicker.displayedValues = displayedValueArray
            numberPicker.maxValue = lastIndex
        } else {
            numberPicker.maxValue = lastIndex
            numberPicker.displayedValues = displayedValueArray
        }
        // A minimum of 0 makes each picker value equal to its label index.
        numberPicker.minValue = 0
        numberPicker.setWrapSelectorWheel(isCycle)
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change only by scrolling.
        numberPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        configDialog()
        try {
            // Sets the process default locale from the app's locale manager, which the "%02d"
            // labels then use; any failure is ignored, and the previous default stays.
            Locale.setDefault(
                Locale(
                    IBULocaleManager.getInstance().currentLocale.lauangeCode,
                    IBULocaleManager.getInstance().currentLocale.countryCode
                )
            )
        } catch (e: Exception) {

        }
        mView = inflater.inflate(2131427777, container, false)
        // initPrams must come first, since every later step reads localSelectTimeModel and
        // currentDateCalendar.
        initPrams()
        initView()
        initListener()
        initData()
        return mView
    }

    /**
     * Any move clears isNow. A day move shifts the date by the difference in index, so going from
     * index 1 to index 3 adds two days. Hour and minute moves set the field directly, with the
     * minute set to the slot times 5.
     */
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        isNow = false
        when (picker) {
            dayPicker -> {
                currentDateCalendar.add(Calendar.DAY_OF_MONTH, newVal - oldVal)
                updateDayPicker()
                setToday()
            }
            hourPicker -> {
                currentDateCalendar.set(Calendar.HOUR_OF_DAY, newVal)
                updateHourPicker()
                setToday()
            }
            minutePicker -> {
                currentDateCalendar.set(Calendar.MINUTE, newVal * 5)
                updateMinutePicker()
                setToday()
            }
            else -> {
            }
        }
        if (localSelectTimeModel.mode == TPLocalSelectTimeModel.Mode.DDHHMM) {
            // a past time is moved forward to the nearest allowed time
            checkEarlierDate()
        }
    }

    /**
     * Does nothing beyond the superclass call.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
