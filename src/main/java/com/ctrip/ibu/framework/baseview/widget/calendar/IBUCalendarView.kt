/*
 * Hosts a date-selection calendar as a LinearLayout. setData reads a CalendarSelector.CalendarData
 * parameter object once and writes the selection style, range, prices and config days into a
 * CalendarSelectView.Data and into shared static CalendarData fields, then inflates and configures
 * the CalendarSelectView. That child reports picks back through ICalendarSelectDateHandler, which
 * keeps them in startTime and endTime until onSetResultDateTime formats them into a map for
 * OnSelectCalendarViewCallback and sends trace events. Optional top tabs switch a ViewSwitcher and
 * load a fragment from the first tab URL, and day-config updates arrive through a message hub
 * subscription. finish and finishView reset the shared static state and unregister every listener.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.ctrip.ibu.framework.baseview.util.ctdp
import com.ctrip.ibu.framework.baseview.widget.IBUDarkModeDelegate
import com.ctrip.ibu.framework.baseview.widget.IBUToolbar
import com.google.android.material.tabs.TabLayout
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTDayEntity
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarData
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarTraceConfirmModel
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarTraceCreateModel
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarTraceUtil
import com.ctrip.ibu.framework.baseview.widget.picker.DatePickerUtil
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.utility.ListUtil
import com.ctrip.ibu.utility.StringUtil
import com.ctrip.ibu.utility.leftMargin
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.facebook.react.uimanager.ThemedReactContext
import com.eltatro.train.R

import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.foundation.storage.CTKVStorage

import messagehub.MessageHubCounter
import messagehub.Subscribe

import app.accessibility2.FontScaleManager

import org.joda.time.DateTime
import org.json.JSONObject

class IBUCalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), CalendarSelectView.ICalendarSelectDateHandler {

    /**
     * Built only inside setData, so any handler or subscription that reads it before setData has
     * run throws because the lateinit property is still unset.
     */
    lateinit var data: CalendarSelectView.Data
    /**
     * Set to !isNext in setData. When it is false, confirming a single or range selection leaves
     * the view in place, and the view closes on the dismiss_common_calendar_isNextButtonValid
     * event instead.
     */
    private var shouldFinishView = true
    private lateinit var calendarSelectView: CalendarSelectView
    /**
     * Holds configuration.selectionStyle and picks the behaviour throughout. 0 is single date
     * (isSingle), 1 is a range, 2 turns selection off, 3 is early-morning mode, 4 is multi-select,
     * and 5 is a range that may be confirmed with one day.
     */
    private var headType: Int = 0
    /**
     * The current selection, written only through updateStatus. It is read at confirm time and may
     * be null when nothing is picked or an initial date fell outside the allowed range.
     */
    private var startTime: DateTime? = null
    private var endTime: DateTime? = null
    private var supportTime = false
    /**
     * Passed to the date picker only when time selection is on and any-date mode is off. Otherwise
     * it stays 0.
     */
    private var timeInterval: Int = 0
    private var datePickerTitle: String? = null
    private var hideTime: Boolean = false
    /**
     * -1 means no flexible option has been reported. Only values greater than 0 add a flexibleDate
     * entry on confirm.
     */
    private var selectedFlexibleIndex = -1
    private lateinit var callback: OnSelectCalendarViewCallback
    private var pageId: String? = null
    private var crnUrl: String? = null
    /**
     * Makes setData a one-shot call. It is set before the body runs, so an initialisation that
     * fails partway is not retried.
     */
    private var isInitialized: Boolean = false
    /**
     * Swallows exactly one onTabReselected call, the one raised by the programmatic select() when
     * the preselected tab is already selected.
     */
    internal var isFirst = true

    init {
        // 深色模式适配
        IBUDarkModeDelegate.applyNight(context)
        this.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        // The layout is inflated through a context that may be rewrapped with the AppCompat theme
        // and the app font scale, so themed widgets inflate correctly under a React context.
        val inflater = LayoutInflater.from(createContextWithAppCompatTheme(context))
        inflater.inflate(R.layout.ibu_baseview_activity_calendar, this, true)
        // Registration lets the message hub deliver @Subscribe-tagged events such as
        // refreshCalendarData. finish unregisters it.
        MessageHubCounter.getInstance().register(this)

        val toolbar = findViewById<IBUToolbar>(R.id.toolbar)
        toolbar.navigationIcon = null
        toolbar.elevation = 0f

        val tabLayout = findViewById<View>(R.id.tab_layout)
        // Shifts the tab strip 40 dp in from the start edge, since the navigation icon and centre
        // title are removed here.
        tabLayout.leftMargin = ctdp(40)

        findViewById<TextView>(R.id.center_title).visibility = View.GONE
    }

    /**
     * Wraps a CRN context running on the application context in the CRN AppCompat theme,
     * applying the current font scale.
     * */
    private fun createContextWithAppCompatTheme(context: Context): Context {
        // Only a ThemedReactContext whose base context class has exactly this simple name is
        // rewrapped. Any other context is returned unchanged.
        if (context is ThemedReactContext &&
            context.baseContext.javaClass.simpleName == "CTApplication") {
            // Copies the current configuration so that changing fontScale does not alter the
            // resources configuration in use.
            val configuration = Configuration(context.resources.configuration)
            configuration.fontScale = FontScaleManager.fontState.fontScaleFactor
            val newContext = context.createConfigurationContext(configuration)
            return ContextThemeWrapper(newContext, R.style.Theme_CRN)
        }
        return context
    }

    /**
     * Receives the confirmed result as a string-keyed map. The keys depend on the selection style,
     * such as fromDate, toDate, flexibleDate, confirmType or multiSelectedDateList.
     */
    interface OnSelectCalendarViewCallback {
        fun onConfirm(dateConfig: Map<String, Any?>?)
    }

    /**
     * Tears down everything the calendar registers or fills. It clears the static CalendarData day
     * collections and the lowest-price flag, clears the manager's day state, unregisters the
     * calendar event, the three event-center tags and the message hub. It runs on detach and from
     * finishView, so it can run twice for one view.
     */
    private fun finish() {
        // Only failures while clearing the static collections are reported through the exception
        // helper. The unregister calls that follow are outside this try.
        try {
            CalendarData._configDays.clear()
            CalendarData._allDays.clear()
            CalendarData.lowestPriceShown = false
        } catch (e: Throwable) {
            IbuExceptionHelper.boom(ExceptionData
                .createBuilder(
                    GroupName.Public,
                    "CalendarActivity-onDestroy"
                )
                .addException(e).get())
        }
        IBUCalendarManager.getInstance().clearDay()
        IBUCalendarManager.getInstance().clearTodayAndReturnDay()
        CalendarEvent.getInstance().unregister()
        CtripEventCenter.getInstance().unregister("Calendar", "CRN_TAG_IBUCALENDARPRECHECK");
        CtripEventCenter.getInstance().unregister("Calendar", "dismiss_common_calendar_tag");
        CtripEventCenter.getInstance().unregister("Calendar", "dismiss_common_calendar_isNextButtonValid");
        MessageHubCounter.getInstance().unregister(this);
    }

    /**
     * Closes the calendar from inside: it releases shared state, drops all child views and hides
     * itself. Any throwable is discarded so a confirm or dismiss path never crashes.
     */
    private fun finishView() {
        try {
            finish()
            removeAllViews()
            visibility = View.GONE
        } catch (t: Throwable) {
            // ignore the error
        }
    }

    /**
     * Walks the ContextWrapper chain through baseContext until it reaches an Activity. It returns
     * null if the chain ends first, for example at an application context.
     */
    private fun getActivity(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    private fun handleStub() {
        // The ViewStub is gone from the hierarchy after its first inflate, so later calls find
        // null and skip. calendarSelectView is assigned only on the first call.
        val stub = findViewById<ViewStub>(R.id.calendar_stub_bottom)
        if (stub != null) {
            stub.inflate()
            calendarSelectView = findViewById(R.id.v_calendar_bottom)
            // Time fields are hidden whenever time selection is off, so supportTime must already
            // be final before this runs.
            hideTime = !supportTime
            calendarSelectView.setHideTime(hideTime)
        }
    }

    private fun loadFlexibleContainerFragment() {
        // Without a FragmentActivity in the context chain, such as a plain Activity or a
        // non-activity context, no fragment is loaded.
        val activity = getActivity(this)
        if (activity !is FragmentActivity) {
            return
        }
        // crnUrl is the URL of the first tab that has a non-empty crnUrl, set in setData before
        // this is posted.
        val fragment =
            FlexibleContainerFragment.newInstance(crnUrl!!)
        // replace() swaps out whatever fragment is already in flexibleContainer. commit() is
        // asynchronous, so the fragment attaches on a later pass.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.flexibleContainer, fragment)
            .commit()
    }

    /**
    * Measures and lays out this view manually on the next loop when hosted in a React Native context.
    * */
    private fun postMeasureAndLayout() {
        post(object: Runnable {
            override fun run() {
                // Measures with the view's current width and height in EXACTLY mode, then lays out
                // at the current bounds. This re-runs measure and layout of the children in place
                // without changing the view's own size.
                val w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                val h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                if (w <= 0 || h <= 0) return
                this@IBUCalendarView.measure(w, h)
                this@IBUCalendarView.layout(
                    left, top,
                    left + width, top + height
                )
            }
        })
    }

    /**
     * Builds one custom tab per calendarTopTabModels entry, using the list index as its tag, and
     * sends an exposure trace for each. It then attaches a listener and selects selectedIndex, so
     * the listener already sees that initial selection.
     */
    private fun setToolbar(selectedIndex: Int) {
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        tabLayout.visibility = View.VISIBLE
        tabLayout.removeAllTabs()
        val count = data.calendarTopTabModels.size
        for (i in 0 until count) {
            val model = data.calendarTopTabModels[i]
            val tab = tabLayout.newTab()
            tab.setCustomView(R.layout.tab_custom_view)
            val tabText = tab.customView!!.findViewById<TextView>(R.id.tab_title)
            tabText.text = model.tabName
            val tabBadge = tab.customView!!.findViewById<TextView>(R.id.tab_badge)
            // The badge shows only on the second tab (index 1), and only while the stored isnew
            // flag is true; the flag defaults to true when it is missing.
            if (CTKVStorage.getInstance().getBoolean("CalendarActivity", "isnew", true) && i == 1) {
                tabBadge.visibility = View.VISIBLE
            } else {
                tabBadge.visibility = View.INVISIBLE
            }
            // Only the preselected tab is styled as active here. The listener restyles tabs on
            // later changes.
            if (i == selectedIndex) {
                tabText.setTextAppearance(R.style.TextAppearance_Trip_Medium_Title_15sp)
                tabText.setTextColor(ContextCompat.getColor(context, R.color.color_branding_blue))
            }
            // The tag stores the tab's list index, and the listener casts it back to Int to choose
            // the switcher child and the trace index.
            tab.tag = i
            tabLayout.addTab(tab)
            // UBT Tab埋点
            val map: MutableMap<String, Any?> = HashMap()
            map["index"] = i
            map["biztype"] = data.biztype
            UbtUtil.trace(
                "ibu_pub_app_calendar_tab_exposure",
                map)
        }
        val viewSwitcher = findViewById<ViewSwitcher>(R.id.view_switcher)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val index: Int = tab.tag as Int
                // A ViewSwitcher holds two children and showNext alternates between them. The
                // switch happens only when the shown child differs from the child at the tab
                // index, so selecting the current tab does not flip the view.
                if (viewSwitcher.currentView != viewSwitcher.getChildAt(index)) {
                    viewSwitcher.showNext()
                }
                val tabText = tab.customView!!.findViewById<TextView>(R.id.tab_title)
                tabText.setTextAppearance(R.style.TextAppearance_Trip_Medium_Title_15sp)
                tabText.setTextColor(ContextCompat.getColor(context, R.color.color_branding_blue))
                // Opening the second tab clears its badge and saves false, so the badge stays
                // hidden in later sessions.
                if (index == 1) {
                    tab.customView!!.findViewById<View>(R.id.tab_badge)
                        .setVisibility(View.INVISIBLE)
                    CTKVStorage.getInstance()
                        .setBoolean("CalendarActivity", "isnew", false)
                }
                val map: MutableMap<String, Any?> = HashMap()
                map["index"] = index
                map["biztype"] = data.biztype
                UbtUtil.trace(
                    "ibu_pub_app_calendar_tab_click",
                    map)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabText = tab.customView!!.findViewById<TextView>(R.id.tab_title)
                tabText.setTextAppearance(R.style.TextAppearance_Trip_Title_15sp)
                tabText.setTextColor(ContextCompat.getColor(context, R.color.color_black))
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
                // With selectedIndex 0 the first tab was already selected when it was added, so
                // select() below arrives here rather than in onTabSelected. isFirst drops that one
                // reselect so it is not traced as a click.
                val index: Int = tab.tag as Int
                // the first reselect call is skipped and not traced
                if (isFirst) {
                    isFirst = false
                    return
                }
                val map: MutableMap<String, Any?> = HashMap()
                map["index"] = index
                map["biztype"] = data.biztype
                UbtUtil.trace(
                    "ibu_pub_app_calendar_tab_click",
                    map)
            }
        })
        // Selecting after the listener is attached makes a non-zero index go through
        // onTabSelected, which switches the view and restyles the tab. The !! relies on
        // selectedIndex already having been clamped to the tab range by setData.
        tabLayout.getTabAt(selectedIndex)!!.select()
        // Lets another component close this calendar by firing the dismiss_common_calendar_tag
        // event. finish unregisters this tag.
        CtripEventCenter.getInstance().register("Calendar", "dismiss_common_calendar_tag",
            object : CtripEventCenter.OnInvokeResponseCallback {
                override fun invokeResponseCallback(key: String?, response: JSONObject?) {
                    try {
                        finishView()
                    } catch (t: Throwable) {
                        // ignore the error
                    }
                }
            })
    }

    /**
     * Single place that records the pending selection. A single-date pick stores the same date as
     * both start and end.
     */
    private fun updateStatus(checkIn: DateTime?, checkOut: DateTime?) {
        startTime = checkIn
        endTime = checkOut
    }

    override fun onDateSelectedOne(dateTime: DateTime?) {
        updateStatus(dateTime, dateTime)
    }

    override fun onDatesSelected(checkIn: DateTime?, checkOut: DateTime?) {
        updateStatus(checkIn, checkOut)
    }

    /**
     * Releasing shared state on detach covers cases where the view is removed without confirming.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        finish()
    }

    /**
     * Multi-select confirm. Each date is formatted as yyyy-MM-dd and the list is sorted. Because
     * that format is zero-padded year-month-day, the string sort is chronological: 2024-10-01
     * sorts after 2024-09-30. A null or empty input yields an empty list. This path always closes
     * the view, whatever shouldFinishView is.
     */
    override fun onMultipleDatesSelected(selectedDates: MutableList<DateTime>?) {
        val result = mutableListOf<String>()
        if (!selectedDates.isNullOrEmpty()) {
            selectedDates.forEach {
                result.add(DatePickerUtil.dateToString(it, "yyyy-MM-dd"))
            }
            result.sort()
        }

        callback.onConfirm(hashMapOf("multiSelectedDateList" to result))

        UbtUtil.trace(
            "ibu.component.calendar.didselect",
            mapOf(
                "selectionStyle" to 4,
                "selectedDates" to result
            )
        )
        finishView()

    }

    override fun onSelectedFlexibleIndex(index: Int) {
        this.selectedFlexibleIndex = index
    }

    /**
     * Builds the confirm result by headType. 0 needs a start date or any-date mode. 1 needs both
     * ends or any-date. 5 needs only a start. 3 needs both ends or any-date. Styles 2 and 4, or
     * incomplete selections, send no callback, but the view still closes when shouldFinishView is
     * true.
     */
    override fun onSetResultDateTime(confirmType: Int) {
        if (headType == 0 && (startTime != null || CalendarData.isAnyDate)) {
            val dataMap = HashMap<String, Any?>()
            // Dates are formatted with a time part only when time selection is on. With any-date
            // mode and no start, fromDate is the empty string.
            val fromDate = startTime?.let {
                if (supportTime) {
                    DatePickerUtil.dateToString(it, "yyyy-MM-dd HH:mm:ss")
                } else {
                    DatePickerUtil.dateToString(it, "yyyy-MM-dd")
                }
            } ?: ""
            // Single-date mode never reports an end date. The trace and the confirm model both
            // receive an empty toDate.
            val toDate = ""
            dataMap["fromDate"] = fromDate
            // A flexible option is sent only for indexes above 0, and only if the index lies
            // inside flexibleDateModels. With two models, index 1 sends the second one, while
            // index 2, 0 or -1 sends null.
            if (selectedFlexibleIndex > 0) {
                val item = if (
                    !data.flexibleDateModels.isNullOrEmpty() &&
                    selectedFlexibleIndex < data.flexibleDateModels.size
                ) data.flexibleDateModels[selectedFlexibleIndex] else null
                dataMap["flexibleDate"] = item?.toWritableMap()
            } else {
                dataMap["flexibleDate"] = null
            }
            // showPrice is reported only when the price toggle feature is on.
            if (CalendarData.priceSwitch) {
                dataMap["showPrice"] = CalendarData.showPrice
            }
            dataMap["confirmType"] = confirmType
            dataMap["bottomScrollSelectIndex"] = selectedFlexibleIndex
            callback.onConfirm(dataMap)

            UbtUtil.trace(
                "ibu.component.calendar.didselect",
                mapOf(
                    "selectionStyle" to 0,
                    "fromDate" to fromDate,
                    "toDate" to toDate,
                    "supportTime" to supportTime
                )
            )

            val outputdataModel = CalendarTraceConfirmModel.OutputdataModel(fromDate, toDate)
            CalendarTraceUtil.traceConfirm(
                CalendarTraceConfirmModel(
                    CalendarTraceUtil.getLastPageid(pageId),
                    CalendarTraceUtil.parseTraceMode(supportTime),
                    CalendarTraceUtil.parseSelectionType(true),
                    outputdataModel
                )
            )
        } else if ((headType == 1 &&
                    ((startTime != null && endTime != null) || CalendarData.isAnyDate)) ||
            (headType == 5 && startTime != null)) {
                // The check-date trace runs unless prices are switched off by the user. result is
                // "1" if any day in _allDays is both lowest-priced and inside the selected
                // interval, and "0" otherwise through putIfAbsent.
                if (!CalendarData.priceSwitch || CalendarData.showPrice) {
                    val map = HashMap<String, Any?>()
                    map["biztype"] = data.biztype
                    for (entry in CalendarData._allDays.entries) {
                        val day = entry.value as CTDayEntity
                        if (day._isLowestPrice && day._isIntervalTime) {
                            map["result"] = "1"
                            break
                        }
                    }
                    map.putIfAbsent("result", "0")
                    UbtUtil.trace(
                        "ibu_pub_app_calendar_checkdate_click",
                        map)
                }
                // Style 5 may be confirmed with one day. The end is copied from the start, so
                // toDate equals fromDate rather than being empty.
                if (headType == 5 && endTime == null) {
                    endTime = startTime
                }
                val fromDate: String = startTime?.let {
                    if (supportTime) {
                        DatePickerUtil.dateToString(it, "yyyy-MM-dd HH:mm:ss")
                    } else {
                        DatePickerUtil.dateToString(it, "yyyy-MM-dd")
                    }
                } ?: ""
                val toDate: String = endTime?.let {
                    if (supportTime) {
                        DatePickerUtil.dateToString(it, "yyyy-MM-dd HH:mm:ss")
                    } else {
                        DatePickerUtil.dateToString(it, "yyyy-MM-dd")
                    }
                } ?: ""
                val dataMap = HashMap<String, Any?>()
                dataMap["fromDate"] = fromDate
                dataMap["toDate"] = toDate
                if (selectedFlexibleIndex > 0) {
                    val item = if (
                        !data.flexibleDateModels.isNullOrEmpty() &&
                        selectedFlexibleIndex < data.flexibleDateModels.size
                    ) data.flexibleDateModels[selectedFlexibleIndex] else null
                    dataMap["flexibleDate"] = item?.toWritableMap()
                } else {
                    dataMap["flexibleDate"] = null
                }
                if (CalendarData.priceSwitch) {
                    dataMap["showPrice"] = CalendarData.showPrice
                }
                dataMap["confirmType"] = confirmType
                dataMap["bottomScrollSelectIndex"] = selectedFlexibleIndex
                callback.onConfirm(dataMap)

                UbtUtil.trace(
                    "ibu.component.calendar.didselect",
                    mapOf(
                        "selectionStyle" to headType,
                        "fromDate" to fromDate,
                        "toDate" to toDate
                    )
                )

                val outputdataModel =
                    CalendarTraceConfirmModel.OutputdataModel(fromDate, toDate)
                CalendarTraceUtil.traceConfirm(
                    CalendarTraceConfirmModel(
                        CalendarTraceUtil.getLastPageid(pageId),
                        CalendarTraceUtil.parseTraceMode(supportTime),
                        CalendarTraceUtil.parseSelectionType(false),
                        outputdataModel
                    )
                )
            } else if (headType == 3 && ((startTime != null && endTime != null) || CalendarData.isAnyDate)) {
                if (!CalendarData.priceSwitch || CalendarData.showPrice) {
                    val map = HashMap<String, Any?>()
                    map["biztype"] = data.biztype
                    for (entry in CalendarData._allDays.entries) {
                        val day = entry.value as CTDayEntity
                        if (day._isLowestPrice && day._isIntervalTime) {
                            map["result"] = "1"
                            break
                        }
                    }
                    map.putIfAbsent("result", "0")
                    UbtUtil.trace(
                        "ibu_pub_app_calendar_checkdate_click",
                        map)
                }
                // Early-morning mode reports the check-in adjusted by getOutPutStartDateTime
                // according to isMorningPeriod, not the raw startTime. The end date is reported as
                // picked.
                val checkIn = IBUCalendarUtil.getOutPutStartDateTime(
                    startTime, data.calendarData.isMorningPeriod
                )
                // The adjusted checkIn is formatted only when a start exists. With any-date mode
                // and no start, fromDate is empty.
                val fromDate: String = if (startTime != null) {
                    if (supportTime) {
                        DatePickerUtil.dateToString(checkIn, "yyyy-MM-dd HH:mm:ss")
                    } else {
                        DatePickerUtil.dateToString(checkIn, "yyyy-MM-dd")
                    }
                } else ""
                val toDate: String = endTime?.let {
                    if (supportTime) {
                        DatePickerUtil.dateToString(it, "yyyy-MM-dd HH:mm:ss")
                    } else {
                        DatePickerUtil.dateToString(it, "yyyy-MM-dd")
                    }
                } ?: ""
                val dataMap = HashMap<String, Any?>()
                dataMap["fromDate"] = fromDate
                dataMap["toDate"] = toDate
                if (selectedFlexibleIndex > 0) {
                    val item = if (
                        !data.flexibleDateModels.isNullOrEmpty() &&
                        selectedFlexibleIndex < data.flexibleDateModels.size
                    ) data.flexibleDateModels[selectedFlexibleIndex] else null
                    dataMap["flexibleDate"] = item?.toWritableMap()
                } else {
                    dataMap["flexibleDate"] = null
                }
                if (CalendarData.priceSwitch) {
                    dataMap["showPrice"] = CalendarData.showPrice
                }
                dataMap["confirmType"] = confirmType
                dataMap["bottomScrollSelectIndex"] = selectedFlexibleIndex
                callback.onConfirm(dataMap)

                UbtUtil.trace(
                    "ibu.component.calendar.didselect",
                    mapOf(
                        "selectionStyle" to 3,
                        "fromDate" to fromDate,
                        "toDate" to toDate
                    )
                )

                val outputdataModel =
                    CalendarTraceConfirmModel.OutputdataModel(fromDate, toDate)
                CalendarTraceUtil.traceConfirm(
                    CalendarTraceConfirmModel(
                        CalendarTraceUtil.getLastPageid(pageId),
                        CalendarTraceUtil.parseTraceMode(supportTime),
                        CalendarTraceUtil.parseSelectionType(false),
                        outputdataModel
                    )
                )
            }
        // This runs after every branch, including those that sent no callback, so a confirm with
        // an incomplete selection still closes the view unless isNext was set.
        if (shouldFinishView) {
            finishView()
        }
    }

    /**
     * Handles runtime day-config pushes from the message hub. Objects of any other type are
     * ignored. The local data here shadows the data field, which is reached through this.data. It
     * expects setData to have run, since it uses calendarSelectView and this.data.
     */
    @Subscribe(tag = "calender_day_config_change")
    fun refreshCalendarData(obj: Any?) {
        if (obj !is CalendarSelector.CalendarData) {
            return
        }

        val data: CalendarSelector.CalendarData = obj as CalendarSelector.CalendarData
        if (data.dayConfig != null) {
            this.data.calendarData
                .setConfigDays(data.dayConfig)
            // Rescans the config days with the same rules as setData. A price toggle set to hidden
            // forces the title area off. The first day with a title turns the title area on, and
            // the first pre-sale or flight day turns the pre-sale icon area on. The scan stops
            // once both are decided.
            if (!ListUtil.isNullOrEmpty(CalendarData._configDays)) {
                var notNeedCheckDayTitle = false
                var notNeedCheckPreSale = false
                for (entity in CalendarData._configDays) {
                    if (CalendarData.priceSwitch && !CalendarData.showPrice) {
                        notNeedCheckDayTitle = true
                        CalendarData.showDayTitleArea = false
                    }
                    if (!notNeedCheckDayTitle && !entity.title.isNullOrEmpty()) {
                        CalendarData.showDayTitleArea = true
                        notNeedCheckDayTitle = true
                    }
                    if (!notNeedCheckPreSale) {
                        if (entity.isPreSale == 1 || entity.isFlight == 1) {
                            CalendarData.showPreSaleIconArea = true
                            notNeedCheckPreSale = true
                        }
                    }
                    if (notNeedCheckDayTitle && notNeedCheckPreSale)
                        break
                }
            }
            calendarSelectView.notifyConfigDaysChanged()
        }
        // In early-morning mode the update stops after the day configs, so tip squares and the tip
        // list are not refreshed.
        if (this.data.calendarData != null) {
            if (this.data.calendarData.isEarlyMorningMode) {
                return
            }
        }
        if (this.data.calendarData != null) {
            this.data.calendarData.showTipSquare = data.showTipSquare
        }
        calendarSelectView.setTipList(data.tipList)
    }

    /**
     * Under a React Native ThemedReactContext, each layout request also posts a manual measure and
     * layout. In any other context this behaves like the default requestLayout.
     */
    override fun requestLayout() {
        super.requestLayout()
        val context = context

        if (context !is ThemedReactContext) return

        postMeasureAndLayout()
    }

    /**
     * One-shot setup. It ignores a null parameter object and any call after the first, resets
     * shared CalendarData state, derives every setting from headType and the parameters, inflates
     * the selection view, optionally builds tabs, then sends a creation trace. Any throwable is
     * reported through the exception helper instead of being thrown to the caller.
     */
    fun setData(calendarParams: CalendarSelector.CalendarData?, callback: OnSelectCalendarViewCallback){
        if (calendarParams == null) return
        if (isInitialized) return
        try {
        isInitialized = true
        this.callback = callback
        // CalendarData keeps static fields shared by all calendars, so they are reset before this
        // instance configures them.
        CalendarData.clearData()

        data = CalendarSelectView.Data()
        data.calendarData = CalendarData()
        data.mType = calendarParams.fitRealType(calendarParams.currentSelectedType)
        headType = calendarParams.configuration?.selectionStyle ?: 0
        data.calendarData.isEarlyMorningMode = headType == 3
        data.calendarData.selectable = headType != 2
        // These static flags must be set before the selection view reads them. Style 3 turns on
        // early-morning mode, style 2 turns selection off, and style 5 allows one-day
        // confirmation.
        CalendarData.canConfirmOneDay = headType == 5

        if (calendarParams.dateSelectRange != null) {
            this.data.calendarData.maxRange = calendarParams.dateSelectRange.max
            this.data.calendarData.minRange = calendarParams.dateSelectRange.min
        }
        CalendarData.isMultiSelectMode = headType == 4
        // The limit is applied only in multi-select mode and only when it is positive. A limit of
        // 0 or below leaves the data's own default.
        if (CalendarData.isMultiSelectMode && calendarParams.multiSelectedLimitNumber > 0) {
            this.data.calendarData.multiSelectedLimitNumber = calendarParams.multiSelectedLimitNumber
        }
        if (CalendarData.isMultiSelectMode) {
            val defaultMultiSelectedDateList = calendarParams.defaultMultiSelectedDateList ?: arrayListOf()
            // Preselected dates are cut to the limit. With a limit of 3 and five defaults, only
            // the first three are kept, and with a limit of 0 all five are kept. Strings that
            // createDateTime cannot parse are skipped.
            val safeDefaultMultiSelectedDateList = if (calendarParams.multiSelectedLimitNumber > 0 && defaultMultiSelectedDateList.size > calendarParams.multiSelectedLimitNumber)
                ArrayList(defaultMultiSelectedDateList.take(calendarParams.multiSelectedLimitNumber)) else defaultMultiSelectedDateList
            if (!safeDefaultMultiSelectedDateList.isNullOrEmpty()) {
                safeDefaultMultiSelectedDateList.forEach { dateStr ->
                    DatePickerUtil.createDateTime(dateStr)?.let {
                        this.data.calendarData.selectedDates.add(it)
                    }
                }
            }
        }
        CalendarData.priceSwitch = calendarParams.priceSwitch
        CalendarData.showPrice = calendarParams.showPrice
        var startDate: String? = calendarParams.fromDate
        this.data.calendarData.isMorningPeriod = calendarParams.isMorningRoom
        var endDate: String? = calendarParams.toDate
        // Styles 2 and 4 start with no range preselected, whatever fromDate and toDate are passed.
        if (headType == 2 || headType == 4) {
            startDate = null
            endDate = null
        }
        val dateStringLimit: String? = calendarParams.rangeStartDate
        val dateStringLimitEnd: String? = calendarParams.rangeEndDate
        val dateStringToday: String? = calendarParams.todayDate
        pageId = calendarParams.pageId
        // An empty range start defaults to the start of today, by way of a yyyy-MM-dd string.
        val monthStart = if (StringUtil.emptyOrNull(dateStringLimit)) {
            DatePickerUtil.createDateTime(
                DateTime().toString("yyyy-MM-dd")
            )
        } else {
            DatePickerUtil.createDateTime(dateStringLimit)
        }
        val monthEnd = if (StringUtil.emptyOrNull(dateStringLimitEnd)) {
            // An empty range end defaults to one second before the day 365 days after monthStart,
            // which is the last second of the 365th day.
            monthStart.plusDays(365).minusSeconds(1)
        } else DatePickerUtil.createDateTime(dateStringLimitEnd)
        this.supportTime = calendarParams.supportTime
        // Time selection is forced off for early-morning and multi-select styles, even if the
        // parameters request it.
        if (headType == 3 || headType == 4) {
            supportTime = false
        }
        if (supportTime){
            if (!calendarParams.isAnyDate) {
                this.timeInterval = calendarParams.datePickerTimeInterval
                this.datePickerTitle = calendarParams.datePickerTitle
            }
        }
        val fromDatePlaceHolder = calendarParams.fromDatePlaceHolder
        val toDatePlaceHolder = calendarParams.toDatePlaceHolder
        val localStart = calendarParams.localStart
        val localEnd = calendarParams.localEnd
        var confirmType = calendarParams.configuration.confirmStyle
        // Style 2 forces confirm style 0 and style 4 forces confirm style 2. Other styles keep
        // configuration.confirmStyle.
        if (headType == 2) {
            confirmType = 0
        } else if (headType == 4) {
            confirmType = 2
        }
        val showFestival = calendarParams.configuration.showFestival
        val tipAlignment = calendarParams.configuration.tipAlignment
        val bubbleDuration = calendarParams.configuration.bubbleDuration
        // Early-morning mode shows no tips.
        val tips = if (headType == 3) null else calendarParams.tipList
        val configDays = calendarParams.dayConfig
        if (configDays != null) {
            // Replaces the static config-day list only when config days are supplied. Otherwise
            // the list left by clearData is scanned below.
            CalendarData._configDays = configDays
        }
        if (!ListUtil.isNullOrEmpty(CalendarData._configDays)) {
            var notNeedCheckDayTitle = false
            var notNeedCheckPreSale = false
            for (ctConfigDayEntity in CalendarData._configDays) {
                if (CalendarData.priceSwitch && !CalendarData.showPrice) {
                    notNeedCheckDayTitle = true
                    CalendarData.showDayTitleArea = false
                }
                if (!notNeedCheckDayTitle && !TextUtils.isEmpty(ctConfigDayEntity.title)) {
                    CalendarData.showDayTitleArea = true
                    notNeedCheckDayTitle = true
                }
                if (!notNeedCheckPreSale) {
                    if (ctConfigDayEntity.isPreSale == 1 || ctConfigDayEntity.isFlight == 1) {
                        CalendarData.showPreSaleIconArea = true
                        notNeedCheckPreSale = true
                    }
                }
                if (notNeedCheckDayTitle && notNeedCheckPreSale)
                    break
            }

            // Days marked disable == 1 are removed from the preselected multi-select dates, so a
            // disabled day cannot start out selected.
            CalendarData._configDays.filter { it.disable == 1 }.forEach {
                this.data.calendarData.selectedDates.remove(DatePickerUtil.createDateTime(it.dateString))
            }
        }
        when (headType) {
            0 -> data.mType = 4
            4 -> data.mType = 5
        }
        // Confirm styles outside 0..2 fall back to 0: 2 stays 2, while 7 or -1 become 0.
        data.mEnsureType = confirmType.takeIf { it in 0..2 } ?: 0
        var checkIn = if(StringUtil.emptyOrNull(startDate)) null else DatePickerUtil.createDateTime(startDate)
        var checkOut = if(StringUtil.emptyOrNull(endDate)) null else DatePickerUtil.createDateTime(endDate)
        // Validates the initial range against monthStart..monthEnd. A lone valid start is kept,
        // and style 5 copies it to the end; a lone invalid start is dropped. If both ends exist
        // and either is out of range, both are dropped. An end without a start is always dropped.
        if (checkIn != null || checkOut != null) {
            if (checkIn != null) {
                if (checkOut == null) {
                    if (!DatePickerUtil.isValidDay(checkIn, monthStart, monthEnd)) {
                        checkIn = null
                    } else {
                        if (headType == 5) {
                            checkOut = checkIn
                        }
                    }
                } else if (!DatePickerUtil.isValidDay(checkIn, monthStart, monthEnd) || !DatePickerUtil.isValidDay(checkOut, monthStart, monthEnd)) {
                    checkIn = null
                    checkOut = null
                }
            } else {
                checkOut = null
            }
        }
        if (headType == 3) {
            val inTip = calendarParams.earlyMorningCheckInTip
            val outTip = calendarParams.earlyMorningCheckOutTip
            data.calendarData.earlyMorningCheckInTip = inTip
            data.calendarData.earlyMorningCheckOutTip = outTip
            // In early-morning mode without the morning period, a same-day check-in and check-out
            // cannot stand, so the check-out is cleared and only the check-in stays selected.
            if (checkIn != null && checkOut != null) {
                if (!data.calendarData.isMorningPeriod) {
                    // 非次晨房时销毁结束时间
                    if (DatePickerUtil.isSameDay(checkIn, checkOut)) {
                        checkOut = null
                    }
                }
            }
        }
        // Today defaults to the device's current day unless todayDate is supplied.
        val todayTime = if (StringUtil.emptyOrNull(
                        dateStringToday)) DatePickerUtil.createDateTime(DateTime().toString("yyyy-MM-dd")) else DatePickerUtil.createDateTime(dateStringToday)
        updateStatus(checkIn, checkOut)
        this.data.calendarData.canSelectSameDay = calendarParams.canSelectSameDay
        // Early-morning mode allows same-day selection only in the morning period, overriding
        // canSelectSameDay.
        if (headType == 3) {
            data.calendarData.canSelectSameDay = data.calendarData.isMorningPeriod
        }

        this.data.calendarData.supportDrag = calendarParams.supportDrag
        if (headType == 2) {
            data.calendarData.supportDrag = false
        } else if (headType == 3) {
            data.calendarData.supportDrag = false
        }
        this.data.calendarData.setLimitDate(monthStart, monthEnd)
        this.data.calendarData.setTodayTime(todayTime)
        // Creates one month more than the gap DateUtil reports between the limits, so both
        // boundary months are shown. A gap of 11 gives 12 months.
        val count = DateUtil.getGapMonthCount(
                data.calendarData.startTime,
                data.calendarData.endTime
        ) + 1
        this.data.calendarData.createMonths(count)
        // Multi-select marks every preselected date that has a day entity. Dates without an entity
        // are skipped, so the array is packed at the front and any trailing slots stay null.
        if (headType == 4) {
            val selectedDates = this.data.calendarData.selectedDates
            val array: Array<CTDayEntity?> = arrayOfNulls(selectedDates.size)
            var i = 0
            for (dateTime in selectedDates) {
                val entity = this.data.calendarData.getCTDayEntity(dateTime)
                if (entity != null) {
                    array[i++] = entity
                }
            }
            this.data.calendarData.initCalendarData(data.mType, *array.copyOf(selectedDates.size))
        } else {
            // Other styles mark the start and end entities. A null date yields whatever
            // getCTDayEntity returns for null.
            this.data.calendarData.initCalendarData(data.mType,
                    this.data.calendarData.getCTDayEntity(checkIn),
                    this.data.calendarData.getCTDayEntity(checkOut))
        }
        this.data.selectedCheckInDate = checkIn
        this.data.selectedCheckOutDate = checkOut
        this.data.calendarData.isCRNBubbleOn = calendarParams.isCRNBubbleOn
        this.data.isShowBottom = false
        CalendarData.fromCRN = true
            // Inflates the selection view. Every calendarSelectView call below depends on this
            // running first.
            handleStub()
            this.data.tipColor = calendarParams.tipColor

            this.data.calendarData.showTipSquare = calendarParams.showTipSquare
            val confirmText = calendarParams.confirmText
            // Custom confirm and reset texts are ignored in any-date mode.
            if(!confirmText.isNullOrEmpty() && !calendarParams.isAnyDate){
                calendarSelectView.setConfirmButtonText(calendarParams.confirmText)
            }
            val resetText = calendarParams.resetText
            if(!resetText.isNullOrEmpty() && !calendarParams.isAnyDate){
                calendarSelectView.setResetButtonText(calendarParams.resetText)
            }
            calendarSelectView.setPlaceHolder(fromDatePlaceHolder, toDatePlaceHolder)
            calendarSelectView.setLocalStartAndEnd(localStart, localEnd)
            calendarSelectView.setShowHoliday(showFestival == 1)
            calendarSelectView.setTipAlignment(tipAlignment)
            calendarSelectView.setBubbleDuration(bubbleDuration)
            if(calendarParams.morningRoomInfo != null){
                this.data.calendarData.periodDialogTitle = calendarParams.morningRoomInfo.popupTitle
                this.data.calendarData.morningPeriodString = calendarParams.morningRoomInfo.morningActionDesc
                this.data.calendarData.normalPeriodString = calendarParams.morningRoomInfo.normalActionDesc
                this.data.calendarData.morningReturnString = calendarParams.morningRoomInfo.checkOutDesc
            }
            this.data.calendarData.anchorDate = calendarParams.anchorDate
            data.biztype = calendarParams.biztype ?: ""
            CalendarData.biztype = data.biztype
            val configTabs = calendarParams.topTabConfig
            // Tabs appear only when topTabConfig supplies them. Otherwise the toolbar is hidden.
            if (configTabs != null) {
                data.calendarTopTabModels = configTabs.tabs
            }
            this.data.flexibleDateModels = calendarParams.flexibleDateModels
            if (data.calendarTopTabModels != null) {
                // The fragment URL is taken from the first tab whose crnUrl is not empty. Later
                // tabs are not read.
                for (i in 0 until data.calendarTopTabModels.size) {
                    val url = data.calendarTopTabModels[i].crnUrl
                    if (url.isNullOrEmpty()) continue
                    crnUrl = data.calendarTopTabModels[i].crnUrl
                    break
                }
                // A selectedIndex outside 0 until tabs.size falls back to 0. With two tabs, 3 or
                // -1 selects the first tab.
                val selectedIndex =
                    if (configTabs.selectedIndex >= 0 &&
                        configTabs.selectedIndex < configTabs.tabs.size) {
                        calendarParams.topTabConfig.selectedIndex
                    } else 0
                setToolbar(selectedIndex) // 注册了回调，这里是同步处理的
                // load the flexible container fragment after the current pass
                post(object: Runnable {
                    override fun run() { loadFlexibleContainerFragment() }
                })
            } else {
                findViewById<IBUToolbar>(R.id.toolbar).visibility = View.GONE
            }
            data.isReset = calendarParams.isReset
            data.bottomDateConfigModels = calendarParams.bottomDateConfigModels
            data.isNext = calendarParams.isNext
            // When a next step follows, confirm keeps the view open. The event registered at the
            // end of setData closes it later.
            shouldFinishView = !data.isNext

            this.data.isSingle = headType == 0
            this.data.pageId = pageId
            this.data.supportTime = supportTime
            // Any-date mode and the festival selection are applied only to styles 1, 3 and 5.
            // Other styles do not set them here.
            if (headType == 1 || headType == 3 || headType == 5) {
                CalendarData.isAnyDate = calendarParams.isAnyDate
                data.calendarData.isFestivalSelectShow = calendarParams.isFestivalSelectShow
            }
            // setData must precede the date-card update and the refresh. The handler is attached
            // here, so date picks reach this view only after setup.
            calendarSelectView.setData(data)
            calendarSelectView.setTipList(tips)
            calendarSelectView.updateDateCard()
            calendarSelectView.apply {
                setCalendarSelectDateHandler(this@IBUCalendarView)
                notifyDataSetChanged()
            }

            // The date picker never auto-shows in early-morning mode, and otherwise only when
            // autoShowDatePicker equals 1. All picker settings are skipped in any-date mode.
            val autoShowDatePicker = headType != 3 && calendarParams.autoShowDatePicker == 1
            if (!CalendarData.isAnyDate) {
                calendarSelectView.also {
                    it.setDatePickerAttr(datePickerTitle, timeInterval)
                    it.setAutoShowDataPicker(autoShowDatePicker)
                    it.setShouldShowDatePickerEachTap(calendarParams.shouldShowDatePickerEachTap == 1)
                }
            }
            calendarSelectView.setBottomContainerVisible(!calendarParams.isHideBottomViewForCRN)
            // The creation trace logs the start and end strings after styles 2 and 4 have blanked
            // them, together with the effective confirm style and drag flag.
            val hasConfig = configDays != null
            val hasDrag = data.calendarData.supportDrag
            val inputModel = CalendarTraceCreateModel.InputDataModel(
                startDate,
                endDate,
                tips,
                hasConfig,
                hasDrag,
                confirmType,
                if (autoShowDatePicker) 1 else 0,
                0
            )
            val stype = CalendarTraceUtil.parseSelectionType(headType)
            // The trace month type is 1 for single-date mode or when mType is 1, and 2 otherwise.
            val mtype =
                    if (headType == 0) 1 else if (data.mType == 1) 1 else 2
            val lastPageid = CalendarTraceUtil.getLastPageid(pageId)
            val traceMode = CalendarTraceUtil.parseTraceMode(supportTime)
            CalendarTraceUtil.traceCreate(
                CalendarTraceCreateModel(
                    lastPageid,
                    traceMode,
                    stype,
                    mtype,
                    inputModel
                )
            )

            // Only views that stay open on confirm listen for this dismiss event. finish
            // unregisters it.
            if (!shouldFinishView) {
                CtripEventCenter.getInstance().register("Calendar", "dismiss_common_calendar_isNextButtonValid",
                    object : CtripEventCenter.OnInvokeResponseCallback {
                        override fun invokeResponseCallback(key: String?, response: JSONObject?) {
                            try {
                                finishView()
                            } catch (t: Throwable) {
                                // ignore the error
                            }
                        }
                    })
            }
        } catch (t: Throwable) {
            IbuExceptionHelper.boom(ExceptionData
                .createBuilder(
                    GroupName.Public,
                    "ibu.component.exception.calendar"
                )
                .addException(t).get())
        }
    }
}
