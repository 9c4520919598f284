/*
 * Shows a bottom-anchored dialog with day, month and year wheels, and reports the chosen date
 * through OnDateSelectedListener when confirm is tapped. The year, month and day fields hold the
 * current pick. The wheel listeners built in refreshWheels update those fields, rebuild the day
 * labels when the month length changes, and then check the pick against minDate and maxDate,
 * calling syncWheels to move the wheels to a bound when the pick falls outside it. The public
 * setters replace the selected date or a bound and rebuild all three wheels through refreshWheels.
 * Most methods first call PatchProxy.proxy with changeQuickRedirect and return at once when it
 * reports isSupported, and they pair AppMethodBeat.i with AppMethodBeat.o on each exit.
 */
package com.eltatro.base.view.datepicker

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util2.CalendarUtil
import app.util2.DisplayUtil
import app.util2.DisplayUtil2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.common.livedata.AppLocaleLiveData
import com.eltatro.base.view.CycleWheelView
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils
import java.text.DateFormatSymbols
import java.util.ArrayList
import java.util.Calendar

/**
 * Only the setters and the wheel listeners change the pick and the bounds, so the values stay as
 * they were between calls to show.
 */
class DatePickerDialog2 : Dialog {

    private lateinit var  dateWheel:CycleWheelView

    private lateinit var  monthWheel:CycleWheelView

    private lateinit var  yearWheel:CycleWheelView

    private lateinit var  confirmButton:TextView

    private lateinit var  closeButton:TextView

    private lateinit var  titleView:TextView

    /**
     * It may be null; in that case confirm only closes the dialog.
     */
    private  var listener:OnDateSelectedListener?=null
    private lateinit var selectedDate:Calendar
    private lateinit var minDate:Calendar
    private lateinit var maxDate:Calendar
    /**
     * Calendar.MONTH gives month zero-based, so January is 0. The wheels use month directly as an
     * index, but use day minus one, because day starts at 1.
     */
    private var year:Int=0
    private var month:Int=0
    private var day:Int=0
    /**
     * Each list mirrors what its wheel shows, so the listeners can read the value at the wheel
     * position i directly from it.
     */
    private var dayLabels:List<String> =ArrayList()
    private var monthLabels:List<String> =ArrayList()
    private var yearLabels:List<String> =ArrayList()


    /**
     * The order matters. setContentView must run before bindViews looks up the views. initMinDate
     * must also run before bindViews, because bindViews calls refreshWheels, and the year labels
     * span minDate's year to maxDate's year. With maxDate at now and minDate moved to 1 January
     * 1921, the first year wheel lists 1921 through the current year, and today is preselected.
     */
    constructor(context: Context):super(context, R.style.dialog_style){
        AppMethodBeat.i(6755)
        selectedDate= CalendarUtil.now()
        minDate= CalendarUtil.now()
        maxDate= CalendarUtil.now()
        year=selectedDate.get(Calendar.YEAR)
        month=selectedDate.get(Calendar.MONTH)
        day=selectedDate.get(Calendar.DATE)
        dayLabels= ArrayList()
        monthLabels=ArrayList()
        yearLabels=ArrayList()
        setContentView(R.layout.view_date_picker)
        initMinDate()
        bindViews()
        initButtons()
        AppMethodBeat.o(6755)
    }

    /**
     * Copies the year, month and day of date into the fields, then moves only the month and day
     * wheels. The day labels are rebuilt first so that the target day index exists in the new
     * month. The clamp methods call this with maxDate or minDate.
     */
    private fun syncWheels(date: Calendar) {
        AppMethodBeat.i(6771)
        if (PatchProxy.proxy(arrayOf<Any?>(date), this, changeQuickRedirect,false, 25975, arrayOf<Class<*>>(Calendar::class.java)).isSupported){
            AppMethodBeat.o(6771)
            return

        }
        year=date.get(Calendar.YEAR)
        month=date.get(Calendar.MONTH)
        day=date.get(Calendar.DATE)
        monthWheel.setSelection(month)
        dayLabels=makeDayLabels()
        dateWheel.refreshLabels(dayLabels)
        // The labels start at "1", so day 15 is selected at index 14.
        dateWheel.setSelection(day-1)
        AppMethodBeat.o(6771)
    }



