/*
 * Builds a row of scroll wheels for picking a time, a date or both, inside a LinearLayout. setData
 * parses the Model strings into a begin, end and selected L10nDate, clamps the selection into that
 * range and rounds its minutes up, fills the per-tag item lists in YMDEHMA through genMAP, and
 * then calls configModel. configModel creates one PickerWheelView per tag returned by
 * DateFormatUtil for the mode and positions them with setDateTime. wheels and wheelViews stay
 * index-aligned. When a wheel stops on a new item, parseDateFromWheel rebuilds the date, scrollTo
 * pulls an out-of-range date back, and Callback gets the result as "yyyy-MM-dd HH:mm:ss".
 */
package com.ctrip.ibu.framework.baseview.widget.picker.datepickernew

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ctrip.ibu.framework.baseview.widget.IBUDarkModeDelegate
import com.ctrip.ibu.framework.baseview.widget.picker.PickerWheelTextAdapter
import com.ctrip.ibu.framework.baseview.widget.picker.PickerWheelView
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.module.DayModule
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.module.HourModule
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.module.MinModule
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.module.MonthModule
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.module.YearModule
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.DateFormatUtil
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.L10nDate
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.framework.common.view.widget.wheelview.OnWheelScrollListener
import com.ctrip.ibu.framework.common.view.widget.wheelview.WheelView
import com.ctrip.ibu.framework.util.DimenUtil
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.shark.SharkAttributesKey
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.utility.StringUtil
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.eltatro.train.R
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationManager
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationType
import ctrip.foundation.util.UBTLogUtil
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A wheel picker view with no wheels until setData is called with a non-null Model.
 */
class IBUDatePickerContainerNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    companion object {
        /**
         * Internal mode values. Model.mode maps datePickerMode 1 to 6 onto these, and any other
         * value becomes TIME_MODE.
         */
        const val TIME_MODE = 0
        const val DATE_MODE_NORMAL = 1
        const val DATE_MODE_WEEK = 2
        const val DATE_TIME_MODE_NORMAL = 3
        const val DATE_TIME_MODE_WEEK = 4
        const val TIME_SELECT_MODE = 5
        const val YEAR_MONTH_MODE = 6
        /**
         * Gap in dp placed before every wheel except the first.
         */
        const val MARGIN = 12

        /**
         * These tags are the entries of wheels and the keys of YMDEHMA. The EdM wheel is the
         * exception: it builds its own items from the date range and has no list.
         */
        const val YEAR_TAG = "y"
        const val MONTH_TAG = "M"
        const val DAY_TAG = "d"
        const val HOUR_TAG = "H"
        const val MIN_TAG = "m"
        const val AM_PM_TAG = "a"
        const val WEEK_DAY_TAG = "Ed"
        const val WEEK_DAY_MONTH_TAG = "EdM"

