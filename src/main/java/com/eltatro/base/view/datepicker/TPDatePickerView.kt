/*
 * Shows a bottom-anchored dialog with three wheels for year, month and day, and passes the chosen
 * date to a listener when confirm is tapped. The selection lives in selectYear, selectMonth
 * (zero-based, as in Calendar) and selectDate, and the wheels' label lists are rebuilt from those
 * fields by getDate, getMonth and getYears. Each wheel listener updates its field and refreshes
 * the day wheel when the month length can change. It then runs checkMinDate and checkMaxDate,
 * which snap all three wheels to a bound through resetDateToMaxOrMin. Construction sets the
 * layout, binds the views, then fills the wheels, and refreshWheel relies on that order because it
 * drives the bound wheels.
 */
package com.eltatro.base.view.datepicker

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.R

import com.eltatro.base.util.util.DateUtil
import com.eltatro.base.util.util.DisplayUtils
import com.eltatro.base.util.util.ScreenUtils
import com.eltatro.base.view.CycleWheelView

import java.util.Calendar

/**
 * Passes a fixed theme resource to Dialog; the content layout is set in init.
 */
class TPDatePickerView(context : Context) : Dialog(context, 2131821829) {

    // 添加成员变量
    private lateinit var dateWheel: CycleWheelView
    private lateinit var monthWheel: CycleWheelView
    private lateinit var yearWheel: CycleWheelView
    private lateinit var confirm: TextView
    private lateinit var close: TextView
    private lateinit var titleView: TextView

    // 初始化时间与最大最小时间
    private var initDate: Calendar = DateUtil.getCurrentCalendar()
    /**
     * Bounds for the selection; their years also give the year wheel's range, so min starts at 1
     * Jan 1921 and max at the moment of construction unless a setter changes them.
     */
    private lateinit var minDate: Calendar
    private lateinit var maxDate: Calendar

    // 当前选中
    private var selectYear: Int = 0
    private var selectMonth: Int = 0
    private var selectDate: Int = 0

    // 名称列表
    private lateinit var dateList: List<String>
    private lateinit var monthList: List<String>
    private lateinit var yearList: List<String>

    /**
     * When null, confirm only dismisses the dialog.
     */
    var selectDateListener : SelectDateListener? = null

    init {
        minDate = DateUtil.getCurrentCalendar()
        maxDate = DateUtil.getCurrentCalendar()

        selectYear = initDate.get(Calendar.YEAR)
        selectMonth = initDate.get(Calendar.MONTH)
        selectDate = initDate.get(Calendar.DATE)

        // Empty placeholders; refreshWheel fills them from the selection fields.
        dateList = ArrayList()
        monthList = ArrayList()
        yearList = ArrayList()

        // Must come before initView, since findViewById searches this content view.
        setContentView(2131428338)
        initData()
        initView()
        initListener()
    }

    private fun initData() {
        // Only year, month and day change, so minDate keeps the current time of day.
        minDate.set(Calendar.YEAR, 1921)
        minDate.set(Calendar.MONTH, 0)
        minDate.set(Calendar.DATE, 1)
    }

    private fun initView() {
        dateWheel = findViewById(2131231465) // R.id.dateWheel
        monthWheel = findViewById(2131232726) // R.id.monthWheel
        yearWheel = findViewById(2131234722) // R.id.yearWheel
        confirm = findViewById(2131231350) // R.id.confirm
        close = findViewById(2131231283) // R.id.close
        titleView = findViewById(R.id.title)
        refreshWheel()
    }