    /**
     * Gives one wheel the shared look: transparent backgrounds, five visible rows, and labels of
     * 18dp when selected and 16dp otherwise, converted to pixels. It then sets the selection and
     * the listener. refreshWheels calls this for all three wheels on each run, so the listeners
     * from the previous run are replaced.
     */
    private fun setupWheel(wheelView:CycleWheelView,labels:List<String>,selectIndex:Int,itemSelectedListener : CycleWheelView.WheelItemSelectedListener){
        AppMethodBeat.i(6762)
        if (PatchProxy.proxy(
                arrayOf(wheelView, labels, selectIndex, itemSelectedListener),
                this,
                changeQuickRedirect,
                false,
                25966,
                arrayOf(
                    CycleWheelView::class.java,
                    List::class.java,
                    Integer.TYPE,
                    CycleWheelView.WheelItemSelectedListener::class.java
                )
            ).isSupported
        ) {
            AppMethodBeat.o(6762)
            return
        }
        wheelView.setLabels(labels)
        wheelView.setSelectItemBackground(R.color.transparent)
        wheelView.setItemBackground(R.color.transparent)
        wheelView.setSelection(selectIndex)
        wheelView.setWheelSize(5)
        wheelView.setSelectLabelSize(DisplayUtil2.dipToPx(context, 18f))
        wheelView.setLabelSize(DisplayUtil2.dipToPx(context, 16f))
        wheelView.setOnWheelItemSelectedListener(itemSelectedListener)
        AppMethodBeat.o(6762)

    }


    /**
     * Selects by label text rather than by index. With the default minimum, the year 2024 becomes
     * position 103 (2024 − 1921). If the text is missing, indexOf returns -1 and that value is
     * passed on as the index.
     */
    private fun setupWheelByItem(wheelView:CycleWheelView,labels:List<String>,selectItem:String,itemSelectedListener : CycleWheelView.WheelItemSelectedListener){
        AppMethodBeat.i(6761)
        if (PatchProxy.proxy(
                arrayOf<Any?>(wheelView, labels, selectItem, itemSelectedListener),
                this,
                changeQuickRedirect,
                false,
                25965,
                arrayOf<Class<*>>(
                    CycleWheelView::class.java,
                    List::class.java,
                    String::class.java,
                    CycleWheelView.WheelItemSelectedListener::class.java
                )
            ).isSupported
        ) {
            AppMethodBeat.o(6761)
            return
        }
        setupWheel(wheelView, labels, labels.indexOf(selectItem), itemSelectedListener)
        AppMethodBeat.o(6761)
    }

