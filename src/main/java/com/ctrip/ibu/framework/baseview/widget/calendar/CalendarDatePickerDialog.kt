/*
 * A bottom-sheet view that lets the user adjust the pick-up and drop-off times, each on a day that
 * stays fixed. setData must run before show. It parses both times, fills the labels, selects one
 * side and wires the taps. Tapping a side highlights it and reloads the single shared picker with
 * that side's current value. The picker's callback then rebuilds that side's date-time, keeping
 * the stored day and taking only hour and minute. Confirm sends both values as "yyyy-MM-dd
 * HH:mm:ss" strings and dismisses the sheet.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.ctrip.ibu.framework.baseview.widget.IBUButton
import com.ctrip.ibu.framework.baseview.widget.IBUDarkModeDelegate
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarData
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.IBUDatePickerContainerNew
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.DateFormatUtil
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.L10nDate
import com.ctrip.ibu.localization.shark.widget.I18nTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eltatro.train.R

import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationManager
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationType

import java.text.SimpleDateFormat
import kotlin.math.max

class CalendarDatePickerDialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Created in initView; show makes this view its content, so one dialog instance serves every
     * show call.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var confirmButton: IBUButton
    private lateinit var datePickerContainer: IBUDatePickerContainerNew
    private lateinit var descriptionLayout: LinearLayout
    private lateinit var dropOffContainer: ConstraintLayout
    private lateinit var dropOffDateTextView: I18nTextView
    private lateinit var dropOffIcon: IconFontView
    private lateinit var dropOffTextView: I18nTextView
    private lateinit var dropOffTimeTextView: I18nTextView
    private lateinit var pickUpContainer: ConstraintLayout
    private lateinit var pickUpDateTextView: I18nTextView
    private lateinit var pickUpIcon: IconFontView
    private lateinit var pickUpTextView: I18nTextView
    private lateinit var pickUpTimeTextView: I18nTextView
    /**
     * Set in setupListeners and cleared in initializeData, so a callback from an earlier setData
     * is not kept once new data arrives.
     */
    private var timePickerCallback: CalendarTimePickerCallback? = null
    private lateinit var tipsTextView: I18nTextView

    /**
     * Lazy, so the vibration manager is only built on the first tap of either side.
     */
    private val vibrationManagerDelegate = lazy { IBUVibrationManager(context) }
    private val vibrationManager: IBUVibrationManager
        get() = vibrationManagerDelegate.value
    /**
     * The chosen pick-up and drop-off date-times. They hold the 1900-01-01 00:00:00 sentinel until
     * setData replaces them.
     */
    private var startDate = createDefaultDate()
    private var endDate = createDefaultDate()
    /**
     * Midnight of each side's day. The picker callback copies year, month and day from these, so
     * the day cannot change while picking.
     */
    private var startTempDate = createDefaultDate()
    private var endTempDate = createDefaultDate()
    /**
     * Minute step passed to the picker. It falls back to 30 when the data gives zero or less.
     */
    private var timeInterval = DEFAULT_TIME_INTERVAL
    /**
     * Lets onLayout match the column heights only once.
     */
    private var isFirstUpdate = true

    init {
        initView()
    }

    private fun bindViews(itemView: View) {
        pickUpTextView = itemView.findViewById(R.id.tv_pickup)
        dropOffTextView = itemView.findViewById(R.id.tv_dropoff)
        pickUpTimeTextView = itemView.findViewById(R.id.tv_pickup_time)
        dropOffTimeTextView = itemView.findViewById(R.id.tv_dropoff_time)
        tipsTextView = itemView.findViewById(R.id.tv_desc)
        pickUpDateTextView = itemView.findViewById(R.id.tv_pickup_date)
        dropOffDateTextView = itemView.findViewById(R.id.tv_dropoff_date)
        descriptionLayout = itemView.findViewById(R.id.ll_desc)
        confirmButton = itemView.findViewById(R.id.btn_confirm)
        pickUpContainer = itemView.findViewById(R.id.pick_up_container)
        dropOffContainer = itemView.findViewById(R.id.drop_off_container)
        datePickerContainer = itemView.findViewById(R.id.date_picker_container)
        pickUpIcon = itemView.findViewById(R.id.iv_pickup_time)
        dropOffIcon = itemView.findViewById(R.id.iv_dropoff_time)
    }
    /**
     * Returns the date's day and the following day as "yyyy-MM-dd" strings, used as the picker's
     * min and max bounds.
     */
    private fun calculateDateRange(date: L10nDate): Pair<String, String> {
        return Pair(formatDateString(date, false), formatDateString(date.plusDays(1), false))
    }

    /**
     * A null string falls back to the 1900-01-01 sentinel. Non-null input must match
     * DATETIME_FORMAT.
     */
    private fun createDateFromString(dateString: String?): L10nDate {
        return L10nDate.generateL10nDate(
            dateString ?: DEFAULT_DATETIME,
            DATETIME_FORMAT
        )
    }

    private fun createDatePickerCallback(isPickUp: Boolean): IBUDatePickerContainerNew.Callback {
        return object : IBUDatePickerContainerNew.Callback {

            /**
             * Null or empty picker output is ignored. For a non-empty value only hour and minute
             * are kept, and seconds are forced to 0. For example, a pick of 14:30 on the pick-up
             * side gives the pick-up day at 14:30:00. Only the time label is refreshed; the date
             * label is left as it is.
             */
            override fun callback(time: String?) {
                if (time.isNullOrEmpty()) {
                    return
                }
                val date = createDateFromString(time)
                if (isPickUp) {
                    this@CalendarDatePickerDialog.startDate = L10nDate.generateL10nDate(
                        startTempDate.year,
                        startTempDate.month,
                        startTempDate.dayOfMonth,
                        date.hour,
                        date.minute,
                        0
                    )
                    pickUpTimeTextView.setText(DateFormatUtil.hmString(startDate.timeStamp))
                } else {
                    this@CalendarDatePickerDialog.endDate = L10nDate.generateL10nDate(
                        endTempDate.year,
                        endTempDate.month,
                        endTempDate.dayOfMonth,
                        date.hour,
                        date.minute,
                        0
                    )
                    dropOffTimeTextView.setText(DateFormatUtil.hmString(endDate.timeStamp))
                }
            }
        }
    }

    private fun createDefaultDate(): L10nDate {
        return L10nDate.generateL10nDate(
            1900, 1, 1,
            0, 0, 0
        )
    }

    /**
     * Builds the date label and time label for one side. The time part is formatted in every case,
     * including the sentinel.
     */
    private fun formatDateAndTime(date: L10nDate): Pair<String, String> {
        val defaultDate = createDefaultDate()
        // The default 1900-01-01 date stands for an unset date
        val datePart = when {
            // This compares year, month and day, so only the sentinel's own day shows "-".
            date.year == defaultDate.year &&
                date.month == defaultDate.month &&
                date.dayOfMonth == defaultDate.dayOfMonth -> "-"
            // Dates in CalendarData.currentYear use the short form without a year; any other year
            // uses the form that includes the year.
            isCurrentYear(date) -> DateFormatUtil.mdeShortString(date.timeStamp)
            else -> DateFormatUtil.ymdShortString(date.timeStamp)
        }
        val timePart = DateFormatUtil.hmString(date.timeStamp)
        return Pair(datePart, timePart)
    }

    /**
     * Formats in the date's own zone, so the text matches the date's fields rather than the device
     * zone. SimpleDateFormat here uses the default locale.
     */
    private fun formatDateString(date: L10nDate, includeTime: Boolean): String {
        val dateFormat = if (includeTime) DATETIME_FORMAT else DATE_FORMAT
        val sdf = SimpleDateFormat(dateFormat)
        sdf.timeZone = date.zone
        return sdf.format(date.timeStamp)
    }


    /**
     * Night mode is applied before inflation so the layout resolves its colors afterwards. The
     * layout is inflated into this LinearLayout, so itemView is this view itself.
     */
    private fun initView() {
        IBUDarkModeDelegate.applyNight(context)
        bottomSheetDialog = BottomSheetDialog(context)
        val itemView = View.inflate(context, R.layout.calendar_datepicker_dialog, this)
        bindViews(itemView)
    }

    /**
     * Resets all per-session state from the incoming data; updateUI and setupDatePicker read these
     * fields afterwards.
     */
    private fun initializeData(data: CalendarPickerModule) {
        timeInterval = if (data.timeInterval > 0) data.timeInterval else DEFAULT_TIME_INTERVAL
        startDate = createDateFromString(data.pickUpTime)
        endDate = createDateFromString(data.dropOffTime)
        startTempDate = L10nDate.generateL10nDate(startDate.year, startDate.month, startDate.dayOfMonth, 0, 0, 0)
        endTempDate = L10nDate.generateL10nDate(endDate.year, endDate.month, endDate.dayOfMonth, 0, 0, 0)
        timePickerCallback = null
    }

    private fun isCurrentYear(date: L10nDate): Boolean {
        return date.year == CalendarData.currentYear
    }

    /**
     * Looks up the sheet inside the dialog, so it only finds it after show has set the content.
     * Making it non-hideable stops it being dragged away, and the transparent background lets the
     * layout's own background show.
     */
    private fun setupBottomSheetBehavior() {
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.isHideable = false
            bottomSheet.background = ColorDrawable(Color.TRANSPARENT)
        }
    }

    /**
     * The destructured names shadow the startDate and endDate fields. Here they are the range
     * strings: this date's day and the next day.
     */
    private fun setupDatePicker(date: L10nDate, isPickUp: Boolean) {
        val (startDate, endDate) = calculateDateRange(date)
        val model = IBUDatePickerContainerNew.Model().apply {
            selectedDate = formatDateString(date, true)
            minDate = startDate
            maxDate = endDate
            datePickerMode = 0
            minuteInterval = timeInterval
        }

        // Replaces the picker's model and callback on every side switch, so picker results always
        // update the side chosen last.
        datePickerContainer.setData(
            model,
            TAG,
            createDatePickerCallback(isPickUp)
        )
    }

    /**
     * Called on each setData, so each run replaces the previous click listeners.
     */
    private fun setupListeners(callback: CalendarTimePickerCallback) {
        timePickerCallback = callback

        // Sends the current start and end, whichever side was edited last, even when a side still
        // holds the sentinel.
        confirmButton.setOnClickListener {
            timePickerCallback?.callback(
                formatDateString(startDate, true),
                formatDateString(endDate, true)
            )
            bottomSheetDialog.dismiss()
        }

        pickUpContainer.setOnClickListener {
            vibrationManager.vibrationWithType(IBUVibrationType.PRIMARY_VIBRATION_NORMAL)
            updatePickUpView()
        }

        dropOffContainer.setOnClickListener {
            vibrationManager.vibrationWithType(IBUVibrationType.PRIMARY_VIBRATION_NORMAL)
            updateDropOffView()
        }
    }

    /**
     * Gives both views the taller measured height, for example 48 and 64 become 64 and 64. Before
     * the first layout both heights are 0, which is why onLayout calls this only after layout.
     */
    private fun synchronizeHeightPair(view1: View, view2: View) {
        val maxHeight = max(view1.height, view2.height)
        view1.layoutParams = view1.layoutParams.also { it.height = maxHeight }
        view2.layoutParams = view2.layoutParams.also { it.height = maxHeight }
    }

    private fun synchronizeViewHeights() {
        synchronizeHeightPair(pickUpDateTextView, dropOffDateTextView)
        synchronizeHeightPair(pickUpTextView, dropOffTextView)
    }

    /**
     * Highlights the drop-off side first, then loads the picker with endDate and a callback that
     * writes to the drop-off side.
     */
    private fun updateDropOffView() {
        updateViewSelection(
            dropOffContainer, pickUpContainer,
            dropOffTimeTextView, pickUpTimeTextView,
            dropOffIcon, pickUpIcon
        )
        setupDatePicker(endDate, false)
    }

    /**
     * Same as updateDropOffView, but for the pick-up side, using startDate.
     */
    private fun updatePickUpView() {
        updateViewSelection(
            pickUpContainer, dropOffContainer,
            pickUpTimeTextView, dropOffTimeTextView,
            pickUpIcon, dropOffIcon
        )
        setupDatePicker(startDate, true)
    }

    /**
     * Hides the whole description row for null or empty tips, rather than showing an empty text.
     */
    private fun updateTipsVisibility(tips: String?) {
        if (tips.isNullOrEmpty()) {
            descriptionLayout.visibility = View.GONE
        } else {
            descriptionLayout.visibility = View.VISIBLE
            tipsTextView.text = tips
        }
    }

    /**
     * Needs initializeData to have run first, because the date and time labels come from the
     * parsed startDate and endDate fields. The headings take data.pickUpDate and data.dropOffDate
     * as given.
     */
    private fun updateUI(data: CalendarPickerModule) {
        val (startDatePart, startTimePart) = formatDateAndTime(startDate)
        val (endDatePart, endTimePart) = formatDateAndTime(endDate)

        pickUpTextView.text = data.pickUpDate
        dropOffTextView.text = data.dropOffDate
        pickUpDateTextView.text = startDatePart
        dropOffDateTextView.text = endDatePart
        pickUpTimeTextView.text = startTimePart
        dropOffTimeTextView.text = endTimePart

        updateTipsVisibility(data.tips)

        // fromStart chooses which side is selected first and which side the picker is loaded for.
        if (data.fromStart) {
            updatePickUpView()
        } else {
            updateDropOffView()
        }
    }

    /**
     * The selected side gets a white background, blue time text and an up arrow. The other side
     * gets a gray background, black time text and a down arrow.
     */
    private fun updateViewSelection(
        selectedContainer: ConstraintLayout,
        unselectedContainer: ConstraintLayout,
        selectedTimeView: I18nTextView,
        unselectedTimeView: I18nTextView,
        selectedIcon: IconFontView,
        unselectedIcon: IconFontView
    ) {

        selectedContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.color_content_white))
        unselectedContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.color_fifth_gray))
        selectedTimeView.setTextColor(ContextCompat.getColor(context, R.color.color_branding_blue))
        unselectedTimeView.setTextColor(ContextCompat.getColor(context, R.color.color_black))

        selectedIcon.setTextColor(ContextCompat.getColor(selectedIcon.context, R.color.color_branding_blue))
        selectedIcon.setText(selectedIcon.resources.getString(R.string.ibu_plt_arrow_up))

        unselectedIcon.setTextColor(ContextCompat.getColor(unselectedIcon.context, R.color.color_black))
        unselectedIcon.setText(unselectedIcon.resources.getString(R.string.ibu_plt_arrow_down))
    }

    // Heights are matched once, after the first layout pass has measured both columns
    public override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
    ) {
        super.onLayout(changed, l, t, r, b)
        if (isFirstUpdate) {
            // The flag is cleared before the heights are synced, so the layout pass that new
            // layoutParams trigger does not sync again.
            isFirstUpdate = false
            synchronizeViewHeights()
        }
    }

    /**
     * The order matters: initializeData fills the fields that updateUI reads, and setupListeners
     * comes last. Returns this, so show can be chained.
     */
    fun setData(data: CalendarPickerModule, callback: CalendarTimePickerCallback): CalendarDatePickerDialog {
        initializeData(data)
        updateUI(data)
        setupListeners(callback)
        return this
    }


    fun show() {
        // Sets this view as the dialog content each time show is called. setupBottomSheetBehavior
        // runs after show because the sheet view is only found once the dialog is showing.
        bottomSheetDialog.setContentView(this)
        bottomSheetDialog.show()
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        setupBottomSheetBehavior()
    }

    /**
     * DATETIME_FORMAT is used both to parse input and to format output, so callers receive strings
     * in the same shape they pass in.
     */
    companion object {
        private const val DEFAULT_DATETIME = "1900-01-01 00:00:00"
        private const val DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
        private const val DATE_FORMAT = "yyyy-MM-dd"
        private const val TAG = "calendar_datepicker_dialog"
        private const val DEFAULT_TIME_INTERVAL = 30
    }
}