    /**
     * Rebuilds all three label lists from the current fields and re-applies labels, selection and
     * new listeners to each wheel; init and the setters call it.
     */
    private fun refreshWheel() {
        dateList = getDate()
        monthList = getMonth()
        yearList = getYears()

        val dateListener = object : CycleWheelView.WheelItemSelectedListener {
            override fun onItemSelected(position: Int, label: String?) {
                // Day labels are "1".."N", so toInt gives the day itself; picking the same day
                // returns before the bound checks.
                if (selectDate == dateList[position].toInt()) {
                    return
                } else {
                    selectDate = dateList[position].toInt()
                }
                checkMinDate(selectYear, selectMonth, selectDate)
                checkMaxDate(selectYear, selectMonth, selectDate)
            }
        }
        val monthListener = object : CycleWheelView.WheelItemSelectedListener {
            override fun onItemSelected(position: Int, label: String?) {
                // The label is looked up in monthList, so month names map to 0..11 regardless of
                // the wheel position.
                val selectPosition = monthList.indexOf(label)
                if (selectMonth == selectPosition) {
                    return
                } else {
                    selectMonth = selectPosition
                }
                // A new month can have fewer days: 31 January moved to February 2023 gives a
                // 28-entry list, so 31 > 27 clamps selectDate to 28 and selects wheel index 27.
                dateList = getDate()
                dateWheel.refreshLabels(dateList)
                if (selectDate > dateList.size - 1) {
                    selectDate = dateList.size
                }
                dateWheel.setSelection(selectDate - 1)
                checkMinDate(selectYear, selectMonth, selectDate)
                checkMaxDate(selectYear, selectMonth, selectDate)
            }
        }
        val yearListener : CycleWheelView.WheelItemSelectedListener = object : CycleWheelView.WheelItemSelectedListener {
            override fun onItemSelected(position: Int, label: String?) {
                if (selectYear == yearList[position].toInt()) {
                    return
                } else {
                    // Leap status only matters for February (index 1): moving 29 February 2024 to
                    // 2023 gives a 28-day list and clamps the day to 28; otherwise the day wheel
                    // keeps its labels.
                    val pre = isLeapYear(selectYear)
                    if (pre) {
                        selectYear = yearList[position].toInt()
                        dateList = getDate()
                        if (isLeapYear(selectYear) == pre) {
                        } else {
                            if (selectMonth == 1) {
                                dateWheel.refreshLabels(dateList)
                                if (selectDate > dateList.size - 1) {
                                    selectDate = dateList.size
                                }
                                dateWheel.setSelection(selectDate - 1)
                            }
                        }
                    } else {
                        selectYear = yearList[position].toInt()
                        dateList = getDate()
                        if (isLeapYear(selectYear) == pre) {
                        } else {
                            if (selectMonth == 1) {
                                dateWheel.refreshLabels(dateList)
                                if (selectDate > dateList.size - 1) {
                                    selectDate = dateList.size
                                }
                                dateWheel.setSelection(selectDate - 1)
                            }
                        }
                    }
                }
                checkMinDate(selectYear, selectMonth, selectDate)
                checkMaxDate(selectYear, selectMonth, selectDate)
            }
        }
        // Year and day wheels are selected by label text, the month wheel by index because its
        // labels are names.
        setWheel(yearWheel, yearList, selectYear.toString(), yearListener)
        setWheel(monthWheel, monthList, selectMonth, monthListener)
        setWheel(dateWheel, dateList, selectDate.toString(), dateListener)
        // Month and day wheels wrap around; the year wheel does not.
        monthWheel.setCycleEnable(true)
        dateWheel.setCycleEnable(true)
    }

    private fun setWheel(
        wheelView: CycleWheelView, labels: List<String>,
        selectItem: String, itemSelectedListener: CycleWheelView.WheelItemSelectedListener) {
        // If the text is not in the list, indexOf gives -1 and that index is passed on.
        setWheel(wheelView, labels, labels.indexOf(selectItem), itemSelectedListener)
    }

    private fun setWheel(
        wheelView: CycleWheelView, labels: List<String>,
        selectIndex: Int, itemSelectedListener: CycleWheelView.WheelItemSelectedListener) {
        wheelView.setLabels(labels)
        wheelView.setSelectItemBackground(2131035201)
        wheelView.setItemBackground(2131035201)
        wheelView.setSelection(selectIndex)
        wheelView.setWheelSize(5)
        wheelView.setSelectLabelSize(DisplayUtils.dp2px(getContext(), 18f))
        wheelView.setLabelSize(DisplayUtils.dp2px(getContext(), 16f))
        wheelView.setOnWheelItemSelectedListener(itemSelectedListener)
    }