    // Jumps back to the max date when the selected day is not before it
    private fun clampToMaxDate(selectYear: Int, selectMonth: Int, selectDate: Int) {
        AppMethodBeat.i(6770)
        if (PatchProxy.proxy(
                arrayOf(
                    selectYear,
                    selectMonth,
                    selectDate
                ),
                this,
                changeQuickRedirect,
                false,
                25974,
                arrayOf<Class<*>>(
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!
                )
            ).isSupported
        ) {
            AppMethodBeat.o(6770)
            return
        }
        // The candidate day is set to 23:59:59, and its milliseconds stay those of getInstance().
        // If maxDate is at or before that moment, the wheels snap to maxDate. For example, with
        // maxDate at 10:00 today, picking today or any later day calls syncWheels(maxDate).
        var selectCalendar: Calendar? = Calendar.getInstance()
        selectCalendar?.apply {
            set(Calendar.YEAR, selectYear)
            set(Calendar.MONTH, selectMonth)
            set(Calendar.DATE, selectDate)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        if (!maxDate.after(selectCalendar)) {
            syncWheels(maxDate)
        }
        AppMethodBeat.o(6770)
    }


    // Jumps forward to the min date when the selected day lies before it
    private fun clampToMinDate(selectYear: Int, selectMonth: Int, selectDate: Int) {
        AppMethodBeat.i(6769)
        if (PatchProxy.proxy(
                arrayOf(
                    selectYear,
                    selectMonth,
                    selectDate
                ),
                this,
                changeQuickRedirect,
                false,
                25973,
                arrayOf<Class<*>>(
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!
                )
            ).isSupported
        ) {
            AppMethodBeat.o(6769)
            return
        }
       // The candidate is the end of the picked day, so picking the minimum day itself keeps the
       // pick. Only an earlier day snaps. For example, with minDate on 10 March 2020, picking 5
       // March 2020 makes minDate later than 5 March 23:59:59, so syncWheels moves the wheels to
       // 10 March.
       var selectCalendar: Calendar? = Calendar.getInstance()
        selectCalendar?.apply {
            set(Calendar.YEAR, selectYear)
            set(Calendar.MONTH, selectMonth)
            set(Calendar.DATE, selectDate)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        if (minDate.after(selectCalendar)) {
            syncWheels(minDate)
        }
        AppMethodBeat.o(6769)
    }

    /**
     * Builds "1" to "N" for the month and year currently in the fields, so callers must store
     * month and year first. N is 31 or 30, or for February (month 1) 29 or 28 by isLeapYear. For
     * example, month 1 of 2024 gives 29 labels.
     */
    private fun makeDayLabels(): List<String> {
        AppMethodBeat.i(6774)
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 25978, arrayOf<Class<*>>())
        if (proxyResult.isSupported){
            val dayLabels = proxyResult.result as List<String>
            AppMethodBeat.o(6774)
            return  dayLabels
        }
        var dayLabels = mutableListOf<String>()
        // These month indices are January, March, May, July, August, October and December.
        val days: Int = when (month) {
            0, 2, 4, 6,7,9,11 -> 31
            1 -> {
                if (isLeapYear(year)) 29 else 28
            }
            else -> 30
        }
        for (i in 1..days) {
           dayLabels.add("$i")
        }
        AppMethodBeat.o(6774)
        return dayLabels
    }


    /**
     * Takes month names in the locale from AppLocaleLiveData.systemLocale(). The position of each
     * name in the list equals its Calendar.MONTH value, and setupWheel and the month listener rely
     * on that.
     */
    private fun makeMonthLabels(): List<String> {
        AppMethodBeat.i(6773)
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 25977, arrayOf<Class<*>>())
        if (proxyResult.isSupported){
            val monthLabels = proxyResult.result as List<String>
            AppMethodBeat.o(6773)
            return  monthLabels
        }
        val dateFormatSymbols = DateFormatSymbols(AppLocaleLiveData.systemLocale())
        val months: Array<String> = dateFormatSymbols.months
        // DateFormatSymbols.months has a thirteenth, empty entry for the Gregorian calendar.
        // Dropping empty names leaves twelve.
        var monthLabels = months.filter { it.isNotEmpty() }
        AppMethodBeat.o(6773)
        return monthLabels
    }

    /**
     * Produces one label per year, from minDate's year to maxDate's year inclusive. If minDate's
     * year is later than maxDate's, the range is empty and no labels are produced.
     */
    private fun makeYearLabels(): List<String> {
        AppMethodBeat.i(6772)
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 25976, arrayOf<Class<*>>())
        if (proxyResult.isSupported){
            val yearLabels = proxyResult.result as List<String>
            AppMethodBeat.o(6772)
            return  yearLabels
        }