        /**
         * Used as the range limits when Model leaves minDate or maxDate empty.
         */
        val start = L10nDate.generateL10nDate(1900, 1, 1, 0, 0, 0)
        val end = L10nDate.generateL10nDate(2100, 1, 1, 0, 0, 0)
    }

    private var callback: Callback? = null
    private lateinit var llWheelContainer: LinearLayout
    /**
     * Read with !! in configModel, the scroll listeners and parseDateFromWheel, so setData must
     * set it before wheels are built.
     */
    var currentDateTime: L10nDate? = null
        private set
    private lateinit var beginDateTime: L10nDate
    private lateinit var endDateTime: L10nDate
    /**
     * The begin date at midnight. The EdM wheel's item index is added to it as a day offset.
     */
    private lateinit var beginDateTimeTemp: L10nDate
    private var mode = 0
    /**
     * wheels holds the tag order and wheelViews holds the views in that same order, so index i in
     * one matches index i in the other.
     */
    private var wheels = emptyList<String>()
    private var wheelViews = mutableListOf<PickerWheelView>()
    /**
     * Maps each tag to its wheel items. genMAP stores MutableLists, because the scroll listener
     * casts the day lists and refills them in place.
     */
    private val YMDEHMA: MutableMap<String, List<String>> = HashMap()
    private var locale: String = IBULocaleManager.getInstance().getCurrentLocale().getLocale()
    private var vibrationManager = IBUVibrationManager(context)
    /**
     * setData keeps this only if it divides 60; otherwise it stays at 5.
     */
    private var minuteInterval: Int = 5
    /**
     * Month used by parseDateFromWheel when there is no month wheel.
     */
    private var originMONTH = 1
    /**
     * Day used by the time-only modes when there is no day or week-day wheel.
     */
    private var originDay = 1

    init {
        initView()
    }

    /**
     * Rounds the minute up to the next multiple of minuteInterval. With interval 5 and minute 17,
     * 17/5*5 = 15, 15 + 5 − 17 = 3, so 3 minutes are added and the minute becomes 20.
     */
    private fun adjustCurrentTime(dateTime: L10nDate) {
        currentDateTime = if (dateTime.minute % minuteInterval != 0) {
            val minute = dateTime.minute
            val passedDateMinute = minute / minuteInterval * minuteInterval + minuteInterval - minute
            dateTime.plusMinutes(passedDateMinute)
        } else {
            dateTime
        }
    }

    /**
     * Formats in the date's own zone. Locale.US keeps the digits and pattern fixed whatever the
     * app locale is.
     */
    private fun callback(dateTime: L10nDate) {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        simpleDateFormat.timeZone = dateTime.zone
        callback?.callback(simpleDateFormat.format(dateTime.timeStamp))
    }

    /**
     * A second setData reaches this branch once wheels already exist. The wheel layout then stays
     * as first built, and only positions and the EdM range are reset.
     */
    private fun configModel(mode: Int) {
        if (llWheelContainer.childCount > 0) {
            setDateTime(currentDateTime!!, true)
            return
        }
        this.mode = mode
        // Chooses the tag order for the mode. DATE_TIME_MODE_NORMAL uses a different layout in
        // 24-hour format, and an unknown mode gets no wheels.
        wheels = when (mode) {
            TIME_MODE -> DateFormatUtil.gethm(locale, true)
            DATE_MODE_NORMAL -> DateFormatUtil.getymd(locale)
            DATE_MODE_WEEK -> DateFormatUtil.getymde(locale)
            DATE_TIME_MODE_NORMAL -> {
                when {
                    DateFormatUtil.is24HourFormat() -> DateFormatUtil.geted_m_h_m(locale)
                    else -> DateFormatUtil.getmde_hm(locale)
                }
            }
            DATE_TIME_MODE_WEEK -> DateFormatUtil.getmde_hm(locale)
            TIME_SELECT_MODE -> DateFormatUtil.gethm(locale, false)
            YEAR_MONTH_MODE -> DateFormatUtil.getym(locale)
            else -> listOf()
        }

        for (i in 0 until wheels.size) {
            val wheelTag = wheels[i]
            // The week-day wheel is twice as wide and the EdM wheel three times as wide as the
            // other wheels.
            val weight = when (wheelTag) {
                WEEK_DAY_TAG -> 2f
                WEEK_DAY_MONTH_TAG -> 3f
                else -> 1f
            }
            // Year, minute, am/pm and EdM wheels stop at their ends; the other wheels wrap around.
            val isCyclic = when (wheelTag) {
                YEAR_TAG, MIN_TAG, AM_PM_TAG, WEEK_DAY_MONTH_TAG -> false
                else -> true
            }
            val view = if (i == 0) {
                createWheelView(true, weight, isCyclic)
            } else {
                createWheelView(false, weight, isCyclic)
            }
            wheelViews.add(view)
            // items!! needs genMAP to have run for every tag except EdM, whose adapter ignores the
            // list.
            view.viewAdapter = createWheelViewAdapter(wheelTag, YMDEHMA[wheelTag])
            llWheelContainer.addView(view)
            // Keeps the adapter's highlighted index in step with the wheel while the initial
            // positions are set below.
            view.addChangingListener { wheel, oldValue, newValue ->
                val adapter = view.viewAdapter as PickerWheelTextAdapter
                adapter.setCurrentIndex(newValue)
                adapter.notifyDataChangedEvent()
            }
        }

        setDateTime(currentDateTime!!, false)

        for (i in 0 until wheelViews.size) {
            val view = wheelViews[i]
            view.removeChangingListener { wheel, oldValue, newValue ->
                val adapter = view.viewAdapter as PickerWheelTextAdapter
                adapter.setCurrentIndex(newValue)
                adapter.notifyDataChangedEvent()
            }

            // Final change listener: a light vibration, the index sync, and the 12-hour rollover.
            // When the hour wheel moves between item 0 and item 11 in either direction, the am/pm
            // wheel steps once to the other half. For example, with am at item 0, a move from 11
            // to 0 scrolls it +1 to pm.
            view.addChangingListener { wheel, oldValue, newValue ->
                val adapter = view.viewAdapter as PickerWheelTextAdapter
                vibrationManager.vibrationWithType(IBUVibrationType.PRIMARY_VIBRATION_LIGHT)
                adapter.setCurrentIndex(newValue)
                adapter.notifyDataChangedEvent()
                if (i == wheels.indexOf(HOUR_TAG) &&
                        wheels.contains(AM_PM_TAG) &&
                        ((oldValue == 0 && newValue == 11) ||
                                (oldValue == 11 && newValue == 0))) {
                    if (wheelViews[wheels.indexOf(AM_PM_TAG)].currentItem == 0) {
                        wheelViews[wheels.indexOf(AM_PM_TAG)].scroll(1, 0)
                    } else {
                        wheelViews[wheels.indexOf(AM_PM_TAG)].scroll(-1, 0)
                    }
                }
            }
        }

        // Scroll listeners are attached 200 ms later, after setDateTime has placed the wheels.
        postDelayed({
            for (i in 0 until wheelViews.size) {
                val view = wheelViews[i]
                val type = wheels[i]
                view.addScrollingListener(object : OnWheelScrollListener {
                    // The item shown when this wheel started scrolling; a scroll that ends on the
                    // same item is ignored.
                    private var currentItem = 0
                    override fun onScrollingStarted(wheel: WheelView) {
                        currentItem = wheel.currentItem
                    }

                    override fun onScrollingFinished(wheel: WheelView) {
                        if (wheel.currentItem == currentItem) {
                            return
                        }
                        val date = parseDateFromWheel()
                        val dateValid: Boolean
                        // A date in range becomes currentDateTime. Otherwise scrollTo moves the
                        // wheels to the nearer bound and also sets currentDateTime to that bound.
                        if (DateFormatUtil.isValidDateTime(date, beginDateTime, endDateTime)) {
                            currentDateTime = date
                            dateValid = true
                        } else {
                            dateValid = false
                            if (date < beginDateTime) {
                                scrollTo(beginDateTime, date)
                            } else {
                                scrollTo(endDateTime, date)
                            }
                        }
                        // DATE_TIME_MODE_WEEK reports after every change, including after a clamp
                        // to a bound.
                        if (mode == DATE_TIME_MODE_WEEK) {
                            callback(currentDateTime!!)
                        } else if (type == YEAR_TAG || type == MONTH_TAG) {
                            val view = wheelViews[getDays(WEEK_DAY_TAG) + getDays(WEEK_DAY_MONTH_TAG) + getDays(DAY_TAG)]
                            val adapter = view.viewAdapter as PickerWheelTextAdapter
                            val dayModule = DayModule(currentDateTime!!.year, currentDateTime!!.month)
                            // With no subscribeOn, the map step runs on the calling thread, and
                            // observeOn moves the item correction onto the main thread.
                            Flowable.just(dateValid).map {
                                // Refills both day lists in place for the new year and month, then
                                // gives the adapter the list matching the wheel present.
                                YMDEHMA[WEEK_DAY_TAG]!!.let {
                                    it as MutableList<String>
                                    it.clear()
                                    it.addAll(dayModule.weekDays)
                                }
                                YMDEHMA[DAY_TAG]!!.let {
                                    it as MutableList<String>
                                    it.clear()
                                    it.addAll(dayModule.days)
                                }
                                if (wheels.indexOf(WEEK_DAY_TAG) != -1)
                                    adapter.setItems(YMDEHMA[WEEK_DAY_TAG]!!)
                                else if (wheels.indexOf(DAY_TAG) != -1) {
                                    adapter.setItems(YMDEHMA[DAY_TAG]!!)
                                }
                                it
                            }.observeOn(AndroidSchedulers.mainThread()).subscribe {
                                // If the selected day is past the new month's last day, scroll
                                // back to the last item. For example, index 30 (the 31st) in a
                                // 30-day month: 31 > 30, maxDay becomes 29, passedDay = 29 − 30 =
                                // −1, and the wheel moves back one step to the 30th.
                                var maxDay = dayModule.day
                                if ((wheels.contains(DAY_TAG) || wheels.contains(WEEK_DAY_TAG)) && adapter.getmCurrentIndex() + 1 > maxDay) {
                                    maxDay -= 1
                                    val passedDay = maxDay - adapter.getmCurrentIndex()
                                    adapter.setCurrentIndex(maxDay)
                                    view.scroll(passedDay, 0)
                                } else if (adapter.getmCurrentIndex() == 0) {
                                    adapter.setCurrentIndex(0)
                                    view.scroll(0, 0)
                                }
                                callback(currentDateTime!!)
                                adapter.notifyDataChangedEvent()
                            }
                        } else if (dateValid) {
                            callback(currentDateTime!!)
                        }
                    }
                })
            }
        }, 200)
    }

    /**
     * Width 0 with a weight lets the wheels share the row by weight. Each wheel shows three rows.
     */
    private fun createWheelView(first: Boolean, weight: Float, isCyclic: Boolean): PickerWheelView {
        val view = PickerWheelView(context)
        val layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, weight)
        val rightMargin = if (first) 0 else DimenUtil.dp2px(context, MARGIN.toFloat())
        val leftMargin = if (first) 0 else DimenUtil.dp2px(context, MARGIN.toFloat())
        layoutParams.setMargins(rightMargin, 0, 0, 0)
        layoutParams.marginStart = leftMargin
        view.layoutParams = layoutParams
        view.setVisibleItems(3)
        view.isCyclic = isCyclic
        return view
    }

    /**
     * The EdM wheel gets one item per day of the range, with both ends included, hence betweenDays
     * + 1.
     */
    private fun createWheelViewAdapter(wheelTag: String, items: List<String>?) =
            if (WEEK_DAY_MONTH_TAG == wheelTag) {
                val count = DateFormatUtil.betweenDays(beginDateTime, endDateTime) + 1
                WeekDayMonthPickerWheelTextAdapterNew(context, beginDateTime, count)
            } else {
                PickerWheelTextAdapter(context, items!!)
            }

    /**
     * The year list runs from beginYear to endYear, and the day lists are built for the selected
     * year and month. DATE_TIME_MODE_WEEK gets no date lists because its EdM wheel carries the
     * date, and am/pm items exist only in 12-hour format.
     */
    private fun genMAP(year: Int, month: Int, beginYear: Int, endYear: Int, interval: Int) {
        // Each call replaces all seven entries of this picker's YMDEHMA, and tags the mode does
        // not use get empty lists.
        YMDEHMA[MIN_TAG] = (if (isType0() || isType4() || isType5() || isType3()) MinModule(interval).getMinutes(locale, isType5()) else listOf()).toMutableList()
        YMDEHMA[DAY_TAG] = (if (isType1()) DayModule(year, month).days else listOf()).toMutableList()
        YMDEHMA[WEEK_DAY_TAG] = (if (isType2() || isType3()) DayModule(year, month).weekDays else listOf()).toMutableList()
        YMDEHMA[YEAR_TAG] = (if (isType1() || isType6() || isType2()) YearModule(beginYear, endYear).years else listOf()).toMutableList()
        YMDEHMA[HOUR_TAG] = (if (isType0() || isType4() || isType5() || isType3()) HourModule().getHours(locale, isType5()) else listOf()).toMutableList()
        YMDEHMA[MONTH_TAG] = (if (isType1() || isType6() || isType2() || isType3()) MonthModule().months else listOf()).toMutableList()
        YMDEHMA[AM_PM_TAG] = (if ((isType0() || isType4() || isType3()) && !DateFormatUtil.is24HourFormat()) listOf(am, pm) else listOf()).toMutableList()
    }

    /**
     * Localized am/pm labels for the current locale. am is item 0 and pm is item 1, which matches
     * setDateTime and parseDateFromWheel.
     */
    private val am get() = Shark.getString("key.l10n.datetime.am", mapOf(SharkAttributesKey.AppID to "6002", SharkAttributesKey.Locale to locale))

    private val pm get() = Shark.getString("key.l10n.datetime.pm", mapOf(SharkAttributesKey.AppID to "6002", SharkAttributesKey.Locale to locale))

    /**
     * Night mode is applied before inflating. llWheelContainer must be found before configModel
     * adds wheels to it.
     */
    private fun initView() {
        IBUDarkModeDelegate.applyNight(context)
        LayoutInflater.from(context).inflate(R.layout.ibu_base_date_picker_container, this, true)
        llWheelContainer = findViewById(R.ViewIds.ll_wheel_container)
    }

    private fun isType0() = mode == TIME_MODE
    private fun isType1() = mode == DATE_MODE_NORMAL
    private fun isType2() = mode == DATE_MODE_WEEK
    private fun isType3() = mode == DATE_TIME_MODE_NORMAL
    private fun isType4() = mode == DATE_TIME_MODE_WEEK
    private fun isType5() = mode == TIME_SELECT_MODE
    private fun isType6() = mode == YEAR_MONTH_MODE

    /**
     * A date-only string of 10 characters gets a midnight time added. For the selected date, its
     * day also goes to originDay. Date-only modes drop the time. If the full parse throws, the
     * date part is parsed alone.
     */
    private fun parseDateStringToDateTime(formatDateString: String, judgeSelectDate: Boolean): L10nDate {
        var formatDateString = formatDateString
        if (formatDateString.length == 10) {
            formatDateString += " 00:00:00"
        }
        if (judgeSelectDate) {
            val dateString = formatDateString.split(" ")[0]
            val dateTime = L10nDate.generateL10nDate(dateString, "yyyy-MM-dd")
            originDay = dateTime.dayOfMonth
        }
        return try {
            if (isType1() || isType6() || isType2()) {
                L10nDate.generateL10nDate(formatDateString.split(" ")[0], "yyyy-MM-dd")
            } else {
                L10nDate.generateL10nDate(formatDateString, "yyyy-MM-dd HH:mm:ss")
            }
        } catch (t: Throwable) {
            L10nDate.generateL10nDate(formatDateString.split(" ")[0], "yyyy-MM-dd")
        }
    }

    /**
     * Scrolls each wheel by how far dateTime is from the rejected scrollTime. For example, hour 9
     * against hour 7 moves the hour wheel +2. Minutes move in interval steps: 30 against 10 with
     * interval 5 gives +4. Wheels with a difference of 0 and the EdM wheel are not moved.
     */
    private fun scrollTo(dateTime: L10nDate, scrollTime: L10nDate) {
        currentDateTime = dateTime
        val passedDay = dateTime.dayOfMonth - scrollTime.dayOfMonth
        val passedYear = dateTime.year - scrollTime.year
        val passedMonth = dateTime.month - scrollTime.month
        val passedHour = dateTime.hour - scrollTime.hour
        val minute = dateTime.minute - scrollTime.minute
        val MAP = mutableMapOf<String, Int>()
        // In 12-hour format the am/pm wheel moves by the change of half, −1, 0 or +1. A 12-hour
        // difference shows the same hour face, so only am/pm moves in that case.
        if (!DateFormatUtil.is24HourFormat()) {
            MAP[AM_PM_TAG] = (if (dateTime.hour < 12) 0 else 1) - (if (scrollTime.hour < 12) 0 else 1)
            if (passedHour != 12) {
                MAP[HOUR_TAG] = passedHour
            }
        } else {
            MAP[HOUR_TAG] = passedHour
        }
        MAP[MIN_TAG] = minute / minuteInterval
        MAP[MONTH_TAG] = passedMonth
        MAP[DAY_TAG] = passedDay
        MAP[YEAR_TAG] = passedYear
        MAP[WEEK_DAY_TAG] = passedDay
        for (j in 0 until wheels.size) {
            val currentItem = wheelViews[j]
            if (currentItem.viewAdapter is WeekDayMonthPickerWheelTextAdapterNew) continue
            val passedValue = MAP[wheels[j]] ?: 0
            if (passedValue != 0) {
                currentItem.scroll(passedValue, 0)
            }
        }
    }

    /**
     * MAP holds 1-based positions, and one is subtracted when the wheels are set. For example,
     * hour 14 gives item 14 in 24-hour format but 14 − 12 + 1 − 1 = 2 in 12-hour format. The year
     * equal to the begin year is item 0, and am/pm 1 or 2 give items 0 or 1.
     */
    private fun setDateTime(dateTime: L10nDate, resetWheel: Boolean) {
        currentDateTime = dateTime
        val day = dateTime.dayOfMonth
        val year = dateTime.year
        val month = dateTime.month
        val hour = dateTime.hour
        val minute = dateTime.minute
        val MAP = mutableMapOf<String, Int>()
        MAP[HOUR_TAG] = if (DateFormatUtil.is24HourFormat() || isType5()) {
            hour + 1
        } else if (hour > 12) {
            hour - 12 + 1
        } else {
            hour + 1
        }
        MAP[MIN_TAG] = minute / minuteInterval + 1
        MAP[MONTH_TAG] = month
        MAP[DAY_TAG] = day
        MAP[YEAR_TAG] = year - beginDateTime.year + 1
        MAP[WEEK_DAY_TAG] = day
        if (!DateFormatUtil.is24HourFormat()) {
            MAP[AM_PM_TAG] = if (hour < 12) 1 else 2
        }
        // Both dates are set to 08:00 so that the time of day does not change the day count. The
        // selected day's EdM item is the number of days from begin plus one, which becomes an
        // index after the subtraction.
        if (isType4() || (isType3() && !DateFormatUtil.is24HourFormat())) {
            val calendar = L10nDate.generateL10nDate(beginDateTime.year, beginDateTime.month, beginDateTime.dayOfMonth, 8, 0, 0)
            val currentDate = L10nDate.generateL10nDate(currentDateTime!!.year, currentDateTime!!.month, currentDateTime!!.dayOfMonth, 8, 0, 0)
            MAP[WEEK_DAY_MONTH_TAG] = DateFormatUtil.betweenDays(calendar, currentDate) + 1
        } else {
            MAP[WEEK_DAY_MONTH_TAG] = day
        }
        for (i in 0 until wheels.size) {
            val view = wheelViews[i]
            // On a repeat setData, begin and end may have changed, so the EdM adapter gets the new
            // start and day count.
            if (resetWheel) {
                view.invalidateWheel(true)
                val adapter = view.viewAdapter
                if (adapter is WeekDayMonthPickerWheelTextAdapterNew) {
                    adapter.setFrom(beginDateTime)
                    val count = DateFormatUtil.betweenDays(beginDateTime, endDateTime) + 1
                    adapter.setCount(count)
                }
            }
            // Tags missing from MAP fall back to item 0.
            view.currentItem = (MAP[wheels[i]] ?: 1) - 1
        }
    }

    /**
     * Returns the tag's wheel index, or 0 when the tag is absent, so index 0 and absence give the
     * same result.
     */
    fun getDays(type: String): Int {
        return if (wheels.indexOf(type) == -1) 0 else wheels.indexOf(type)
    }

    /**
     * Rebuilds a date from the current wheel items. The year item is added to the begin year, the
     * month item gets + 1, and fields with no wheel are taken from originMONTH, originDay or
     * currentDateTime.
     */
    fun parseDateFromWheel(): L10nDate {
        val yearWheelIndex = wheels.indexOf(YEAR_TAG)
        val monthWheelIndex = wheels.indexOf(MONTH_TAG)
        val dayWheelIndex = wheels.indexOf(DAY_TAG)
        val hourWheelIndex = wheels.indexOf(HOUR_TAG)
        val minuteWheelIndex = wheels.indexOf(MIN_TAG)
        val weekDayWheelIndex = wheels.indexOf(WEEK_DAY_TAG)
        val amOrPmIndex = wheels.indexOf(AM_PM_TAG)

        val validYear = if (yearWheelIndex != -1) wheelViews[yearWheelIndex].currentItem else -1
        val validMonth = if (monthWheelIndex != -1) wheelViews[monthWheelIndex].currentItem + 1 else originMONTH
        val validDay = if (dayWheelIndex != -1) wheelViews[dayWheelIndex].currentItem + 1 else 0
        val validWeek = if (weekDayWheelIndex != -1) wheelViews[weekDayWheelIndex].currentItem + 1 else 0
        val amOrPm = if (amOrPmIndex != -1) wheelViews[amOrPmIndex].currentItem else -1

        val hour12Format = if (hourWheelIndex != -1) wheelViews[hourWheelIndex].currentItem else 0
        // 12-hour conversion: am with item 12 gives hour 0, pm with item 3 gives 15, and pm with
        // item 12 stays 12.
        val hour24Format = if (amOrPmIndex != -1) {
            when (amOrPm) {
                0 -> {
                    if (hour12Format == 12) {
                        0
                    } else {
                        hour12Format
                    }
                }
                else -> {
                    if (hour12Format == 12) {
                        12
                    } else {
                        hour12Format + 12
                    }
                }
            }
        } else {
            hour12Format
        }

        val validMinute = if (minuteWheelIndex != -1) wheelViews[minuteWheelIndex].currentItem * minuteInterval else 0
        var validDateTime: L10nDate
        // EdM modes take the date as beginDateTimeTemp plus the selected item's day offset, so
        // item 2 is two days after begin. The temp date is at midnight, so its minute adds
        // nothing.
        if (isType4() || (isType3() && !DateFormatUtil.is24HourFormat())) {
            val adapter = wheelViews[wheels.indexOf(WEEK_DAY_MONTH_TAG)].viewAdapter as WeekDayMonthPickerWheelTextAdapterNew
            val passedDay = adapter.getmCurrentIndex()
            val passedDate = beginDateTimeTemp.plusDays(passedDay)
            validDateTime = L10nDate.generateL10nDate(passedDate.year, passedDate.month, passedDate.dayOfMonth, hour24Format, passedDate.minute + validMinute, 0)
        } else {
            // Only one of the day and week-day wheels is expected, so their sum is the day; 0
            // means neither wheel is present.
            val newValidDay = if (validDay + validWeek == 0) {
                if (isType0() || isType5()) {
                    originDay
                } else {
                    currentDateTime!!.dayOfMonth
                }
            } else {
                validDay + validWeek
            }
            try {
                val validRealYear = if (validYear == -1) {
                    currentDateTime!!.year
                } else {
                    validYear + beginDateTime.year
                }
                // A day of 0 or less, or one past the month's length, becomes the month's last
                // day.
                val validRealDay = DayModule(validRealYear, validMonth).let {
                    if (newValidDay > 0 && newValidDay <= it.day) {
                        newValidDay
                    } else {
                        //传入的day比该年月最大的天还大
                        it.day
                    }
                }
                validDateTime = L10nDate.generateL10nDate(validRealYear, validMonth, validRealDay, hour24Format, validMinute, 0)
            } catch (e: Exception) {
                IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.IBUDatePickerView")
                        .addErrorMsg("parseDateFromWheel").get())
                validDateTime = beginDateTime
            }
        }
        return validDateTime
    }

    /**
     * A null model leaves the view unchanged. Only ParseException is caught here; other exceptions
     * propagate.
     */
    fun setData(model: Model?, source: String, callback: Callback?): IBUDatePickerContainerNew {
        if (model == null) {
            return this
        }
        try {
            UBTLogUtil.logDevTrace("ibu_pub_app_datapicker_param_in", model.toMap())
            this.callback = callback
            mode = model.mode
            val selectedDateTime = if (!StringUtil.stringIsEmpty(model.selectedDate)) {
                parseDateStringToDateTime(model.selectedDate!!, true)
            } else {
                L10nDate.now()
            }

            val beginDateTime = if (!StringUtil.stringIsEmpty(model.minDate)) {
                parseDateStringToDateTime(model.minDate!!, false)
            } else {
                start
            }
            val endDateTime = if (!StringUtil.stringIsEmpty(model.maxDate)) {
                parseDateStringToDateTime(model.maxDate!!, false)
            } else {
                end
            }
            // For example, 15 is kept, while 7 falls back to 5 because 60 % 7 is not 0.
            minuteInterval = if (model.minuteInterval in (1..60) && 60 % model.minuteInterval == 0)
                model.minuteInterval else 5
            // A selection before the begin date becomes the begin date, and one after the end date
            // becomes the end date, before the minutes are rounded.
            val date = when {
                beginDateTime > selectedDateTime -> beginDateTime
                endDateTime < selectedDateTime -> endDateTime
                else -> selectedDateTime
            }
            this.beginDateTime = beginDateTime
            this.endDateTime = endDateTime
            adjustCurrentTime(date)
            originMONTH = currentDateTime?.month ?: 1
            beginDateTimeTemp = L10nDate.generateL10nDate(this.beginDateTime.year, this.beginDateTime.month, this.beginDateTime.dayOfMonth, 0, 0, 0)

            // genMAP must run before configModel, because the wheel adapters read YMDEHMA.
            genMAP(date.year, date.month, beginDateTime.year, endDateTime.year, minuteInterval)
            configModel(mode)
            val ex = mapOf(
                    "mode" to "$mode",
                    "selectIndex" to if (DateFormatUtil.is24HourFormat()) "24" else "12",
                    "locale" to locale,
                    "source" to source
            )
            UbtUtil.trace("ibu_pub_app_datepicker_exposure", ex)
        } catch (e: ParseException) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.component.exception.datepicker")
                    .addException(e).get())
        }
        return this
    }

    interface CancelCallback {
        fun cancelCallback()
    }

    /**
     * Receives the selected date formatted as "yyyy-MM-dd HH:mm:ss" in the date's zone.
     */
    interface Callback {
        fun callback(time: String?)
    }

    /**
     * Picker input read by Gson. Date strings use yyyy-MM-dd with an optional HH:mm:ss part.
     */
    class Model : Serializable {
        @SerializedName("selectedDate")
        @Expose
        var selectedDate: String? = null

        @SerializedName("minDate")
        @Expose
        var minDate: String? = null

        @SerializedName("maxDate")
        @Expose
        var maxDate: String? = null

        @SerializedName("title")
        @Expose
        var title: String? = null

        @SerializedName("datePickerMode")
        @Expose
        var datePickerMode = -1

        /**
         * −1 means unset and reads as 5; setData checks the value again.
         */
        @SerializedName("minuteInterval")
        @Expose
        var minuteInterval: Int = -1
            get() = if (field == -1) 5 else field

        @SerializedName("subTitle")
        @Expose
        var subTitle: String? = null

        @SerializedName("tips")
        @Expose
        var tips: String? = null
        /**
         * 0 and any value outside 1 to 6 give TIME_MODE.
         */
        val mode: Int
            get() {
                var mode = TIME_MODE
                when (datePickerMode) {
                    1 -> mode = DATE_MODE_NORMAL
                    2 -> mode = DATE_MODE_WEEK
                    3 -> mode = DATE_TIME_MODE_NORMAL
                    4 -> mode = DATE_TIME_MODE_WEEK
                    5 -> mode = TIME_SELECT_MODE
                    6 -> mode = YEAR_MONTH_MODE
                }
                return mode
            }

        /**
         * Parameters sent to the dev trace in setData, tagged with a fixed type.
         */
        fun toMap(): Map<String, Any?> = mapOf(
                "selectedDate" to selectedDate,
                "minDate" to minDate,
                "maxDate" to maxDate,
                "title" to title,
                "datePickerMode" to datePickerMode,
                "minuteInterval" to minuteInterval,
                "subTitle" to subTitle,
                "tips" to tips,
                "type" to "IBUDatePickerNew"
        )
    }
}