    private fun initListener() {
        confirm.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Fields are reported as held, so the month is zero-based.
                if (selectDateListener != null) {
                    selectDateListener!!.onSelectDate(selectYear, selectMonth, selectDate)
                }
                dismiss()
            }
        })
        close.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                dismiss()
            }
        })
    }

    override fun show() {
        super.show()
        // Stretches the window to screen width and pins it to the bottom, with height wrapping its
        // content.
        val attributes = getWindow()!!.getAttributes()
        attributes.width = ScreenUtils.getScreenWidth(getContext())
        getWindow()!!.setGravity(Gravity.BOTTOM)
        getWindow()!!.setAttributes(attributes)
        getWindow()!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun isLeapYear(year: Int): Boolean {
        // Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0
    }

    private fun getDate(): List<String> {
        val dates = ArrayList<String>()
        val max: Int
        // Uses selectYear and selectMonth, so both must be updated before calling; for example,
        // month 1 in 2024 yields "1".."29".
        when (selectMonth) {
            0, 2, 4, 6, 7, 9, 11 -> max = 31
            1 -> max = if (isLeapYear(selectYear)) 29 else 28
            else -> max = 30
        }
        for (i in 1..max) {
            dates.add(i.toString())
        }
        return dates
    }

    private fun getMonth(): List<String> {
        // Order matches Calendar month indices, so indexOf a name gives its month number.
        return "January,February,March,April,May,June,July,August,September,October,November,December".split(",")
    }

    private fun getYears(): List<String> {
        val years = ArrayList<String>()
        val minYear = minDate.get(Calendar.YEAR)
        val maxYear = maxDate.get(Calendar.YEAR)
        // Inclusive range: by default 1921 through the current year.
        for (i in minYear..maxYear) {
            years.add(i.toString())
        }
        return years
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setInitDate(date: Calendar?) {
        // A null date throws NullPointerException; the value is not checked against the bounds
        // here.
        initDate = date!!
        selectYear = initDate.get(Calendar.YEAR)
        selectMonth = initDate.get(Calendar.MONTH)
        selectDate = initDate.get(Calendar.DATE)
        refreshWheel()
    }

    fun setMinDate(minCalendar: Calendar) {
        // Keeps the caller's Calendar object, so later changes to it move the bound.
        minDate = minCalendar
        refreshWheel()
    }

    fun setMinDate(year: Int, month: Int, date: Int) {
        // Mutates the existing minDate in place, including any Calendar passed earlier to
        // setMinDate(Calendar).
        minDate.set(Calendar.YEAR, year)
        minDate.set(Calendar.MONTH, month)
        minDate.set(Calendar.DATE, date)
        refreshWheel()
    }

    fun setMaxDate(maxCalendar: Calendar) {
        // The year wheel keeps its range until refreshWheel next runs, for example through
        // setMinDate or setInitDate.
        maxDate = maxCalendar
    }

    fun setMaxDate(year: Int, month: Int, date: Int) {
        maxDate.set(Calendar.YEAR, year)
        maxDate.set(Calendar.MONTH, month)
        maxDate.set(Calendar.DATE, date)
    }

    private fun checkMinDate(selectYear: Int, selectMonth: Int, selectDate: Int) {
        // Compares against 23:59:59 of the chosen day, so a minimum anywhere on that day still
        // passes: with min at 1 Jan 1921 10:00, picking 1 Jan 1921 does not reset.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, selectYear)
        calendar.set(Calendar.MONTH, selectMonth)
        calendar.set(Calendar.DATE, selectDate)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        if (minDate.after(calendar)) {
            resetDateToMaxOrMin(minDate)
        }
    }

    private fun checkMaxDate(selectYear: Int, selectMonth: Int, selectDate: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, selectYear)
        calendar.set(Calendar.MONTH, selectMonth)
        calendar.set(Calendar.DATE, selectDate)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        // With the default maxDate (construction time), picking today gives 23:59:59 today, which
        // maxDate is not after, so the wheels snap to maxDate's day, which is today.
        if (!maxDate.after(calendar)) {
            resetDateToMaxOrMin(maxDate)
        }
    }

    /**
     * Moves the year, month and day wheels to the bound and rebuilds the day list for that month.
     */
    private fun resetDateToMaxOrMin(date: Calendar) {
        this.selectYear = date.get(Calendar.YEAR)
        this.selectMonth = date.get(Calendar.MONTH)
        this.selectDate = date.get(Calendar.DATE)
        // Day labels start at "1", so the day wheel index is day - 1, while the month index is
        // used directly.
        this.yearWheel.setSelection(yearList.indexOf(selectYear.toString()))
        this.monthWheel.setSelection(selectMonth)
        dateList = getDate()
        dateWheel.refreshLabels(dateList)
        dateWheel.setSelection(selectDate - 1)
    }

    /**
     * Receives year, zero-based month and day of month when confirm is tapped.
     */
    interface SelectDateListener {
        fun onSelectDate(year: Int, month: Int, dayOfMonth: Int)
    }
}