        var years = mutableListOf<String>()
        val startYear = minDate.get(Calendar.YEAR)
        val endYear = maxDate.get(Calendar.YEAR)
        for (i in startYear..endYear) {
            years.add("${i}")
        }
        AppMethodBeat.o(6772)
        return years
    }

    // Earliest selectable date defaults to 1 January 1921
    private fun initMinDate() {
        AppMethodBeat.i(6757)
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 25961, arrayOf<Class<*>>()).isSupported){
            AppMethodBeat.o(6757)
            return
        }
        // Calendar.set(year, month, date) changes only the date. The time of day stays the one
        // taken from now().
        minDate.set(1921, 0, 1)
        AppMethodBeat.o(6757)
    }

    /**
     * Confirm hands the field values to the listener, with month still zero-based, and then
     * dismisses. Close only dismisses. UbtCollectUtils.collectClick records the click on both the
     * patched and the normal path.
     */
    private fun initButtons() {
        AppMethodBeat.i(6760)
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                25964,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            AppMethodBeat.o(6760)
            return
        }
        confirmButton.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                AppMethodBeat.i(6750)
                if (PatchProxy.proxy(
                        arrayOf<Any?>(v),
                        this,
                        changeQuickRedirect,
                        false,
                        25983,
                        arrayOf<Class<*>>(View::class.java)
                    ).isSupported
                ) {
                    UbtCollectUtils.collectClick(v)
                    AppMethodBeat.o(6750)
                    return
                }
                // The fields carry the result, not the wheels, so whatever the listeners or
                // syncWheels stored last is what gets reported. For example, 5 March 2024 is
                // reported as (2024, 2, 5).
                getOnDateSelectedListener()?.onDateSelected(year, month, day)
                dismiss()
                UbtCollectUtils.collectClick(v)
                AppMethodBeat.o(6750)
            }
        })
        closeButton.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                AppMethodBeat.i(6751)
                if (PatchProxy.proxy(
                        arrayOf<Any?>(v),
                        this,
                        changeQuickRedirect,
                        false,
                        25984,
                        arrayOf<Class<*>>(View::class.java)
                    ).isSupported
                ) {
                    UbtCollectUtils.collectClick(v)
                    AppMethodBeat.o(6751)
                    return
                }
                dismiss()
                UbtCollectUtils.collectClick(v)
                AppMethodBeat.o(6751)
            }
        })
        AppMethodBeat.o(6760)
    }

    /**
     * The lateinit view fields cannot be used until these lookups run. refreshWheels must come
     * after them.
     */
    private fun bindViews(){
        AppMethodBeat.i(6758)
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 25962, arrayOf<Class<*>>()).isSupported){
            AppMethodBeat.o(6758)
            return
        }
        dateWheel=findViewById(R.id.dateWheel)
        monthWheel=findViewById(R.id.monthWheel)
        yearWheel=findViewById(R.id.yearWheel)

        confirmButton=findViewById(R.id.confirm)
        closeButton=findViewById(R.id.close)
        titleView=findViewById(R.id.title)

        refreshWheels();
        AppMethodBeat.o(6758)
    }


    /**
     * A year is a leap year if it is divisible by 4 but not by 100, or if it is divisible by 400.
     * So 2024 and 2000 are leap years, while 1900 and 2023 are not.
     */
    private fun isLeapYear(year: Int): Boolean {
        return ((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)
    }

    /**
     * Rebuilds all three label lists from the current fields and bounds, creates fresh listeners,
     * and hands both to the wheels. The month and day wheels wrap around; the year wheel is not
     * set to cycle here.
     */
    private fun refreshWheels(){
        AppMethodBeat.i(6759)
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                25963,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            AppMethodBeat.o(6759)
            return
        }
        dayLabels=makeDayLabels()
        monthLabels=makeMonthLabels()
        yearLabels=makeYearLabels()
        var  dayListener=object : CycleWheelView.WheelItemSelectedListener{
            override fun onItemSelected(i: Int, s: String?) {
                AppMethodBeat.i(6752)
                if (PatchProxy.proxy(
                        arrayOf<Any?>(i, s),
                        this,
                        changeQuickRedirect,
                        false,
                        25985,
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, String::class.java)
                    ).isSupported
                ) {
                    AppMethodBeat.o(6752)
                    return
                }
                // Landing on the day already stored does nothing.
                if(day==Integer.parseInt(dayLabels.get(i))){
                    AppMethodBeat.o(6752)
                    return
                }
                day= Integer.parseInt(dayLabels.get(i))
                // The arguments are read at each call. So if clampToMinDate has moved the fields
                // to minDate, clampToMaxDate checks that new date.
                clampToMinDate(year, month, day)
                clampToMaxDate(year, month, day)
                AppMethodBeat.o(6752)
            }

        }

        var  monthListener=object : CycleWheelView.WheelItemSelectedListener{
            override fun onItemSelected(i: Int, s: String?) {
                AppMethodBeat.i(6753)
                if (PatchProxy.proxy(
                        arrayOf<Any?>(i, s),
                        this,
                        changeQuickRedirect,
                        false,
                        25986,
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, String::class.java)
                    ).isSupported
                ) {
                    AppMethodBeat.o(6753)
                    return
                }
                // The new month comes from looking up the label text s in monthLabels, not from
                // the position i.
                val index=monthLabels.indexOf(s)
                if(month==index){
                    AppMethodBeat.o(6753)
                    return
                }
                month= index
                dayLabels= makeDayLabels()
                dateWheel.refreshLabels(dayLabels)
                // A shorter month can leave day past its end, so day is cut to the new length
                // before its index is chosen. For example, going from 31 January to February 2023
                // gives 28 labels; since 31 > 27, day becomes 28 and the wheel selects index 27.
                if(day>dayLabels.size-1){
                    day= dayLabels.size
                }
                dateWheel.setSelection(day-1)
                clampToMinDate(year, month, day)
                clampToMaxDate(year, month, day)
                AppMethodBeat.o(6753)
            }
        }


        var  yearListener=object : CycleWheelView.WheelItemSelectedListener{
            override fun onItemSelected(i: Int, s: String?) {
                AppMethodBeat.i(6754)
                if (PatchProxy.proxy(
                        arrayOf<Any?>(i, s),
                        this,
                        changeQuickRedirect,
                        false,
                        25987,
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, String::class.java)
                    ).isSupported
                ) {
                    AppMethodBeat.o(6754)
                    return
                }
                if(year==Integer.parseInt(yearLabels.get(i))){
                    AppMethodBeat.o(6754)
                    return
                }
                // The old leap status is read before year changes so the check below can compare
                // the two. dayLabels is rebuilt for every year change, but the date wheel is only
                // refreshed when February is showing. For example, going from 29 February 2024 to
                // 2023 gives 28 labels, so day becomes 28.
                var  isOldLeapYear=isLeapYear(year)
                year = Integer.parseInt(yearLabels.get(i))
                dayLabels = makeDayLabels()
                // February's day count only changes when the leap-year status changes
                if ((isLeapYear(year) && !isOldLeapYear) || (!isLeapYear(year) && isOldLeapYear)) {
                    if (month == 1) {
                        dateWheel.refreshLabels(dayLabels)
                        if (day > dayLabels.size - 1) {
                            day = dayLabels.size
                        }
                        dateWheel.setSelection(day - 1)
                    }
                }
                clampToMinDate(year, month, day)
                clampToMaxDate(year, month, day)
                AppMethodBeat.o(6754)
            }
        }
        // Year and day are selected by their text, month by its index. The year text is found only
        // while the stored year lies between the bounds' years.
        setupWheelByItem(yearWheel,yearLabels,"${year}",yearListener)
        setupWheel(monthWheel,monthLabels,month,monthListener)
        setupWheelByItem(dateWheel,dayLabels,"${day}",dayListener)
        monthWheel.setCycleEnable(true)
        dateWheel.setCycleEnable(true)
        AppMethodBeat.o(6759)
    }


    /**
     * Requires a non-null date, because the !! throws otherwise. The bounds are not applied here;
     * the clamps run only from the wheel listeners.
     */
    fun setSelectedDate(date: Calendar?) {
        AppMethodBeat.i(6764)
        if (PatchProxy.proxy(
                arrayOf<Any?>(date),
                this,
                changeQuickRedirect,
                false,
                25968,
                arrayOf<Class<*>>(Calendar::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(6764)
            return
        }
        // The caller's Calendar object itself is kept, not a copy.
        selectedDate = date!!
        year = selectedDate.get(Calendar.YEAR)
        month = selectedDate.get(Calendar.MONTH)
        day = selectedDate.get(Calendar.DATE)
        refreshWheels()
        AppMethodBeat.o(6764)
    }


    /**
     * Keeps the caller's Calendar itself, so later changes to that object move the bound too.
     * Rebuilding the wheels makes the year list end at the new maximum year.
     */
    fun setMaxDate(maxCalendar: Calendar) {
        AppMethodBeat.i(6768)
        if (PatchProxy.proxy(
                arrayOf<Any>(maxCalendar),
                this,
                changeQuickRedirect,
                false,
                25972,
                arrayOf<Class<*>>(Calendar::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(6768)
            return
        }
        maxDate = maxCalendar
        refreshWheels()
        AppMethodBeat.o(6768)
    }

    /**
     * Changes the existing minDate object in place, with month zero-based as in Calendar.set, and
     * keeps its time of day. If setMinDate stored a caller's Calendar earlier, that caller's
     * object is the one changed.
     */
    fun setMinDateFields(year:Int,month:Int,day:Int){
        AppMethodBeat.i(6765)
        if (PatchProxy.proxy(
                arrayOf(year, month, day),
                this,
                changeQuickRedirect,
                false,
                25969,
                arrayOf<Class<*>>(
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!
                )
            ).isSupported
        ) {
            AppMethodBeat.o(6765)
            return
        }
        minDate.set(year, month, day)
        refreshWheels()
        AppMethodBeat.o(6765)
    }

    /**
     * Keeps the caller's Calendar itself, and then rebuilds the wheels so that the year list
     * starts at the new minimum year.
     */
    fun setMinDate(minCalendar:Calendar){
        AppMethodBeat.i(6766)
        if (PatchProxy.proxy(arrayOf<Any>(minCalendar), this, changeQuickRedirect,false, 25970, arrayOf<Class<*>>(Calendar::class.java)).isSupported){
            AppMethodBeat.o(6766)
            return
        }

        minDate=minCalendar
        refreshWheels()
        AppMethodBeat.o(6766)
    }


    fun setOnDateSelectedListener(p: OnDateSelectedListener?) {
        listener=(p)
    }

    fun getOnDateSelectedListener(): OnDateSelectedListener? {
        return listener
    }

    /**
     * month follows Calendar.MONTH, so it is zero-based; day starts at 1.
     */
    open interface  OnDateSelectedListener{
        fun onDateSelected(year: Int, month: Int, day: Int);
    }

    /**
     * Resizes the window after super.show(). It sets the width from the screen width and anchors
     * the window to the bottom. Then setLayout sets MATCH_PARENT width and WRAP_CONTENT height,
     * which replaces the width set just before.
     */
    override fun show() {
        AppMethodBeat.i(6756)
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                25960,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            AppMethodBeat.o(6756)
            return
        }
        super.show()
        val window = window!!
        val attributes = window.attributes
        attributes.width =DisplayUtil.getScreenWidth(context)
        window.setGravity(Gravity.BOTTOM)
        window.attributes = attributes
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
        AppMethodBeat.o(6756)
    }

    /**
     * changeQuickRedirect is passed to each PatchProxy.proxy call in this class, including the
     * calls inside the anonymous listeners. It starts as null.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
